/*
 * Replies to a grading correction with the base response at tag 255 and a wrapped boolean result
 * at tag 1.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.comm_resp.proto.PB_CommResp$BoolResp;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$ModifyAutoCorrectionResultResp implements Serializable {
    public static final long serialVersionUID = 0L;

    /**
     * 基础响应
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * The result is a BoolResp object rather than a primitive, so the field is null until it is
     * filled.
     */
    @RpcFieldTag(id = 1)
    public PB_CommResp$BoolResp boolResp;
}
