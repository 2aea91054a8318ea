/*
 * Reply to a hardware scan-to-login request: a result flag, a device user id and the shared base
 * response at tag 255 under the JSON key "BaseResp".
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$HardwareScanToLoginResp implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public boolean result;
	@RpcFieldTag(id = 2)
	public long deviceUserId;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
