/*
 * Request that sets a subscription to a teacher, holding the teacher's String id, int grade,
 * subject and section codes, an int subscribe action and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$HomeworkQaSubscribeTeacherReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherUid;
    /**
     * 教学年级
     */
    @RpcFieldTag(
            id = 2
    )
    public int grade;
    /**
     * 教授科目
     */
    @RpcFieldTag(
            id = 3
    )
    public int subject;
    /**
     * 教学学段
     */
    @RpcFieldTag(
            id = 4
    )
    public int section;
    /**
     * 订阅动作
     */
    @RpcFieldTag(
            id = 5
    )
    public int subscribe;
    /**
     * subscribe is an int action code rather than a boolean, and none of the four ints has an enum
     * here, so each reads as 0 when unset.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$HomeworkQaSubscribeTeacherReq() {
    }

}
