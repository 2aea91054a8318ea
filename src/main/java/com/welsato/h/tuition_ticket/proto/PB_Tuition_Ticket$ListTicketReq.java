/*
 * Request message for listing tickets, built mostly from repeated id and code lists used as
 * filters plus scalar settings for paging, date, sorting, pickup time and correction info. The
 * caller fills only the fields it needs; the rest keep their Java defaults (null lists, 0 numbers,
 * false), and the base request rides under tag 255.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$SortOption;
import com.welsato.h.model_tuition_ticket.proto.Model_Tuition_Ticket$TimeRange;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListTicketReq implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> status;
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> type;
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> origin;
    /**
     * Id filters are List<Long> while code filters such as status, type, origin and subject are
     * List<Integer>; adding an int to a Long list or the reverse fails at compile time through the
     * generic types.
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> ticketId;
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> studentId;
    @RpcFieldTag(
            id = 6,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> teacherId;
    @RpcFieldTag(
            id = 7,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Long> appId;
    @RpcFieldTag(
            id = 8,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> subject;
    @RpcFieldTag(
            id = 9
    )
    public long offset;
    @RpcFieldTag(
            id = 10
    )
    public long limit;
    @RpcFieldTag(
            id = 11,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> commentConclusion;
    /**
     * dateMsec is a long because millisecond counts overflow an int after 2,147,483,647 ms, about
     * 24.8 days.
     */
    @RpcFieldTag(
            id = 12
    )
    public long dateMsec;
    @RpcFieldTag(
            id = 13,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Integer> teacherCommentStatus;
    @RpcFieldTag(
            id = 14
    )
    public Model_Tuition_Ticket$SortOption sortOption;
    @RpcFieldTag(
            id = 15
    )
    public Model_Tuition_Ticket$TimeRange pickupTimeRange;
    /**
     * needCorrectInfo is a primitive boolean, so it reads false unless set to true.
     */
    @RpcFieldTag(
            id = 16
    )
    public boolean needCorrectInfo;
    @SerializedName("BaseReq")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseReq baseReq;

    public PB_Tuition_Ticket$ListTicketReq() {
    }
}
