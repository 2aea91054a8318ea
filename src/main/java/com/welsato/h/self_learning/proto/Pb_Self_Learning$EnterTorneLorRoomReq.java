/*
 * Request message for entering a classroom by lecture id, with the shared base request attached.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * 进教室请求
 */
@RpcKeep
public final class Pb_Self_Learning$EnterTorneLorRoomReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 课节ID
	 */
	@RpcFieldTag(id = 1)
	public long lectureId;

	/**
	 * Gson writes this field under the JSON key "BaseReq" instead of the Java field name.
	 */
	@RpcFieldTag(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;
}
