/*
 * Request to register the caller as a teacher in an organization, keyed by a registration id, with
 * a login flag that stays false unless set.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 以老师身份注册到机构
 */
@RpcKeep
public final class PB_Organization$TeacherRegisterReq implements Serializable {

	/**
	 * Shared header, JSON key BaseReq.
	 */
	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 注册id
	 */
	@RpcFieldTag(
		id = 1
	)
	public long registerId;

	/**
	 * 是否为登录
	 */
	@RpcFieldTag(
		id = 2
	)
	public boolean isLogin;

	public static final long serialVersionUID = 0L;
}
