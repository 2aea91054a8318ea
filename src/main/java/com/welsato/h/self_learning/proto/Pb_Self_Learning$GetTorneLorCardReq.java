/*
 * Request for a card in one integer scene, with the shared base request.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetTorneLorCardReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 场景
	 */
	@RpcFieldTag(id = 1)
	public int scene;

	/**
	 * Tag 255, JSON key "BaseReq"; null until assigned.
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
