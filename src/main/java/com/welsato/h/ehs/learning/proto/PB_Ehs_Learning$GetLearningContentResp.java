/*
 * Response bundling a list of PB_Ehs_Learning$KnowledgeTree nodes (tag 1), a
 * PB_Ehs_Learning$StudyReport (tag 2), a list of improve courses (tag 3) and an int tabVersion
 * (tag 4), plus the base header.
 */
package com.welsato.h.ehs.learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Ehs_Learning$GetLearningContentResp implements Serializable {
    public static final long serialVersionUID = 0;
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * Declared before knowledgeTree but tagged 3, so the tag, not the source order, identifies
     * each field.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_Learning$ImproveCourse> improveCourseList;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_Ehs_Learning$KnowledgeTree> knowledgeTree;
    @RpcFieldTag(id = 2)
    public PB_Ehs_Learning$StudyReport report;
    @RpcFieldTag(id = 4)
    public int tabVersion;
}
