/*
 * Request to reserve tuition for a student. It carries the student's IDs, an order ID, a phone, a
 * date span, a name, weak subjects as int codes, a parent contact and a schedule ID.
 */
package com.welsato.h.tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Schedule$ReserveTuitionReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 0x1)
    public long studentUserId;

    @RpcFieldTag(id = 0x2)
    public int studentAppId;

    @RpcFieldTag(id = 0x3)
    public long orderId;

    @RpcFieldTag(id = 0x4)
    public String phone;

    @RpcFieldTag(id = 0x5)
    public long startDateMsec;

    @RpcFieldTag(id = 0x6)
    public long endDateMsec;

    // 学生姓名
    @RpcFieldTag(id = 0x7)
    public String studentName;

    // 薄弱学科
    @RpcFieldTag(id = 0x8, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> weakSubjects;

    @RpcFieldTag(id = 0x9)
    public String parentWechatId;

    /**
     * Tag 0xA is decimal 10, the last numbered field before the base at 0xFF (255). Use 11 for the
     * next new field.
     */
    @RpcFieldTag(id = 0xA)
    public long scheduleId;

    @RpcFieldTag(id = 0xFF)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;

}
