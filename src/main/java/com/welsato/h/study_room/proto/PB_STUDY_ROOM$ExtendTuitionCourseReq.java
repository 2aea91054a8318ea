/*
 * Request body naming one tuition course, by its long id, to be extended. The caller sets the
 * public fields directly before sending.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ExtendTuitionCourseReq implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     课程id
     */
    @RpcFieldTag(id = 1)
    public long courseID;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
