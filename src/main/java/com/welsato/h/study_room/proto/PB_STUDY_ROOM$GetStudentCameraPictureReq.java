/*
 * Request for a student's camera pictures, chosen by study room id and user uid, with the shared
 * base header. It carries the same keys as the tutoring picture request.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取学生摄像头照片
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetStudentCameraPictureReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long studyRoomId;
    @RpcFieldTag(id = 2)
    public long uid;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
