/*
 * Returns one Model_Study_Room$StudyRoomMessage at wire id 1, next to the shared BaseResp at id
 * 255. The message field stays null if the sender leaves it unfilled.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomMessage;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$SendMessageResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Study_Room$StudyRoomMessage message;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
