/*
 * Request for the next lecture that carries both a single course type and a repeated list of
 * course types, plus the shared base request.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetNextLectureReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 课程类型
	 */
	@RpcFieldTag(id = 1)
	public int courseType;

	/**
	 * 课程类型
	 */
	@RpcFieldTag(id = 2, tag = RpcFieldTag.Label.REPEATED)
	public List<Integer> courseTypes;

	/**
	 * Tag 255, written by Gson as "BaseReq"; null until assigned.
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
