/*
 * Response holding a page of study-room messages, a totalCount and the shared base response under
 * tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomMessage;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$FetchMessageResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * REPEATED marks this list as a multi-value field on the wire. Until it is assigned the list
     * is null rather than empty, so check it before iterating.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$StudyRoomMessage> messages;
    @RpcFieldTag(id = 2)
    public long totalCount;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
