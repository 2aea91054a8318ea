package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_in_web.proto.Model_In_Web$AggregationPDFInfo;
import com.welsato.h.model_in_web.proto.Model_In_Web$GradeTree;

import java.io.Serializable;
import java.util.List;

/**
 * Each list is tagged REPEATED. Nothing here initializes them, so an omitted list stays null
 * rather than empty, and callers should check for that.
 */
@RpcKeep
public final class pb_in_web$GetAggregationPDFResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * subjects holds boxed Integers, so elements can be null.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Integer> subjects;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$AggregationPDFInfo> aggregationPDFInfos;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_In_Web$GradeTree> gradeTree;
}
