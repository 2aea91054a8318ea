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
 * Room list response. lectures is repeated under tag 1, while recommendedLecture (tag 2) is a
 * separate single CombCourseLecture and config is a single TorneLorConfig. totalStudyDuration
 * is a long with no unit given here. The label mapping lists use the same types as
 * GetRoomTokenResp, so changing those types affects both responses. Object fields stay null when
 * unset.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetTorneLorRoomListResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 课程列表
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Self_Learning$CombCourseLecture> lectures;
    /**
     * 推荐精品课
     */
    @RpcFieldTag(
            id = 2
    )
    public Model_Self_Learning$CombCourseLecture recommendedLecture;
    /**
     * 自习室配置
     */
    @RpcFieldTag(
            id = 3
    )
    public Model_Self_Learning$TorneLorConfig config;
    /**
     * 推荐精品课老师海报
     */
    @RpcFieldTag(
            id = 4
    )
    public String recommendedTeacherPicture;
    /**
     * 自习时长
     */
    @RpcFieldTag(
            id = 5
    )
    public long totalStudyDuration;
    /**
     * 精品直播课
     */
    @RpcFieldTag(
            id = 6
    )
    public PB_Ehs_StudyRoom$TuitionCourseRecommended tuitionCourse;
    /**
     * 年级标签列表
     */
    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$GradeLabelMapping> gradeLabelMappings;
    /**
     * 学科标签列表
     */
    @RpcFieldTag(
            id = 8,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
