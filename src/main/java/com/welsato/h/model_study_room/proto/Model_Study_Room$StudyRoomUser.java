package com.welsato.h.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A user of a study room. The fields the online class callers read; no caller shows the wire tags,
 * so they are numbered in declaration order.
 */
@RpcKeep
public final class Model_Study_Room$StudyRoomUser implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long uid;
    @RpcFieldTag(id = 2)
    public int status;
    @RpcFieldTag(id = 3)
    public com.welsato.h.model_user.proto.Model_User$UserInfo user;
}
