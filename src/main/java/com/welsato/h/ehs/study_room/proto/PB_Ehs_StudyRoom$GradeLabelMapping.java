package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A grade code and its label (GetRoomTokenResp.gradeLabelMappings); callers show no ids: numbered in declaration order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GradeLabelMapping implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int grade;

    @RpcFieldTag(id = 2)
    public String gradeLabel;
}
