/*
 * Message class whose only field is a PB_Base$BaseResp at tag 255, mapped to the JSON key
 * "BaseResp"; it declares no other fields.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$InitDeviceLoginStatusReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
