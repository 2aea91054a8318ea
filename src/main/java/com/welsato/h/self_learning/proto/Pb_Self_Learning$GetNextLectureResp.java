/*
 * Response describing the next lecture as a combined course lecture, with a reminder type, a
 * reminder time and the shared base response; the int and long fields read 0 when absent.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$CombCourseLecture;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetNextLectureResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 下节课
	 */
	@RpcFieldTag(id = 1)
	public Model_Self_Learning$CombCourseLecture lecture;

	/**
	 * 提醒类型
	 */
	@RpcFieldTag(id = 2)
	public int remindType;

	/**
	 * 提醒时间
	 */
	@RpcFieldTag(id = 3)
	public long remindTime;

	/**
	 * Null until set; Gson writes it as "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
