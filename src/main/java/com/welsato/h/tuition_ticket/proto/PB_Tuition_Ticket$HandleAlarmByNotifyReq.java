/*
 * Request message listing operation refer ids together with four notify flags and an integer
 * abnormal type code, plus the shared base request at tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$OperationReferId;

import java.io.Serializable;
import java.util.List;

/**
 * Every notify flag is a primitive boolean, so any flag that is not set stays false.
 */
@RpcKeep
public final class PB_Tuition_Ticket$HandleAlarmByNotifyReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * A REPEATED list, so one request can carry several refer ids.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tuition_Ticket$OperationReferId> referIds;

    // 是否通知家长
    @RpcFieldTag(id = 2)
    public boolean isNotifyParent;

    // 是否通知班主任
    @RpcFieldTag(id = 3)
    public boolean isNotifyClassTeacher;

    // 告警类型
    @RpcFieldTag(id = 4)
    public int abnormalType;

    // 是否通知学生
    @RpcFieldTag(id = 5)
    public boolean isNotifyStudent;

    // 是否通知服务顾问
    @RpcFieldTag(id = 6)
    public boolean isNotifyConsultant;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
