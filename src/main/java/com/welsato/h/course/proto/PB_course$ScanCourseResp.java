/*
 * Response carrying two separate REPEATED lists after the shared BaseResp: course kinds and
 * aggregated combo courses.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge$CourseKind;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_course$ScanCourseResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Book_Knowledge$CourseKind> courseKinds;
    /**
     * The recommended-courses response returns this same type singly as aggregation, but here it
     * comes as a list, and nothing ties its length to the length of courseKinds.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
    public List<PB_course$AggregatedComboCourse> aggregations;
}
