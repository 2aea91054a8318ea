/*
 * Describes one salary entry: a type, an amount, a pay time, two Strings and three identifiers.
 * salaryId and ticketId are longs, but incentiveId is a String.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Salary$SalaryDetail implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * Raw int, which SalaryType.findByValue maps for 0 to 5 and turns into null otherwise; for
     * example, 6 gives null.
     */
    @RpcFieldTag(
            id = 1
    )
    public int salaryType;
    @RpcFieldTag(
            id = 2
    )
    public String subjectMsg;
    @RpcFieldTag(
            id = 3
    )
    public long payTimeMsec;
    @RpcFieldTag(
            id = 4
    )
    public long salary;
    @RpcFieldTag(
            id = 5
    )
    public String comment;
    @RpcFieldTag(
            id = 6
    )
    public long ticketId;
    @RpcFieldTag(
            id = 7
    )
    public long salaryId;
    @RpcFieldTag(
            id = 8
    )
    public String incentiveId;
}
