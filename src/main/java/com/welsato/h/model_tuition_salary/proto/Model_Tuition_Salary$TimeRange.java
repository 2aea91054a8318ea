/*
 * Holds a start and end time as two longs under ids 1 and 2, and nothing here checks that the
 * start comes before the end.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Salary$TimeRange implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long startTimeMsec;
    @RpcFieldTag(
            id = 2
    )
    public long endTimeMsec;
}
