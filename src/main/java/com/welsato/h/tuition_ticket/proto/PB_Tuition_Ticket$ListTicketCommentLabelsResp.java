/*
 * Response message splitting ticket comment labels into a satisfied list under tag 1 and an
 * unsatisfied list under tag 2, plus the shared base response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment$CommentLabel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListTicketCommentLabelsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Comment$CommentLabel> satisfiedLabels;
    /**
     * Both lists use the same label type, so only the tag number tells them apart; swapping the
     * ids would swap which list a peer's labels land in.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Comment$CommentLabel> unsatisfiedLabels;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$ListTicketCommentLabelsResp() {
    }
}
