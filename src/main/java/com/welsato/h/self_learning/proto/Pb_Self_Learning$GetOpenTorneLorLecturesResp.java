/*
 * Response that reports in one boolean whether an open room exists, plus the shared base response;
 * the boolean reads false when unset.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetOpenTorneLorLecturesResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 有无开启的课节
	 */
	@RpcFieldTag(id = 1)
	public boolean hasOpenRoom;

	/**
	 * Tag 255, JSON key "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
