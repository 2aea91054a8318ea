/*
 * Reply to a room token request carrying a room id and a token string, a failReason object, longs
 * for ids, counts and server time, welcome text and an int mode, the related Lecture, and three
 * label lists. Tag numbers do not follow declaration order: subjectList uses id 7 although it is
 * declared after id 11. Ids 1 to 13 and 255 are all taken, so a new field must pick an unused id.
 * Object and list fields stay null when unset, and numeric ones read as 0.
 */
package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;

import java.io.Serializable;
import java.util.List;

/**
 * gradeLabelMappings and subjectLabelMappings use the same element types as the lists in
 * GetTorneLorRoomListResp, so changing those types affects both replies.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$GetRoomTokenResp implements Serializable {

    public static final long serialVersionUID = 0;

    /**
     * 互动房间Id
     */
    @RpcFieldTag(
            id = 1
    )
    public long roomId;
    /**
     * 房间token
     */
    @RpcFieldTag(
            id = 2
    )
    public String token;
    /**
     * 失败原因
     */
    @RpcFieldTag(
            id = 3
    )
    public PB_Ehs_StudyRoom$StudentGetRoomTokenFailReason failReason;
    /**
     * odin Id
     */
    @RpcFieldTag(
            id = 4
    )
    public long odinId;
    /**
     * 可用数量
     */
    @RpcFieldTag(
            id = 5
    )
    public long availableCount;
    /**
     * 服务器时间
     */
    @RpcFieldTag(
            id = 6
    )
    public long serverTimeMsec;
    /**
     * 欢迎语
     */
    @RpcFieldTag(
            id = 8
    )
    public String roomWelcomeText;
    /**
     * 房间模式
     */
    @RpcFieldTag(
            id = 9
    )
    public int roomMode;
    /**
     * 直播间对应的课程
     */
    @RpcFieldTag(
            id = 10
    )
    public Model_Tuition_Course$Lecture lecture;
    /**
     * 直播间支持的年级标签
     */
    @RpcFieldTag(
            id = 11,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$GradeLabelMapping> gradeLabelMappings;
    /**
     * 直播间支持的学科id枚举
     */
    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> subjectList;
    /**
     * 直播间支持的学科标签
     */
    @RpcFieldTag(
            id = 12,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<PB_Ehs_StudyRoom$SubjectLabelMapping> subjectLabelMappings;
    /**
     * 房间场景灰度信息
     */
    @RpcFieldTag(
            id = 13
    )
    public String roomSceneGrayInfo;
    /**
     * 通用应答
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

}
