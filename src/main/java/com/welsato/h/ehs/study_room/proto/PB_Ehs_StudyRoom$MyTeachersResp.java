package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorConfig;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the ehs study room endpoint that EhsApi posts it to (MyTeachers): the user's teachers
 * with their lectures, the subject labels and the self-learning room config, the fields the profile
 * page's history list (HistoryRoomViewModel, ProfileFragment) reads; its callers show no tags, so
 * they are numbered in declaration order. The common response part sits at tag 255 as in the
 * other messages of this module.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$MyTeachersResp implements Serializable {

    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_StudyRoom$TeacherLecture> teachers;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;

    @RpcFieldTag(id = 3)
    public Model_Self_Learning$TorneLorConfig config;

    /**
     * 通用参数
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;
}
