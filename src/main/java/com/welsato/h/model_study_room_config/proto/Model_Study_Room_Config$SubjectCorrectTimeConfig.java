/*
 * Maps one subject, held as an int, to a long correction time, and HomeworkConfig keeps a repeated
 * list of these beside its default.
 */
package com.welsato.h.model_study_room_config.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Room_Config$SubjectCorrectTimeConfig implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int subject;
    @RpcFieldTag(
            id = 2
    )
    public long correctTimeMsec;
}
