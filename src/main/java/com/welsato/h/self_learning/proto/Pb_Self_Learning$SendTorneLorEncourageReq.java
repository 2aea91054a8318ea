package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Sends an encouragement to a classmate in a study room. No caller shows the wire tags: the fields
 * are numbered in declaration order.
 */
@RpcKeep
public final class Pb_Self_Learning$SendTorneLorEncourageReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * The user who is encouraged.
	 */
	@RpcFieldTag(id = 1)
	public long toUserId;

	/**
	 * The study room both are in.
	 */
	@RpcFieldTag(id = 2)
	public long roomId;
}
