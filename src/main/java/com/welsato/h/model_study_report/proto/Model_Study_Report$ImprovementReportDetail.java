/*
 * Holds two sections of the same Improvement type, one daily and one weekly, and either may be
 * null when unset.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$ImprovementReportDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Report$Improvement dailyImprovement;

    @RpcFieldTag(id = 2)
    public Model_Study_Report$Improvement weeklyImprovement;

}
