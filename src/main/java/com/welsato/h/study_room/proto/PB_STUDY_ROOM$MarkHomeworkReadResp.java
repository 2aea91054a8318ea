/*
 * Replies to a mark-read request with only the base response, so any outcome must be read from
 * that field.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$MarkHomeworkReadResp implements Serializable {

    public static final long serialVersionUID = 0L;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
