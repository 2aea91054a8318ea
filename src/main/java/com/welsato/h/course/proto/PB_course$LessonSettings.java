/*
 * Plain holder of two lesson display values: a string at tag 1 and an int at tag 2, with no
 * BaseReq or BaseResp field.
 */
package com.welsato.h.course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_course$LessonSettings implements Serializable {
    /**
     * Fixed at 0, so Java serialization uses this id instead of computing one from the class
     * shape.
     */
    public static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String buttonContent;
    @RpcFieldTag(id = 2)
    public int lessonStyleGroup;
}
