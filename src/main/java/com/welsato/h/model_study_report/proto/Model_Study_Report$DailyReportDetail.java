/*
 * Container for a daily report with one optional section object per kind, tagged 1 to 7: growth
 * video, assignments, page search records, English learning, dictionary usage, an empty-state
 * article and maths.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$DailyReportDetail implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Report$GrowthVideoReport growthVideoReport;

    @RpcFieldTag(id = 2)
    public Model_Study_Report$AssignmentReport assignmentReport;

    @RpcFieldTag(id = 3)
    public Model_Study_Report$PageSearchRecordReport pageSearchRecordReport;

    @RpcFieldTag(id = 4)
    public Model_Study_Report$EnglishLearnReport englishLearnReport;

    @RpcFieldTag(id = 5)
    public Model_Study_Report$DictionaryUsageReport dictionaryUsageReport;

    /**
     * Every section field starts as null, so a reader has to check each section before
     * dereferencing it rather than assume all seven are present.
     */
    @RpcFieldTag(id = 6)
    public Model_Study_Report$EmptyArticle emptyArticle;

    @RpcFieldTag(id = 7)
    public Model_Study_Report$MathReport mathReport;

}
