/*
 * Request naming one student by a long id, used to look up that student's consultant. The base
 * header travels under tag 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetConsultantByStudentReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     学生id
     */
    @RpcFieldTag(id = 1)
    public long studentId;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
