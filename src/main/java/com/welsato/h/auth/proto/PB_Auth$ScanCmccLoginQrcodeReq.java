/*
 * Request carrying a single token string at tag 1 and the shared base request at tag 255, which
 * Gson writes under the key "BaseReq".
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$ScanCmccLoginQrcodeReq implements Serializable {

	public static final long serialVersionUID = 0L;

	//移动token
	@RpcFieldTag(id = 1)
	public String token;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
