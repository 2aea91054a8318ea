/*
 * Describes the client behind a query: app version and id, user and parent user ids, device id and
 * unique code, two SDK versions and the platform, tagged 1 to 9 in declaration order.
 * DataQueryReq, GetQueryConfigReq, DeviceActivateReq and the BralaRix requests embed it as
 * client_info.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$ClientInfo implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("client_app_version")
	public String clientAppVersion;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("client_user_id")
	public String clientUserId;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("client_parent_user_id")
	public String clientParentUserId;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("client_device_id")
	public String clientDeviceId;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("client_app_id")
	public String clientAppId;
	@RpcFieldTag(
		id = 6
	)
	@SerializedName("client_device_unique_code")
	public String clientDeviceUniqueCode;
	/**
	 * The only int field here, so an unset value reads as 0; qSdkVersion at tag 8 is a separate
	 * string.
	 */
	@RpcFieldTag(
		id = 7
	)
	@SerializedName("sdk_version")
	public int sdkVersion;
	@RpcFieldTag(
		id = 8
	)
	@SerializedName("q_sdk_version")
	public String qSdkVersion;
	@RpcFieldTag(
		id = 9
	)
	@SerializedName("platform")
	public String platform;
}
