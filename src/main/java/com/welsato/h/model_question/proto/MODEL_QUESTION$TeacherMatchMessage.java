/*
 * Links a user and a question to a matched teacher, with the teacher type as an int and full
 * MODEL_QUESTION$TeacherInfo.
 */
package com.welsato.h.model_question.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class MODEL_QUESTION$TeacherMatchMessage implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public long questionID;

    @RpcFieldTag(id = 1)
    public long userID;

    /**
     * Kept separately from teacherInfo.teacherType; nothing here keeps the two values equal.
     */
    @RpcFieldTag(id = 3)
    public int teacherType;

    @RpcFieldTag(id = 4)
    public MODEL_QUESTION$TeacherInfo teacherInfo;
}
