/*
 * Request body that saves an activity's basic data in one call, bundling the activity model, its
 * flow, a repeated reward list and a repeated list of child activities.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$SaveActivityBasicReq implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$ActivityBasic activityBasic;
    @RpcFieldTag(
            id = 2
    )
    public Model_Bmw$ActivityFlow flow;
    /**
     * Both repeated fields start null, so callers must check for null before iterating them.
     */
    @RpcFieldTag(
            id = 3,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityReward> rewards;
    /**
     * Holds Model_Bmw$ActivityBasic, the same type as activityBasic, so each child has the same
     * shape as the parent activity.
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Label.REPEATED
    )
    public List<Model_Bmw$ActivityBasic> children;

}
