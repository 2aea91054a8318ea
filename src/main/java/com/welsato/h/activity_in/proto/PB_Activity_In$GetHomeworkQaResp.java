/*
 * Response for one homework Q&A item, holding the homework model, the teacher's id, avatar and
 * nickname as strings, subscription and login flags, and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Homework;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetHomeworkQaResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 作业详情
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_Activity_In$Homework homework;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 2
    )
    public String teacherUid;
    /**
     * 老师头像
     */
    @RpcFieldTag(
            id = 3
    )
    public String teacherAvatar;
    /**
     * 老师昵称
     */
    @RpcFieldTag(
            id = 4
    )
    public String teacherNickname;
    /**
     * 是否订阅
     */
    @RpcFieldTag(
            id = 5
    )
    public boolean subscribed;
    /**
     * 是否登录
     */
    @RpcFieldTag(
            id = 6
    )
    public boolean isLogin;
    /**
     * The teacher fields are flat strings here, while GetTeacherInfoResp uses a
     * Model_User$UserInfo; subscribed and isLogin read as false when absent.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The homework model and all the strings start null.
     */
    public PB_Activity_In$GetHomeworkQaResp() {
    }

}
