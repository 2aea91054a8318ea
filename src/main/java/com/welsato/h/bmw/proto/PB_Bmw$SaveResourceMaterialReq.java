/*
 * Request to save a list of Model_Bmw$ResourceMaterial items in one call, with the shared base
 * request.
 */
package com.welsato.h.bmw.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.util.List;

@com.bytedance.rpc.annotation.RpcKeep
public final class PB_Bmw$SaveResourceMaterialReq implements java.io.Serializable {

	/**
	 * Tagged REPEATED; a null list and an empty list are distinct Java values here.
	 */
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 1,
		tag = com.bytedance.rpc.annotation.RpcFieldTag.Label.REPEATED
	)
	public List<Model_Bmw$ResourceMaterial> materialList;
	@com.google.gson.annotations.SerializedName("BaseReq")
	@com.bytedance.rpc.annotation.RpcFieldTag(
		id = 255
	)
	public PB_Base$BaseReq baseReq;
	public static final long serialVersionUID = 0L;

}
