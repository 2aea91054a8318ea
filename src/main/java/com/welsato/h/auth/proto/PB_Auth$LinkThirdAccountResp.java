/*
 * Reply to a third-party account link request: a result flag, an account link id and the base
 * response at tag 255. Fields that are not set keep the Java defaults, false and 0.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$LinkThirdAccountResp implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public boolean result;
	@RpcFieldTag(id = 2)
	public long accountLinkId;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
