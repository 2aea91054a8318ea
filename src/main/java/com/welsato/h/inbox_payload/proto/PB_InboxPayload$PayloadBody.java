package com.welsato.h.inbox_payload.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudyRoomPushContent;

import java.io.Serializable;

/**
 * The decoded content of an inbox message; callers read only the study-room push.
 */
@RpcKeep
public final class PB_InboxPayload$PayloadBody implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room$StudyRoomPushContent studyRoomPushContent;

    public PB_InboxPayload$PayloadBody() {
    }
}
