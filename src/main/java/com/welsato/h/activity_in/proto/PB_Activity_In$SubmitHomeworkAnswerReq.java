/*
 * Request that submits a homework answer, holding the homework id and teacher id as Strings, an
 * Assignment model and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Assignment;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$SubmitHomeworkAnswerReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 作业id
     */
    @RpcFieldTag(
            id = 1
    )
    public String homeworkId;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 2
    )
    public String teacherUid;
    /**
     * 提交的作业
     */
    @RpcFieldTag(
            id = 3
    )
    public Model_Activity_In$Assignment assignment;
    /**
     * assignment is a single object, not a list, and each of the three payload fields reads as
     * null if the caller leaves it unset.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$SubmitHomeworkAnswerReq() {
    }

}
