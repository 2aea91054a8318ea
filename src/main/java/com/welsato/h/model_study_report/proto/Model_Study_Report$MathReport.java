/*
 * Maths section of a report: a title, a detail object from the study guide model, and a long
 * mathReportId, each tagged with its wire field number.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_study_guide.proto.Model_Study_Guide$MathReportDetail;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$MathReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public Model_Study_Guide$MathReportDetail details;

    @RpcFieldTag(id = 3)
    public long mathReportId;

}
