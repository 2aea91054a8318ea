/*
 * Pairs a repeated list of per-subject SubjectCorrectTimeConfig entries with one long default
 * value, and is nested in TeacherClientConfig as homeworkConfig.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Room_Config$HomeworkConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * This list stays null, not empty, when never assigned, so readers check it before iterating.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room_Config$SubjectCorrectTimeConfig> subjectCorrectTimeConfig;
    @RpcFieldTag(
            id = 2
    )
    public long defaultCorrectTimeMsec;
}
