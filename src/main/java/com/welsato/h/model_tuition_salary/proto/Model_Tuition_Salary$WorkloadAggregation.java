/*
 * Holds two long workload totals, an answer time and a correction page count, each 0 when unset,
 * under RPC field ids 1 and 2.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Salary$WorkloadAggregation implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long answerTimeMsec;
    @RpcFieldTag(
            id = 2
    )
    public long correctionPageNum;
}
