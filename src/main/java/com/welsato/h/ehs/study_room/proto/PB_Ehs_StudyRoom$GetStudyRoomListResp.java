package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the ehs study room endpoint that EhsApi posts it to (GetStudyRoomList), with the
 * fields its callers use; the callers show no wire tags, so they are numbered in declaration
 * order. The common response part sits at tag 255 as in the other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetStudyRoomListResp implements Serializable {

    public static final long serialVersionUID = 0;

    @RpcFieldTag(
            id = 1
    )
    public Model_Self_Learning$TorneLorConfig config;

    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Self_Learning$CombCourseLecture> lectures;

    /**
     * The server's subject labels, which the newbie study room shows in place of the local names.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
