/*
 * Request pairing the shared BaseReq with a long lampUserId and an int courseCalendarStatus.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_course$ScanCourseCalendarReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long lampUserId;
    /**
     * This class accepts any int and makes no range or enum check, and an unset field holds 0.
     */
    @RpcFieldTag(id = 2)
    public int courseCalendarStatus;
}
