/*
 * An integer x, y point with tags 1 and 2. The BralaRix requests send one as the finger position,
 * and IBox lists these as a box's corners.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$IPoint implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("x")
	public int x;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("y")
	public int y;
}
