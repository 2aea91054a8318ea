/*
 * Holds one contact request to approve for RPC: its id, the applicant's lite profile, an int
 * status, a title and a separate message. Model_Contact$ContactApproveStatus.findByValue can look
 * up the status and returns null outside codes 0 to 4.
 */
package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final class Model_Contact$ContactApproveItem implements Serializable {
    public static final long serialVersionUID = 0;

    // 申请的唯一ID
    @RpcFieldTag(id = 1)
    public long itemId;

    // 申请人信息
    @RpcFieldTag(id = 2)
    public Model_User$LiteUserInfo userInfo;

    // 申请状态
    @RpcFieldTag(id = 3)
    public int status;

    // 申请信息
    @RpcFieldTag(id = 4)
    public String title;

    // 申请消息
    @RpcFieldTag(id = 5)
    public String message;

}
