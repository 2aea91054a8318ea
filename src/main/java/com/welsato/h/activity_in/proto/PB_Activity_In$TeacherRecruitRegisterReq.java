/*
 * Request that registers a teacher for recruitment, holding the teacher's id, name, email, phone
 * and channel, all as Strings, plus the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$TeacherRecruitRegisterReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师的id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherId;
    /**
     * 老师姓名
     */
    @RpcFieldTag(
            id = 2
    )
    public String teacherName;
    /**
     * 邮箱
     */
    @RpcFieldTag(
            id = 3
    )
    public String teacherEmail;
    /**
     * 电话
     */
    @RpcFieldTag(
            id = 4
    )
    public String teacherPhone;
    /**
     * 渠道
     */
    @RpcFieldTag(
            id = 5
    )
    public String channel;
    /**
     * All five payload fields are plain Strings at tags 1 to 5; this class does not check the
     * format of the email or phone.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$TeacherRecruitRegisterReq() {
    }

}
