/*
 * Request naming the homework ids whose audit-failure reasons are wanted; the ids travel as a
 * repeated list of longs, next to the base request.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Pb_Self_Learning$GetAuditFailedReasonsReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 作业id集合
	 */
	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Long> homeworkIds;

	/**
	 * Serialized by Gson as "BaseReq".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
