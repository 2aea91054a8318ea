/*
 * Gathers six nested config objects under RPC field ids 1 to 6, and through them reaches every
 * other type in this package, such as SelectOption through incentiveConfig and
 * AutoExecuteTimeoutConfig through ticketConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$TeacherClientConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Each of these references is null when unset, so callers check a section before reading its
     * fields.
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Study_Room_Config$HomeworkConfig homeworkConfig;
    @RpcFieldTag(
            id = 2
    )
    public Model_Study_Room_Config$StudyRoomConfig studyRoomConfig;
    @RpcFieldTag(
            id = 3
    )
    public Model_Study_Room_Config$TuitionIncentiveConfig incentiveConfig;
    @RpcFieldTag(
            id = 4
    )
    public Model_Study_Room_Config$TuitionSalaryConfig salaryConfig;
    @RpcFieldTag(
            id = 5
    )
    public Model_Study_Room_Config$TicketConfig ticketConfig;
    @RpcFieldTag(
            id = 6
    )
    public Model_Study_Room_Config$SpecialCourseConfig specialCourseConfig;
}
