/*
 * Response holding the consultant details for the requested student and the shared base response.
 * The consultant is a reference, so it is null on a fresh instance and needs a check before use.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$ConsultantInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$GetConsultantByStudentResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     学生负责顾问详情
     */
    @RpcFieldTag(id = 1)
    public Model_Study_Room$ConsultantInfo consultant;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
