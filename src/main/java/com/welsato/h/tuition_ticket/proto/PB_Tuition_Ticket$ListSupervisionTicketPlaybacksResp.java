/*
 * Response message holding the playback records found for a supervision ticket query; unlike the
 * ticket and audit list responses in this package, it carries no total count.
 */
package com.welsato.h.tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_study_room.proto.Model_Study_Room$TuitionRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Tuition_Ticket$ListSupervisionTicketPlaybacksResp implements Serializable {
    public static final long serialVersionUID = 0;
    /**
     * The REPEATED label on tag 1 matches the List type, so the two must change together.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Study_Room$TuitionRecord> playbacks;
    @SerializedName("BaseResp")
    @RpcFieldTag(
            id = 255
    )
    public PB_Base$BaseResp baseResp;

    public PB_Tuition_Ticket$ListSupervisionTicketPlaybacksResp() {
    }
}
