/*
 * Groups assignment summaries under a title: one overall summary plus a list of per-subject
 * summaries, both of the AssignmentDetailReport type. The two are separate fields, and nothing
 * here ties the total to the items in the list.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$AssignmentReport implements Serializable {
    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public Model_Study_Report$AssignmentDetailReport totalReport;

    /**
     * REPEATED marks this as a list-valued field, and a freshly constructed instance leaves the
     * list null rather than empty.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$AssignmentDetailReport> subjectReports;

    public static final long serialVersionUID = 0L;
}
