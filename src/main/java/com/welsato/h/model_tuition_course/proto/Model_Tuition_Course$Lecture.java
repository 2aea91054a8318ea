package com.welsato.h.model_tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

/**
 * The fields that the study room widgets read (RoomWidgetInfoBean) and the room the classmate job
 * opens; the tags follow their order.
 */
@RpcKeep
public final class Model_Tuition_Course$Lecture implements Serializable {
    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long lectureId;

    @RpcFieldTag(id = 2)
    public Model_Tuition_Course$Course courseInfo;

    @RpcFieldTag(id = 3)
    public Model_User$UserInfo teacher;

    @RpcFieldTag(id = 4)
    public long startTimeMsec;

    @RpcFieldTag(id = 5)
    public long endTimeMsec;
    @RpcFieldTag(id = 6)
    public long roomId;
}
