/*
 * Request for a teacher's total revenue, holding the teacher's String id, a long revenue date, a
 * token and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$HomeworkQaTeacherTotalRevenueReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherUid;
    /**
     * 收益日期
     */
    @RpcFieldTag(
            id = 2
    )
    public long revenueDate;
    /**
     * The same three payload fields and tags as the detail-revenue request, without its offset and
     * limit.
     */
    @RpcFieldTag(
            id = 3
    )
    public String token;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$HomeworkQaTeacherTotalRevenueReq() {
    }

}
