/*
 * Wraps one StudyRoomTimeConfig under RPC field id 1, is nested in TeacherClientConfig as
 * studyRoomConfig, and leaves the inner object null when unset.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$StudyRoomConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room_Config$StudyRoomTimeConfig studyRoomTimeConfig;
}
