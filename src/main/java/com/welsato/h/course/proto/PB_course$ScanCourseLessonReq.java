/*
 * Request for the lessons of one course, with courseId, cursor, limit and deviceUserId, plus a
 * pointsLockCourse flag.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_course$ScanCourseLessonReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long courseId;
    @RpcFieldTag(id = 2)
    public long cursor;
    /**
     * This field is declared before limit but tagged 4, while limit is tagged 3. The wire ids
     * identify fields, not the order in the source, so reordering the declarations leaves the
     * encoding unchanged but changing an id does not.
     */
    @RpcFieldTag(id = 4)
    public long deviceUserId;
    @RpcFieldTag(id = 3)
    public long limit;
    @RpcFieldTag(id = 5)
    public boolean pointsLockCourse;
}
