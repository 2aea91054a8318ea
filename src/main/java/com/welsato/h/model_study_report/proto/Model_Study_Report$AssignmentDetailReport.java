/*
 * Data holder for one assignment summary row: a subject string plus finishTime, duration and
 * number as longs, each tagged with its wire field number; any long left unset reads as 0.
 */
package com.welsato.h.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Study_Report$AssignmentDetailReport implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String subject;

    @RpcFieldTag(id = 2)
    public long finishTime;

    @RpcFieldTag(id = 3)
    public long duration;

    @RpcFieldTag(id = 4)
    public long number;

}
