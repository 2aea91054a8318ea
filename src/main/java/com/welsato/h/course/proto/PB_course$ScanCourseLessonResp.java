/*
 * Response holding a list of combo lessons, plus hasMore and newCursor.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge$ComboLesson;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_course$ScanCourseLessonResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Book_Knowledge$ComboLesson> lessons;
    /**
     * hasMore and newCursor are plain values, and this class does not tie them to the request's
     * cursor. A new instance holds false and 0.
     */
    @RpcFieldTag(id = 2)
    public boolean hasMore;
    @RpcFieldTag(id = 3)
    public long newCursor;
}
