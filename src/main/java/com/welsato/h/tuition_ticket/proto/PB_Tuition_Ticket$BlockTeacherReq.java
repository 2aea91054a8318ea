/*
 * Request message naming a teacher and a student, with a reason given as an id, a type code and
 * free text, plus an integer status code.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Tuition_Ticket$BlockTeacherReq implements Serializable {
    public static final long serialVersionUID = 0L;
    // 教师ID
    @RpcFieldTag(id = 1)
    public long teacherId;

    // 学生ID
    @RpcFieldTag(id = 2)
    public long studentId;

    // 原因ID
    @RpcFieldTag(id = 3)
    public long reasonId;

    @RpcFieldTag(id = 4)
    public int reasonType;

    @RpcFieldTag(id = 5)
    public String reasonMsg;

    @RpcFieldTag(id = 6)
    public int status;

    /**
     * The base request sits at tag 255, well above the business tags 1 to 6, so tags 7 to 254 stay
     * free for new fields.
     */
    @RpcFieldTag(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
}
