/*
 * Teacher request for a token to enter a tuition room, naming both the room id and the lecture id,
 * plus the shared base request.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetEnterTuitionRoomTokenByTeacherReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Room to enter; reads 0 when unset.
	 */
	@RpcFieldTag(id = 1)
	public long roomId;

	/**
	 * Lecture within that room; reads 0 when unset.
	 */
	@RpcFieldTag(id = 2)
	public long lectureId;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
