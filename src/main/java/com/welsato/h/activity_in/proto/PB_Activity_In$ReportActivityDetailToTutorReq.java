/*
 * Request that reports activity detail to a tutor, holding an int report type, a long stay time,
 * the homework id and teacher id as Strings, and the BaseReq envelope.
 */
package com.welsato.h.activity_in.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Activity_In$ReportActivityDetailToTutorReq implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * 上报类型
     */
    @RpcFieldTag(
            id = 1
    )
    public int type;
    /**
     * 停留时长
     */
    @RpcFieldTag(
            id = 2
    )
    public long stayTime;
    /**
     * 作业Id
     */
    @RpcFieldTag(
            id = 3
    )
    public String homeworkId;
    /**
     * 老师id
     */
    @RpcFieldTag(
            id = 4
    )
    public String teacherUid;
    /**
     * type has no enum here and stayTime has no stated unit; both read as 0 when unset, and the
     * two ids read as null.
     */
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_Activity_In$ReportActivityDetailToTutorReq() {
    }

}
