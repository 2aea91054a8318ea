/*
 * Response with a coupon count, a privilege price, a list of user book SKUs and the common base
 * response.
 */
package com.dalrivo.q.speechsdk.query_sdk.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_QuerySdk$GetBookSKUListResp implements Serializable {

	public static final long serialVersionUID = 0L;
	/**
	 * Both counters are primitive longs that hold 0 until set, so reading a zero here cannot tell
	 * an unsent value from a real zero.
	 */
	@RpcFieldTag(
		id = 1
	)
	@SerializedName("coupon_num")
	public long couponNum;
	@RpcFieldTag(
		id = 2
	)
	@SerializedName("privilege_price")
	public long privilegePrice;
	@RpcFieldTag(
		id = 3,
		tag = RpcFieldTag.Label.REPEATED
	)
	@SerializedName("book_sku_list")
	public List<PB_QuerySdk$UserBookSKU> bookSkuList;
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
