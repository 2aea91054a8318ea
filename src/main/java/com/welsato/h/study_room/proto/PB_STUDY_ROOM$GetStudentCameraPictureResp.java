/*
 * Response returning a list of student pictures and the shared base response.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$StudentPicture;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$GetStudentCameraPictureResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * REPEATED marks a multi-value field. The tutoring picture response returns one String, but
     * this one returns several pictures, and the list is null until assigned.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Study_Room$StudentPicture> pictures;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
