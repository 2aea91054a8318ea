/*
 * Request carrying a course id and a boolean like flag, with the shared base request.
 */
package com.welsato.h.study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_StudyGuide$LikeCourseReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public long courseId;
    /**
     * A freshly constructed request holds false here until the caller sets it, so false and unset
     * cannot be told apart.
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean like;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_StudyGuide$LikeCourseReq() {
    }
}
