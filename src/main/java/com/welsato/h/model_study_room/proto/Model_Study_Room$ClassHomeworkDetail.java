package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import com.welsato.h.model_homework.proto.Model_Homework$Homework;

import java.io.Serializable;

/**
 * One homework of the study room with how far the tutor has corrected it (0 and 1: not yet). Its callers show no field
 * ids: the fields are numbered in declaration order.
 */
@RpcKeep
public final class Model_Study_Room$ClassHomeworkDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Homework$Homework homework;

    @RpcFieldTag(id = 2)
    public int tutorCorrectStatus;
}
