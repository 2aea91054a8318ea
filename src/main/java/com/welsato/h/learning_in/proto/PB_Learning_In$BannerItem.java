/*
 * Holds one banner entry: a long id plus three strings (name, imgUrl, linkUrl). Each field carries
 * a fixed RPC field number.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_Learning_In$BannerItem implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long bannerId;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public String imgUrl;
    @RpcFieldTag(id = 4)
    public String linkUrl;
}
