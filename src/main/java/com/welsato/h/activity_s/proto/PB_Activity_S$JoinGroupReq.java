/*
 * Request body for joining a group, carrying an activity id and a share key, plus the shared base
 * request under tag 255.
 */
package com.welsato.h.activity_s.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 成为参团人
 */
@RpcKeep
public final class PB_Activity_S$JoinGroupReq implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public long activityId;
    @RpcFieldTag(
        id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Sent as a plain string and null when never set, since the field has no initializer.
     */
    @RpcFieldTag(
        id = 2
    )
    public String shareKey;

}
