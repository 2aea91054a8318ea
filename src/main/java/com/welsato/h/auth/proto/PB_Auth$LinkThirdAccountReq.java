/*
 * Request to link a third-party account to a device user. It sends the device user id, an OAuth
 * code and an account type number, plus the shared base request at tag 255.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$LinkThirdAccountReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long deviceUserId;
	@RpcFieldTag(id = 2)
	public String oAuthCode;
	@RpcFieldTag(id = 3)
	public int accountType;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
