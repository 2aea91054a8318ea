/*
 * An image sent as a URI string, a raw byte array and an int rotate value, with tags 1 to 3 in
 * order. The BralaRix sentence and word requests embed it under the key image.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$Image implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("image_uri")
	public String imageUri;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("binary_image_data")
	public byte[] binaryImageData;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("rotate")
	public int rotate;
}
