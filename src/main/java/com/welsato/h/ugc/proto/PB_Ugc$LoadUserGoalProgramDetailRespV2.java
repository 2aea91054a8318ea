/*
 * Uses the same tag ids as LoadUserGoalProgramDetailResp, but programs holds full goal program
 * packs instead of basic info. currentProgramInfo keeps the basic info type, so the two kinds of
 * program data differ within one response.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_goal.proto.Model_Goal$GoalProgramPack;
import com.welsato.h.model_goal.proto.Model_Goal$LessonPack;
import com.welsato.h.model_program.proto.Model_Program$ProgramBasicInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LoadUserGoalProgramDetailRespV2 implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public int userRegisterStatus;

    @RpcFieldTag(id = 2)
    public long nextLessonId;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$GoalProgramPack> programs;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$LessonPack> materials;

    @RpcFieldTag(id = 5)
    public Model_Program$ProgramBasicInfo currentProgramInfo;

    @RpcFieldTag(id = 6)
    public long nextTaskId;
}
