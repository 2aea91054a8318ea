/*
 * Response message returning student ticket comment labels as star-description label sets, with
 * the same tags and types as the parent response.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_comment.proto.Model_Tuition_Comment$StarDescriptionLabels;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListTuitionStudentTicketCommentLabelsResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Tuition_Comment$StarDescriptionLabels> starDescriptionLabels;
    /**
     * Every message in this package uses tag 255 for its base object, so new field ids must stay
     * clear of it.
     */
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$ListTuitionStudentTicketCommentLabelsResp() {
    }
}
