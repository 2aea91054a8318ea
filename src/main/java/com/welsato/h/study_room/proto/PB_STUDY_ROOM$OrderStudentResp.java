/*
 * Replies to a student event with only the base response, which the RPC layer tags 255 and Gson
 * maps to "BaseResp".
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$OrderStudentResp implements Serializable {

    public static final long serialVersionUID = 0L;
    /**
     * 基础响应
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

}
