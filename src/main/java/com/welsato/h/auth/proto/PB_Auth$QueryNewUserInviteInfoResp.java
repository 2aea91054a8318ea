/*
 * Reply to the new-user invite query: a nested PB_Auth$InviteInfo, a presence flag and the base
 * response.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$QueryNewUserInviteInfoResp implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public PB_Auth$InviteInfo inviteInfo;
	/**
	 * A boolean defaults to false, so a reply that omits this flag reads as having no invite.
	 */
	@RpcFieldTag(id = 2)
	public boolean hasNewUserInviteInfo;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
