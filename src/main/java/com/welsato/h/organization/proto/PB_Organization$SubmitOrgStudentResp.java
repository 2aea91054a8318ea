/*
 * Response to saving a student record; it returns nothing beyond the common response header, so
 * success or failure must be read there.
 */
package com.welsato.h.organization.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_Organization$SubmitOrgStudentResp implements Serializable {

	@RpcFieldTag(
		id = 255
	)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public static final long serialVersionUID = 0L;
}
