/*
 * Response for scholarship details, returning a list of scholarship detail models, a hasMore flag
 * and a newCursor value beside the base response.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$ScholarshipDetail;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$ListScholarshipDetailsResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Uses the same tag layout as the exchange records response: newCursor 1, repeated details 2,
     * hasMore 3.
     */
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_S$ScholarshipDetail> details;
    @RpcFieldTag(
        id = 3
    )
    public boolean hasMore;
    /**
     * A long, matching the cursor type in the request.
     */
    @RpcFieldTag(
        id = 1
    )
    public long newCursor;

}
