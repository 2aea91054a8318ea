/*
 * Wraps a single int, courseClickAction, so RelatedCourse and VideoCourseItem each carry click
 * settings as one nested record.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$CourseSettings implements Serializable {
    public static final long serialVersionUID = 0;

    // 点击后行为
    @RpcFieldTag(id = 1)
    public int courseClickAction;

}
