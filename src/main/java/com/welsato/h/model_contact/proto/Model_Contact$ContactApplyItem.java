/*
 * Holds one contact application for RPC: its id, the applicant's lite profile, an int status and a
 * message. Model_Contact$ContactApplyStatus.findByValue can look up that status and returns null
 * for any code other than 0 to 4.
 */
package com.welsato.h.model_contact.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$LiteUserInfo;

import java.io.Serializable;

@RpcKeep
public final class Model_Contact$ContactApplyItem implements Serializable {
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

    // 申请消息
    @RpcFieldTag(id = 4)
    public String message;

}
