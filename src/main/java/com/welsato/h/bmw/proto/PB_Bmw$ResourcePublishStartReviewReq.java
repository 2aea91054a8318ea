/*
 * Request body that starts a review for a resource publish, giving the id, a description, a single
 * assignee, an assignee list and an integer mode.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ResourcePublishStartReviewReq implements Serializable {
    /**
     * Fixed at 0; changing it breaks Java deserialization of instances serialized under the old
     * value.
     */
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public String ticketId;
    @RpcFieldTag(
            id = 2
    )
    public String description;
    /**
     * Sent as its own field next to the list under tag 4; the class does nothing to keep the two
     * consistent.
     */
    @RpcFieldTag(
            id = 3
    )
    public String assignee;
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<String> assignees;
    /**
     * A primitive int, so an unset mode is sent as 0 instead of null.
     */
    @RpcFieldTag(
            id = 5
    )
    public int mode;

}
