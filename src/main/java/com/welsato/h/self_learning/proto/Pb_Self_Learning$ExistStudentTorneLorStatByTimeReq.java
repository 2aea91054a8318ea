/*
 * Request for one student and a date range, given as millisecond day stamps, whose matching
 * response lists the days on which self-study took place; each long defaults to 0 when not set.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$ExistStudentTorneLorStatByTimeReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 学生id
	 */
	@RpcFieldTag(id = 1)
	public long deviceUserId;

	/**
	 * 开始时间（日期）
	 */
	@RpcFieldTag(id = 2)
	public long startDayStampMSec;

	/**
	 * 结束时间（日期）
	 */
	@RpcFieldTag(id = 3)
	public long endDayStampMSec;

	/**
	 * Base request kept under tag 255 and written by Gson as "BaseReq".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
