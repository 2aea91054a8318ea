/*
 * Returns the shared base header and a library grade tree.
 */
package com.welsato.h.pb_in_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_library.proto.Model_Library$LibraryGradeTree;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class pb_in_web$GetIndexPopularBooksResp implements Serializable {
    
    public static final long serialVersionUID = 0L;
    
    @SerializedName("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;
    /**
     * This holds the library-model grade tree type, not the web-model GradeTree used by
     * GetAggregationPDFResp, so the two lists are not interchangeable.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Library$LibraryGradeTree> gradeTree;
}
