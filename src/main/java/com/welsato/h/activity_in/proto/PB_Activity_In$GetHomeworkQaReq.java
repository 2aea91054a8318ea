/*
 * Request for a single homework Q&A item, named by a String homework id and sent with the BaseReq
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 作业id
     */
    @RpcFieldTag(
            id = 1
    )
    public String homeworkId;
    /**
     * The homework id is a String, while the activity requests use a numeric activityCode.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetHomeworkQaReq() {
    }

}
