/*
 * Response carrying a repeated list of SalaryDetail entries, a long total, a SalaryAggregation
 * object, a WorkloadAggregation object and the base response at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$SalaryAggregation;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$SalaryDetail;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$WorkloadAggregation;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListSalaryDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Salary$SalaryDetail> salaryDetailList;
    @RpcFieldTag(id = 2)
    public long total;
    /**
     * Both aggregation objects are plain references that stay null unless assigned, so each must
     * be null-checked on its own.
     */
    @RpcFieldTag(id = 3)
    public Model_Tuition_Salary$SalaryAggregation salaryAggregation;
    @RpcFieldTag(id = 4)
    public Model_Tuition_Salary$WorkloadAggregation workloadAggregation;
    /**
     * Gson uses the key "BaseResp" for this field regardless of its Java name.
     */
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseResp")
    public PB_Base$BaseResp baseResp;
}
