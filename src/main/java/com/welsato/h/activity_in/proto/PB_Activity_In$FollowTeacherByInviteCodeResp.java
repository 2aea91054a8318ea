/*
 * Response to following a teacher by invite code, holding the teacher's user info, a result flag
 * and the BaseResp envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$FollowTeacherByInviteCodeResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师的基本信息
     */
    @RpcFieldTag(
            id = 1
    )
    public Model_User$UserInfo teacherInfo;
    /**
     * 记录关注成功与否
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean result;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * The constructor initialises nothing, so teacherInfo and baseResp stay null and result stays
     * false until deserialization fills them.
     */
    public PB_Activity_In$FollowTeacherByInviteCodeResp() {
    }
}
