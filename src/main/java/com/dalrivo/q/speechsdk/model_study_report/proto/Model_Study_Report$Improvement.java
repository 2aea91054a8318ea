/*
 * Combines one AssignmentReport with a list of ImprovementMessage entries. ImprovementReportDetail
 * uses this same type for both its daily and its weekly data.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$Improvement implements Serializable {
    @RpcFieldTag(id = 1)
    public Model_Study_Report$AssignmentReport assignmentReport;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$ImprovementMessage> improvementMessage;

    public static final long serialVersionUID = 0L;
}
