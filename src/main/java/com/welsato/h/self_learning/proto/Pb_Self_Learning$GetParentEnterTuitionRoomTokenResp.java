/*
 * Response to the parent room-token request: the room id and token, a failure reason for refused
 * entry, the lecture details, the parent's room configuration, a user id field, gray-release info
 * and the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetParentEnterTuitionRoomTokenResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public long roomId;

	/**
	 * Token for the parent to enter; null when not set.
	 */
	@RpcFieldTag(id = 2)
	public String token;

	/**
	 * 无法进入教室错误原因
	 */
	@RpcFieldTag(id = 3)
	public Pb_Self_Learning$ParentGetRoomTokenFailReason failReason;

	/**
	 * 课节信息
	 */
	@RpcFieldTag(id = 4)
	public Model_Tuition_Course$Lecture lecture;

	/**
	 * 家长进入直播间需要的配置信息
	 */
	@RpcFieldTag(id = 5)
	public Pb_Self_Learning$ParentTorneLorRoomConfig roomConfig;

	/**
	 * A single long that reads 0 when unset.
	 */
	@RpcFieldTag(id = 6)
	public long userIdOrOdinId;

	/**
	 * 灰度信息
	 */
	@RpcFieldTag(id = 7)
	public String roomSceneGrayInfo;

	/**
	 * Base response under tag 255, written by Gson as "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
