/*
 * Response to the teacher room-token request: the room id, the teacher's token, a failure reason
 * for refused entry, gray-release info for the room, and the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetEnterTuitionRoomTokenByTeacherResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Room id returned together with the token.
	 */
	@RpcFieldTag(id = 1)
	public long roomId;

	/**
	 * 老师的token
	 */
	@RpcFieldTag(id = 2)
	public String token;

	/**
	 * 无法进入教室原因
	 */
	@RpcFieldTag(id = 3)
	public Pb_Self_Learning$TeacherRoomFailReason failReason;

	/**
	 * 教室灰度信息
	 */
	@RpcFieldTag(id = 4)
	public String roomSceneGrayInfo;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
