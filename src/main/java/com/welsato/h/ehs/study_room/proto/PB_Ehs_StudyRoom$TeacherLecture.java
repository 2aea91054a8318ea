package com.welsato.h.ehs.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One teacher of the user's history list (MyTeachersResp.teachers) with the lectures the user had
 * with them: the fields the profile page's adapters read (the teacher's name and icon, a
 * description line, the lectures). Its callers show no tags, so they are numbered in declaration
 * order.
 */
@RpcKeep
public final class PB_Ehs_StudyRoom$TeacherLecture implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$UserInfo teacherInfo;

    @RpcFieldTag(id = 2)
    public String description;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Self_Learning$CombCourseLecture> lectures;
}
