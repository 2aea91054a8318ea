/*
 * Response that lists, in milliseconds, the day stamps on which the student had self-study within
 * the requested range, plus the shared base response.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$ExistStudentTorneLorStatByTimeResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 存在自学的某天日期时间戳
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Long> existDayStampMSecs;

	/**
	 * Null until assigned; Gson maps it to the JSON key "BaseResp".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
