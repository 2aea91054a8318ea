/*
 * Request carrying a single user profile, a Model_User$UserInfo at tag 1, and the base request.
 * There is no separate id field, so any identity must come from those two objects.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$SaveDeviceUserInfoReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public Model_User$UserInfo userInfo;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
