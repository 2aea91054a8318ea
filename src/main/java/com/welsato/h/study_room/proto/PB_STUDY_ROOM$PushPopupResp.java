/*
 * Replies to a popup push with a study room message at tag 1 and the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomMessage;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$PushPopupResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * The message is an object field, so it is null when the reply leaves it out.
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudyRoomMessage message;


    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
}
