/*
 * Response returning a repeated list of banners and the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$TorneLorBanner;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorBannerResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Banners as a repeated field; the list is null rather than empty until assigned.
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Self_Learning$TorneLorBanner> banners;

	/**
	 * Tag 255, written by Gson as "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
