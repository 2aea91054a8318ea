/*
 * Request that sets a device user's relation to a guardian account: two long user IDs and an int
 * relation type, plus the base request at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$UpdateUserRelationReq
        implements Serializable {
    public static final long serialVersionUID = 0;

    // 设备用户的ID
    @RpcFieldTag(id = 1)
    public long deviceUserId;

    // 绑定的监护账户ID
    @RpcFieldTag(id = 2)
    public long parentUserId;

    // 该用户的关系类型
    @RpcFieldTag(id = 3)
    public int relationName;

    /**
     * JSON key BaseReq; tags identify fields on the wire, so renaming a Java field keeps
     * compatibility but changing a tag does not.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
