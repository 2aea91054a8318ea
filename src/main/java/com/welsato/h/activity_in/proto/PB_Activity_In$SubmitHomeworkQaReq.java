/*
 * Request that submits a homework Q&A, holding the Homework model, a task id, the teacher id, a
 * token and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Homework;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$SubmitHomeworkQaReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 作业信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$Homework homework;
    /**
     * 任务id
     */
    @RpcFieldTag(
            id = 2
    )
    public String taskId;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 3
    )
    public String teacherUid;
    /**
     * A String token with no description, as in the teacher revenue requests, but here it sits at
     * tag 4.
     */
    @RpcFieldTag(
            id = 4
    )
    public String token;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$SubmitHomeworkQaReq() {
    }

}
