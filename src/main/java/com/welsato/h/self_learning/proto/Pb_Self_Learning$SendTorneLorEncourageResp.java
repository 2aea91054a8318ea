package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * The answer to an encouragement. The caller reads status: 1 sent, 4 the classmate's app is too
 * old to receive it; 2 and 3 end without a message. No caller shows its tag: status is numbered 1.
 */
@RpcKeep
public final class Pb_Self_Learning$SendTorneLorEncourageResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@RpcFieldTag(id = 1)
	public int status;

	@RpcFieldTag(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;
}
