/*
 * Request for a photo taken during tutoring, chosen by study room id and user uid, with the shared
 * base header.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 获取辅导中的照片
 */
@RpcKeep
public final class PB_STUDY_ROOM$GetPictureInTutorReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long studyRoomId;
    @RpcFieldTag(id = 2)
    public long uid;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
