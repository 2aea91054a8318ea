/*
 * Returns the user's registration status, the next lesson and task ids, a list of program
 * summaries, a list of lesson material packs, and the current program's basic info. All of it
 * comes alongside the base response.
 */
package com.welsato.h.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_goal.proto.Model_Goal$LessonPack;
import com.welsato.h.model_program.proto.Model_Program$ProgramBasicInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LoadUserGoalProgramDetailResp implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public int userRegisterStatus;

    @RpcFieldTag(id = 2)
    public long nextLessonId;

    /**
     * Wire identity comes from the tag id, not from declaration order. That is why programs (tag
     * 4) can be declared before materials (tag 3).
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Program$ProgramBasicInfo> programs;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$LessonPack> materials;

    @RpcFieldTag(id = 5)
    public Model_Program$ProgramBasicInfo currentProgramInfo;

    @RpcFieldTag(id = 6)
    public long nextTaskId;
}
