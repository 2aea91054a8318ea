/*
 * Response holding the teacher's UserInfo model, a hasSubscribe flag and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetTeacherInfoResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师的基本信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_User$UserInfo teacherInfo;
    /**
     * 是否有订阅老师
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean hasSubscribe;
    /**
     * hasSubscribe reads as false when omitted and teacherInfo as null;
     * FollowTeacherByInviteCodeResp returns the same UserInfo model.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Activity_In$GetTeacherInfoResp() {
    }

}
