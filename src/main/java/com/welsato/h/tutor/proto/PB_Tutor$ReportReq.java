/*
 * Request message describing a report: a conversation short id and a reported user id (tags 1 and
 * 2), a ReportReason object (tag 3), a repeated list of ReportMessage (tag 4), an int language
 * (tag 5), and the base request at tag 255.
 */
package com.welsato.h.tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_tutor.proto.Model_Tutor$ReportMessage;
import com.welsato.h.model_tutor.proto.Model_Tutor$ReportReason;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tutor$ReportReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long conversationShortId;

    @RpcFieldTag(id = 2)
    public long reportedUserId;

    /**
     * A reference field, null unless assigned, unlike the primitive ids which fall back to 0.
     */
    @RpcFieldTag(id = 3)
    public Model_Tutor$ReportReason reason;

    /**
     * REPEATED, so each ReportMessage is a separate tag-4 element; the list itself is null until
     * assigned.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Tutor$ReportMessage> messages;

    @RpcFieldTag(id = 5)
    public int language;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

}
