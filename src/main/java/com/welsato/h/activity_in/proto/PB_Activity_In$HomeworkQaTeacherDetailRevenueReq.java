/*
 * Paged request for a teacher's revenue details, holding the teacher's id, a long revenue date, a
 * token string, an offset and limit, and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$HomeworkQaTeacherDetailRevenueReq implements Serializable {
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
     * A String token with no description; the total-revenue request and SubmitHomeworkQaReq also
     * send one.
     */
    @RpcFieldTag(
            id = 3
    )
    public String token;
    /**
     * 偏移量
     */
    @RpcFieldTag(
            id = 4
    )
    public int offset;
    /**
     * 分页大小
     */
    @RpcFieldTag(
            id = 5
    )
    public int limit;
    /**
     * offset and limit page the list; for example, offset 0 with limit 20 asks for the first
     * twenty entries.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$HomeworkQaTeacherDetailRevenueReq() {
    }

}
