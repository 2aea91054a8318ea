/*
 * Groups a titled assignment summary: one overall totalReport plus a per-subject list, both built
 * from the AssignmentDetailReport row type.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Study_Report$AssignmentReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String title;

    @RpcFieldTag(id = 2)
    public Model_Study_Report$AssignmentDetailReport totalReport;

    /**
     * This repeated field is read as a List, which stays null rather than empty until something
     * assigns it.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Report$AssignmentDetailReport> subjectReports;

}
