/*
 * Response to the activity task list, pairing the base response with a list of activity item
 * views.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_activity_s.proto.Model_Activity_S$ActivityItemView;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Activity_S$ListActivityTaskResp implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Marked REPEATED, so tag 1 holds many entries; the list is null, not empty, when the payload
     * has no items key.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Activity_S$ActivityItemView> items;

}
