/*
 * Request that names a device user and the account link to remove, both as long IDs, with the base
 * request at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public
final class PB_Auth$UnlinkThirdAccountReq
        implements Serializable {
    /**
     * Kept at 0; changing it would make Java serialization reject objects written with the old
     * value.
     */
    public static final long serialVersionUID = 0;

    // 设备用户的ID
    @RpcFieldTag(id = 1)
    public long deviceUserId;

    // 需要解绑的ID
    @RpcFieldTag(id = 2)
    public long accountLinkId;

    @SerializedName("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
}
