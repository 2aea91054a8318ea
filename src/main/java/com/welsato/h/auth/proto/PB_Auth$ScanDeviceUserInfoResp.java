/*
 * Reply holding a repeated list of PB_Auth$DeviceUserInfo entries and the base response. The field
 * starts null, and nothing in this class replaces it with an empty list.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Auth$ScanDeviceUserInfoResp implements Serializable {

	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1, tag = RpcFieldTag.Label.REPEATED)
	public List<PB_Auth$DeviceUserInfo> deviceUserInfos;
	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

}
