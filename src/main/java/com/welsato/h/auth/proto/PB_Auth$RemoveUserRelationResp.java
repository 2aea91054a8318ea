/*
 * Reply to the relation removal request. failParentUserIds is a repeated list of parent ids
 * reported back as failed, followed by the base response.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Auth$RemoveUserRelationResp implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<Long> failParentUserIds;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
