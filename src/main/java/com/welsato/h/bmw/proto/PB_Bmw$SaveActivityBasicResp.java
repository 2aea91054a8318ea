/*
 * Reply to the save-activity call, returning the shared base response plus the id and versionId
 * strings the call assigns.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Bmw$SaveActivityBasicResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    public String id;
    /**
     * Returned next to id under a separate tag, so a reply may hold the id and version as two
     * separate values.
     */
    @RpcFieldTag(
            id = 2
    )
    public String versionId;

}
