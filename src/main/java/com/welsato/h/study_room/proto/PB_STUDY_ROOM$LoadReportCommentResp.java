/*
 * Reply to a comment load: the comment object at tag 1, two int status codes at tags 2 and 3, and
 * the base response at tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ReportComment;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$LoadReportCommentResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Study_Room$ReportComment comment;

    /**
     * These are plain int codes with no mapping in this class; both default to 0 when unset.
     */
    @RpcFieldTag(id = 2)
    public int commentCompleteStatus;

    @RpcFieldTag(id = 3)
    public int commentReSubmitStatus;

    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_STUDY_ROOM$LoadReportCommentResp() {
    }
}
