/*
 * Describes a related course for RPC by spu id, cover image and address, plus a nested
 * CourseSettings. VideoCourseItem repeats this spuId, cover, address and settings shape.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$RelatedCourse implements Serializable {
    public static final long serialVersionUID = 0;

    // 相关课程id
    @RpcFieldTag(id = 1)
    public long spuId;

    // 封面图
    @RpcFieldTag(id = 2)
    public Model_Common$Image cover;

    // 地址
    @RpcFieldTag(id = 3)
    public String address;

    // 课程配置
    @RpcFieldTag(id = 4)
    public Model_Course$CourseSettings settings;

}
