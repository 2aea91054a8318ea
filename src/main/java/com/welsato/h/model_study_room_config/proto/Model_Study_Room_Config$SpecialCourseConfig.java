/*
 * Holds three boolean switches, each false when unset, and is nested in TeacherClientConfig as
 * specialCourseConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$SpecialCourseConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 2
    )
    public boolean onStageOpen;
    @RpcFieldTag(
            id = 3
    )
    public boolean thumbsUpOpen;
    /**
     * Declared last but tagged id 1, so the tag ids, not the field order, number these fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public boolean needPrivateChat;
}
