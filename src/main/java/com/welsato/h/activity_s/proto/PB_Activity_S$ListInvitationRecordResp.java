/*
 * Response for the invitation record list, holding the records, a total count, a hasMore flag and
 * a nextOffset integer beside the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$InvitationRecord;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$ListInvitationRecordResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
        id = 3
    )
    public boolean hasMore;
    /**
     * Same int type as the offset field of the request body.
     */
    @RpcFieldTag(
        id = 4
    )
    public int nextOffset;
    /**
     * Repeated tag 1, which is null rather than empty when the payload omits it.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_S$InvitationRecord> records;
    @RpcFieldTag(
        id = 2
    )
    public int totalCount;

}
