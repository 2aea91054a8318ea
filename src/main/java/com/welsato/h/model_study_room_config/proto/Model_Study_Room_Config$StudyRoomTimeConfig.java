/*
 * Holds a study room start and end time as two Strings under ids 1 and 2, and nothing here parses
 * them or checks their format or order.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$StudyRoomTimeConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String studyRoomStartTime;
    @RpcFieldTag(
            id = 2
    )
    public String studyRoomEndTime;
}
