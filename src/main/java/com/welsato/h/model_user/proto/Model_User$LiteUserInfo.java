package com.welsato.h.model_user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * A user in short. The fields the online class callers read; no caller shows the wire tags, so they are
 * numbered in declaration order.
 */
@RpcKeep
public final class Model_User$LiteUserInfo implements Serializable {
    public static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long userId;
    @RpcFieldTag(id = 2)
    public String nickName;
    @RpcFieldTag(id = 3)
    public com.welsato.h.model_comm.proto.Model_Common$Image icon;
}
