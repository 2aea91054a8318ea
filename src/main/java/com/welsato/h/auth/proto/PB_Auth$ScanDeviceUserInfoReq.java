/*
 * Request with two flags, ignoreDevice and ignoreParent, plus the base request. Both booleans
 * default to false, so leaving them unset sends false for each.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$ScanDeviceUserInfoReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public boolean ignoreDevice;
	@RpcFieldTag(id = 2)
	public boolean ignoreParent;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
