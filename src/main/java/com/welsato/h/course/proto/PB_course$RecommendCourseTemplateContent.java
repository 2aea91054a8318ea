/*
 * Flat record for one recommended course item, with six fields tagged 1 to 6 in the order they are
 * declared.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_course$RecommendCourseTemplateContent implements Serializable {
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long courseId;
    @RpcFieldTag(id = 2)
    public String title;
    /**
     * contentType is a bare int with no enum, and this class places no limit on its values.
     */
    @RpcFieldTag(id = 3)
    public int contentType;
    @RpcFieldTag(id = 4)
    public String imageUrl;
    @RpcFieldTag(id = 5)
    public long point;
    @RpcFieldTag(id = 6)
    public String schema;
}
