/*
 * One improvement section: an assignment report paired with a repeated list of ImprovementMessage
 * entries, where the list stays null until assigned.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$Improvement implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Report$AssignmentReport assignmentReport;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$ImprovementMessage> improvementMessage;

}
