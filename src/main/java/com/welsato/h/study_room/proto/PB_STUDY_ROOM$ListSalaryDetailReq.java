/*
 * Request that pairs a TimeRange object with repeated salary type ints and salary ids, a long
 * offset and count, and a needWorkloadAggregation flag, plus the base request at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_salary.proto.Model_Tuition_Salary$TimeRange;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ListSalaryDetailReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Tuition_Salary$TimeRange timeRange;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> salaryTypes;
    @RpcFieldTag(id = 3)
    public long offset;
    @RpcFieldTag(id = 4)
    public long count;
    /**
     * This flag reads false unless set. ListSalaryDetailResp declares a workloadAggregation field
     * at id 4.
     */
    @RpcFieldTag(id = 5)
    public boolean needWorkloadAggregation;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
    public List<Long> salaryIds;
    @RpcFieldTag(id = 255)
    @SerializedName(value = "BaseReq")
    public PB_Base$BaseReq baseReq;
}
