/*
 * Holds six long salary amounts: a total plus five parts named like SalaryType values 1 to 5.
 * Nothing here checks that the parts add up to totalSalary.
 */
package com.welsato.h.model_tuition_salary.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Tuition_Salary$SalaryAggregation implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long totalSalary;
    @RpcFieldTag(
            id = 2
    )
    public long labourSalary;
    @RpcFieldTag(
            id = 3
    )
    public long subsidySalary;
    @RpcFieldTag(
            id = 4
    )
    public long manualCalibrationSalary;
    @RpcFieldTag(
            id = 5
    )
    public long incentiveSalary;
    @RpcFieldTag(
            id = 6
    )
    public long punishmentSalary;
}
