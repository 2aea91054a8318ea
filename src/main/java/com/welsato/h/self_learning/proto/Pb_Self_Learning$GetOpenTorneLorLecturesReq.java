/*
 * Request asking whether open lectures exist, with a flag to skip filtering by grade; the flag
 * defaults to false when not set.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$GetOpenTorneLorLecturesReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 是否不根据年级过滤
	 */
	@RpcFieldTag(id = 1)
	public boolean ignoreGrade;

	/**
	 * Tag 255, JSON key "BaseReq".
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
