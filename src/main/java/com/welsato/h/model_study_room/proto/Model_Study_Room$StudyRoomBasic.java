package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * The basic info of a study room. The fields the online class callers read; no caller shows the wire tags, so they are numbered in
 * declaration order.
 */
@RpcKeep
public final class Model_Study_Room$StudyRoomBasic implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long studyRoomId;
    @RpcFieldTag(id = 2)
    public String name;
    @RpcFieldTag(id = 3)
    public int status;
    @RpcFieldTag(id = 4)
    public long createTime;
    @RpcFieldTag(id = 5)
    public long classId;
    @RpcFieldTag(id = 6)
    public com.welsato.h.model_user.proto.Model_User$UserInfo creator;
}
