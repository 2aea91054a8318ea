/*
 * Request for course listings: the shared BaseReq plus an int displayLessonCount, a long
 * deviceUserId and a boolean pointsLockCourse at tags 1 to 3.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_course$ScanCourseReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * This is an int, unlike the long limit in the lesson scan request, and it holds 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public int displayLessonCount;
    @RpcFieldTag(id = 2)
    public long deviceUserId;
    @RpcFieldTag(id = 3)
    public boolean pointsLockCourse;
}
