/*
 * Response holding the teacher's id and one total-revenue info model, plus the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$HomeworkTotalRevenueInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$HomeworkQaTeacherTotalRevenueResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherUid;
    /**
     * 总收益信息
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Activity_In$HomeworkTotalRevenueInfo totalRevenueInfo;
    /**
     * totalRevenueInfo is a single object, unlike the list in the detail-revenue response, and it
     * is null when absent.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The constructor sets nothing, so every field starts null.
     */
    public PB_Activity_In$HomeworkQaTeacherTotalRevenueResp() {
    }

}
