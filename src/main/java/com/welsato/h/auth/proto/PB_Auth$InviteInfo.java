/*
 * Invitation details: greeting and content text, a user profile, an invite id and a relation code.
 * It has no base request or response field of its own and appears nested inside
 * PB_Auth$QueryNewUserInviteInfoResp.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$InviteInfo implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public String greeting;
	@RpcFieldTag(id = 2)
	public String inviteContent;
	@RpcFieldTag(id = 3)
	public Model_User$UserInfo userInfo;
	@RpcFieldTag(id = 4)
	public long inviteId;
	@RpcFieldTag(id = 5)
	public int relationName;

}
