/*
 * Request for purchased courses: the shared BaseReq plus a long cursor and a long limit at tags 1
 * and 2.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_course$ScanPurchasedCourseReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Both are longs that hold 0 by default, and this class neither bounds limit nor checks
     * cursor.
     */
    @RpcFieldTag(id = 1)
    public long cursor;
    @RpcFieldTag(id = 2)
    public long limit;
}
