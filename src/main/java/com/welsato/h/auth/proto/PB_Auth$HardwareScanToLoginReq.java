/*
 * Request body for logging in by scanning with a hardware device. It carries two flags, a user
 * profile, a relation code, a device user id, an OAuth code, an account type, a scan token and the
 * shared base request. Any boolean, int or long left unset reads as false or 0.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;

@RpcKeep
public final class PB_Auth$HardwareScanToLoginReq implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public boolean registerNew;
	@RpcFieldTag(id = 2)
	public boolean isLinkThirdAccount;
	@RpcFieldTag(id = 3)
	public String scannedSideExtra;
	@RpcFieldTag(id = 4)
	public Model_User$UserInfo userInfo;
	@RpcFieldTag(id = 5)
	public int relationName;
	@RpcFieldTag(id = 6)
	public long deviceUserId;
	@RpcFieldTag(id = 7)
	public String oAuthCode;
	@RpcFieldTag(id = 8)
	public int accountType;
	@RpcFieldTag(id = 9)
	public String scanQrCodeToken;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

}
