/*
 * Names a category of frequent queries and holds its queries; the V2 frequent-queries response
 * returns a list of these instead of a flat query list.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$FrequentlyQueryCategory implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("category_name")
	public String categoryName;
	@RpcFieldTag(
		id = 2,
		tag = RpcFieldTag.Label.REPEATED
	)
	public List<PB_QuerySdk$FrequentlyQuery> queries;
}
