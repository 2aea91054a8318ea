package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request of the ehs study room endpoint that EhsApi posts it to (ReportFeedback); no caller reads
 * or sets a field of its own. The common request part sits at tag 255 as in the other messages of
 * this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$ReportFeedbackReq implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * The lecture the feedback is for (the study report sets it).
     */
    @RpcFieldTag(
            id = 1
    )
    public long lectureId;

    /**
     * 通用参数
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;
}
