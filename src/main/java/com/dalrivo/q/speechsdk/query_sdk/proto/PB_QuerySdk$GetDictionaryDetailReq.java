/*
 * Request for a dictionary detail lookup: auth key, product and client info, then dictionary type,
 * query type, query key, the word and a numeric word id.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class PB_QuerySdk$GetDictionaryDetailReq implements Serializable {

	public static final long serialVersionUID = 0L;
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("auth_key")
	public String authKey;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("product_info")
	public PB_QuerySdk$ProductInfo productInfo;
	@RpcFieldTag(
		id = 3
	)
	@SerializedName("client_info")
	public PB_QuerySdk$ClientInfo clientInfo;
	/**
	 * Dictionary type and query type are plain strings; nothing in this class limits them to a
	 * fixed set of values.
	 */
	@RpcFieldTag(
		id = 4
	)
	@SerializedName("dictionary_type")
	public String dictionaryType;
	@RpcFieldTag(
		id = 5
	)
	@SerializedName("dictionary_query_type")
	public String dictionaryQueryType;
	@RpcFieldTag(
		id = 6
	)
	@SerializedName("query_key")
	public String queryKey;
	@RpcFieldTag(
		id = 7
	)
	public String word;
	@RpcFieldTag(
		id = 8
	)
	@SerializedName("word_id")
	public long wordId;
}
