/*
 * Carries the filter for a template scan, at wire ids 1 to 3: a student user id as a long, and
 * subject and grade as ints. The shared BaseReq sits at id 255.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_STUDY_ROOM$ScanStudentAssignmentTemplateReq implements Serializable {
    /**
     * Fixed at 0, so Java serialization compares against this constant rather than a value
     * computed from the class shape.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long studentUserID;
    @RpcFieldTag(id = 2)
    public int subject;
    @RpcFieldTag(id = 3)
    public int grade;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
