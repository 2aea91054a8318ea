package com.welsato.h.tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * A message of the tuition room service (TuitionRoomApi): the private chat's photo submit reads
 * its base response (error code 0 is a success), numbered 255 as in the app's other responses.
 */
@RpcKeep
public final class PB_Tuition_Room$SubmitQuestionImageResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
