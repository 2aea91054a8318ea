/*
 * Returns a user's progress view of a goal program: a register status, the next lesson and task
 * ids, lesson material packs, the current program's basic info and a list of programs. Fields sit
 * in name order, so their tag ids run 255, 5, 3, 2, 6, 4, 1.
 */
package com.dalrivo.q.speechsdk.ugc.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.model_goal.proto.Model_Goal$LessonPack;
import com.dalrivo.q.speechsdk.model_program.proto.Model_Program$ProgramBasicInfo;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ugc$LoadUserGoalProgramDetailResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 5)
    public Model_Program$ProgramBasicInfo currentProgramInfo;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Goal$LessonPack> materials;
    @RpcFieldTag(id = 2)
    public long nextLessonId;
    @RpcFieldTag(id = 6)
    public long nextTaskId;
    /**
     * Elements here are ProgramBasicInfo, which is the one place this class differs from the V2
     * response.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Program$ProgramBasicInfo> programs;
    /**
     * Plain int status code that reads as 0 when unset.
     */
    @RpcFieldTag(id = 1)
    public int userRegisterStatus;
}
