/*
 * Returns four repeated lists, each at its own wire id 1 to 4, with the shared BaseResp at id 255.
 * Two lists hold template groups and two hold assignment tool types.
 */
package com.welsato.h.study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_assignment.proto.Model_Assignment$AssignmentSubmitTool;
import com.welsato.h.model_assignment.proto.Model_Assignment$AssignmentTool;
import com.welsato.h.model_assignment.proto.Model_Assignment$TemplateGroup;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_STUDY_ROOM$ScanStudentAssignmentTemplateResp implements Serializable {
    public static final long serialVersionUID = 0L;
    /**
     * templateGroup and customTemplateGroup share the element type Model_Assignment$TemplateGroup
     * but carry separate wire ids, 1 and 4, so they stay as separate lists on the wire.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Assignment$TemplateGroup> templateGroup;
    /**
     * submitTools and tools hold different element types. Any of the four lists stays null when
     * the sender leaves it unset, so readers check for null before iterating.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Assignment$AssignmentSubmitTool> submitTools;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Assignment$AssignmentTool> tools;
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Assignment$TemplateGroup> customTemplateGroup;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
}
