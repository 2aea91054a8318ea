/*
 * Parent request for a token to enter the tuition room of one lecture id, plus the shared base
 * request.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetParentEnterTuitionRoomTokenReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 课节id
	 */
	@RpcFieldTag(id = 1)
	public long lectureId;

	/**
	 * Tag 255, JSON key "BaseReq".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
