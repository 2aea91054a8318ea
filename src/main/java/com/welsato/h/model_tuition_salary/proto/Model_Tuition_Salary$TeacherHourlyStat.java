/*
 * Records one user's open duration for an hour on a date, as a long user id, an int hour and two
 * long values. Nothing here limits hour to a range.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Salary$TeacherHourlyStat implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long userId;
    @RpcFieldTag(
            id = 2
    )
    public int hour;
    @RpcFieldTag(
            id = 3
    )
    public long openDurationMsec;
    @RpcFieldTag(
            id = 4
    )
    public long dateMsec;
}
