/*
 * Looks up the user behind one share id string, sent with the common base header.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_S$GetShareUserInfoByShareIdReq implements Serializable {

    public static final long serialVersionUID = 0L;

    /**
     * Keyed shareId in JSON under Gson's default naming, while InvitationBindReq maps its share id
     * to "ShareId".
     */
    @RpcFieldTag(id = 1)
    public String shareId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
