/*
 * Response carrying a repeated list of praise entries, a total praise count and the shared base
 * response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetPraisesCountResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Praise entries; null until assigned, and the total travels in its own field rather than
	 * being taken from this list.
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Pb_Self_Learning$Praise> praises;

	/**
	 * 总共点赞数
	 */
	@RpcFieldTag(id = 2)
	public long total;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
