/*
 * Request that names a device user and a target user, both as long IDs, plus a flag for dropping
 * the caller's own binding. Tag 255 carries the base request.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$TransferUserRelationReq
        implements Serializable {
    public static final long serialVersionUID = 0;

    // 待操作的设备用户ID
    @RpcFieldTag(id = 1)
    public long deviceUserId;

    // 转移目标的用户ID
    @RpcFieldTag(id = 2)
    public long toParentUserId;

    // 删除自己的绑定关系
    @RpcFieldTag(id = 3)
    public boolean removeSelfRelation;

    /**
     * JSON key is BaseReq; tag 255 must stay clear of tags 1 to 3.
     */
    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
