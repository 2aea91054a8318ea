/*
 * Math section with a title, a details object typed from the study-guide model package, and a
 * numeric mathReportId, under ids 1 to 3.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.dalrivo.q.speechsdk.model_study_guide.proto.Model_Study_Guide$MathReportDetail;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$MathReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    /**
     * The type comes from the model_study_guide package, so any change to that class also changes
     * what this field carries.
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Guide$MathReportDetail details;

    @RpcFieldTag(id = 3)
    public long mathReportId;

    public static final long serialVersionUID = 0L;
}
