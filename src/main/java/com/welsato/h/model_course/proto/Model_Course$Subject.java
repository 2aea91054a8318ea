/*
 * Names a subject by int id and name for RPC. VideoCourseItem holds one Subject, while its grade
 * stays a bare int.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$Subject implements Serializable {
    public static final long serialVersionUID = 0;

    //科目id
    @RpcFieldTag(id = 1)
    public int subjectId;

    //科目名称
    @RpcFieldTag(id = 2)
    public String subjectName;

}
