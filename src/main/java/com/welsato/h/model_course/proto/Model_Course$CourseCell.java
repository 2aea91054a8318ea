/*
 * One course-list cell for RPC: an id, an int cell type and a video course card.
 * Model_Course$CourseCellType.findByValue knows only codes 0 and 1 and returns null for others.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseCell implements Serializable {
    public static final long serialVersionUID = 0;

    // cell id
    @RpcFieldTag(id = 1)
    public long cellId;

    // cell type
    @RpcFieldTag(id = 2)
    public int cellType;

    //视频课程卡片
    @RpcFieldTag(id = 3)
    public Model_Course$VideoCourseCell videoCourseCell;

}
