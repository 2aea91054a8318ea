/*
 * Request to save the editor list for a resource, identified by an int type and a string
 * relatedId.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceEditorsReq implements java.io.Serializable {

	/**
	 * Defaults to 0 when a caller does not set it.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1
	)
	public int type;
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 2
	)
	public String relatedId;
	/**
	 * A repeated field of plain strings, one per editor.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 3,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<String> editors;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
