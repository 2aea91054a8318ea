/*
 * Serializable RPC message with three String fields and two numeric type fields, an int and a
 * long. Item holds one in aiSolve, next to a separate enableAISolve flag.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemAISolve implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public String fullUrl;
	@RpcFieldTag(id = 2)
	public String payload;
	@RpcFieldTag(id = 3)
	public String content;
	@RpcFieldTag(id = 4)
	public int aiSolveType;
	@RpcFieldTag(id = 5)
	public long secondItemType;
}
