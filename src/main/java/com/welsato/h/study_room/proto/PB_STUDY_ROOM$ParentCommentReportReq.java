/*
 * Attaches a comment to a report, naming the report by a long reportId and carrying the comment as
 * a nested object.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ReportComment;

import java.io.Serializable;

@RpcKeep
final public class PB_STUDY_ROOM$ParentCommentReportReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long reportId;

    /**
     * The comment is an object field, so it stays null unless set, while reportId defaults to 0.
     */
    @RpcFieldTag(id = 2)
    public Model_Study_Room$ReportComment comment;


    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
