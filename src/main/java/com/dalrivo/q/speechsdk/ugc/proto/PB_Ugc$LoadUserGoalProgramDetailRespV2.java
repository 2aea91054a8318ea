/*
 * Has the same fields and tag ids as LoadUserGoalProgramDetailResp, except that programs holds
 * GoalProgramPack entries instead of ProgramBasicInfo. The base response header is keyed
 * "BaseResp" for Gson.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_goal.proto.Model_Goal$GoalProgramPack;
import com.dalrivo.q.speechsdk.model_goal.proto.Model_Goal$LessonPack;
import com.dalrivo.q.speechsdk.model_program.proto.Model_Program$ProgramBasicInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LoadUserGoalProgramDetailRespV2 implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Still typed as ProgramBasicInfo, even though the programs list below uses GoalProgramPack.
     */
    @RpcFieldTag(id = 5)
    public Model_Program$ProgramBasicInfo currentProgramInfo;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$LessonPack> materials;
    @RpcFieldTag(id = 2)
    public long nextLessonId;
    @RpcFieldTag(id = 6)
    public long nextTaskId;
    /**
     * Repeated field of GoalProgramPack that stays null until it is assigned.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$GoalProgramPack> programs;
    @RpcFieldTag(id = 1)
    public int userRegisterStatus;
}
