/*
 * Response carrying the total number of reservations and a repeated list of reserved courses, plus
 * the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_self_learning.proto.Model_Self_Learning$ReservedCourse;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetReservedCourseListResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 总共在预约的数量
	 */
	@RpcFieldTag(id = 1)
	public long total;

	/**
	 * Reserved courses as a repeated field; the total sits in its own field rather than being
	 * taken from this list's size.
	 */
	@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
	public List<Model_Self_Learning$ReservedCourse> reservedCourse;

	/**
	 * Null until assigned; JSON key "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
