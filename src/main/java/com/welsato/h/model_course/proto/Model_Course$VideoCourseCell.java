/*
 * Wraps a single VideoCourseItem under tag 1, so CourseCell's videoCourseCell field carries one
 * video course card.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$VideoCourseCell implements Serializable {
    public static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Course$VideoCourseItem item;

}
