/*
 * Groups banner entries into one repeated list with an int duration. The list is null in a new
 * object, while duration defaults to 0.
 */
package com.welsato.h.learning_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Learning_In$BannerModule implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Learning_In$BannerItem> items;
    @RpcFieldTag(
            id = 2
    )
    public int duration;
}
