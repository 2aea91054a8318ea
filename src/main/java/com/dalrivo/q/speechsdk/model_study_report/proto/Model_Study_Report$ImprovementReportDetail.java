/*
 * Holds two Improvement objects of the same type, separated only by field: daily at id 1 and
 * weekly at id 2.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$ImprovementReportDetail implements Serializable {
    @RpcFieldTag(id = 1)
    public Model_Study_Report$Improvement dailyImprovement;

    @RpcFieldTag(id = 2)
    public Model_Study_Report$Improvement weeklyImprovement;

    public static final long serialVersionUID = 0L;
}
