/*
 * Describes one teacher in a VideoItem's teacher list, with id, name, title and portrait image.
 * The tag ids, not the declaration order, number the fields: picture comes first yet uses id 3.
 */
package com.welsato.h.model_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

@RpcKeep
public final class Model_Course$TeacherInfo implements Serializable {
    public static final long serialVersionUID = 0;

    //头像
    @RpcFieldTag(id = 3)
    public Model_Common$Image picture;

    //老师ID
    @RpcFieldTag(id = 1)
    public long id;

    //姓名
    @RpcFieldTag(id = 2)
    public String name;

    //职称
    @RpcFieldTag(id = 4)
    public String title;

}
