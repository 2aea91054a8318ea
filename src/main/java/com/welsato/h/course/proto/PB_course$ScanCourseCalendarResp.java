/*
 * Response that lists course calendar items after the shared BaseResp.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_book_knowledge.proto.Model_Book_Knowledge$CourseCalendarItem;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_course$ScanCourseCalendarResp implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @SerializedName("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * A REPEATED list at tag 1. An instance built without setting it holds null rather than an
     * empty list, so code that reads it has to allow for null.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
    public List<Model_Book_Knowledge$CourseCalendarItem> calendarItems;
}
