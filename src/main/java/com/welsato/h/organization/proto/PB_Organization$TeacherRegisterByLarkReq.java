/*
 * Request that registers a teacher from an authorization code; besides the shared header, it sends
 * only that code string under tag 1.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 通过飞书认证code注册老师
 */
@RpcKeep
public final class PB_Organization$TeacherRegisterByLarkReq implements Serializable {

	/**
	 * Shared header, JSON key BaseReq.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 飞书认证code
	 */
	@RpcFieldTag(
		id = 1
	)
	public String authCode;

	public static final long serialVersionUID = 0L;
}
