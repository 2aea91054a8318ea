/*
 * Request that carries only a classroom id; unlike most requests here it has no base request
 * field.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$ExitElectModeStudentReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 教室id
	 */
	@RpcFieldTag(id = 1)
	public long roomId;
}
