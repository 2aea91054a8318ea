/*
 * Identifies the calling app to the query service: package name and signature hash, numeric
 * product id, access and secret keys, and business type, with tags 1 to 6 in declaration order.
 * DeviceActivateReq sends it as basic_info beside its own product_id.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$BasicInfo implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("package_name")
	public String packageName;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("package_sign_hash")
	public String packageSignHash;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("product_id")
	public long productId;
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("access_key")
	public String accessKey;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("secret_key")
	public String secretKey;
	@RpcFieldTag(
		id = 6
	)
	@SerializedName("business_type")
	public String businessType;
}
