/*
 * Returns the base response status, the goal program pack for the requested id, and a boolean page
 * flag. Both objects stay null unless decoding fills them.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_goal.proto.Model_Goal$GoalProgramPack;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadGoalProgramDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 2)
    public Model_Goal$GoalProgramPack program;

    @RpcFieldTag(id = 3)
    public boolean programPageOptimized;
}
