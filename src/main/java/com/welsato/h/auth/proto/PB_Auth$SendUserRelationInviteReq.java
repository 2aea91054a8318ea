/*
 * Request naming a mobile number, a device user id and an int relation code, plus the base
 * request.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$SendUserRelationInviteReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public String mobile;
	@RpcFieldTag(id = 2)
	public long deviceUserId;
	/**
	 * If read through PB_Auth$RelationName.findByValue, 1 maps to MOTHER and the default 0 maps to
	 * NAME_NOT_USED.
	 */
	@RpcFieldTag(id = 3)
	public int relationName;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
