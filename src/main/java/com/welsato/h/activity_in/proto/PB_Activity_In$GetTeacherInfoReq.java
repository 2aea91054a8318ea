/*
 * Request for a teacher's info that names the teacher by a String user id and sends the BaseReq
 * envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$GetTeacherInfoReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 老师的用户id
     */
    @RpcFieldTag(
            id = 1
    )
    public String teacherId;
    /**
     * The id is named teacherId here, while other requests in this package use teacherUid; both
     * are Strings.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$GetTeacherInfoReq() {
    }

}
