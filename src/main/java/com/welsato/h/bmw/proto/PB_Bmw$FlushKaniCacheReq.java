/*
 * Sends the FlushKaniCache call its input: repeated lists of app id strings and user strings on
 * tags 1 and 2, a string named secret on tag 3, and the base request on tag 255.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$FlushKaniCacheReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<String> appIds;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<String> users;

    @RpcFieldTag(id = 3)
    public String secret;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
