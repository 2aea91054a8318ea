/*
 * Request to save a teacher record with two switches: whether this creates or edits the teacher,
 * and whether the server should send a text message. Both booleans start false, so a request that
 * sets neither edits without messaging.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_organization.proto.Model_Organization$OrgTeacher;

import java.io.Serializable;

/**
 * 编辑/更新老师
 */
@RpcKeep
public final class PB_Organization$SubmitOrgTeacherReq implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * 老师信息
	 */
	@RpcFieldTag(
		id = 1
	)
	public Model_Organization$OrgTeacher teacher;

	/**
	 * 是否为新建，true为新建，false为编辑
	 */
	@RpcFieldTag(
		id = 2
	)
	public boolean isCreate;

	/**
	 * 是否需要发短信
	 */
	@RpcFieldTag(
		id = 3
	)
	public boolean needSendSms;

	public static final long serialVersionUID = 0L;
}
