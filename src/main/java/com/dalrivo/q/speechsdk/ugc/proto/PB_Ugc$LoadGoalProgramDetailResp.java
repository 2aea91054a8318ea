/*
 * Answers a goal program detail request with three fields: the base response header keyed
 * "BaseResp" for Gson, a GoalProgramPack, and a flag for the optimized program page.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_goal.proto.Model_Goal$GoalProgramPack;

import java.io.Serializable;

@RpcKeep
public final class PB_Ugc$LoadGoalProgramDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 2)
    public Model_Goal$GoalProgramPack program;
    /**
     * Primitive boolean, so it is false whenever it was not set.
     */
    @RpcFieldTag(id = 3)
    public boolean programPageOptimized;
}
