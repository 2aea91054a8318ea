/*
 * Serializable RPC message holding four public int fields, x, y, w and h, tagged 1 to 4; OcrResult
 * carries a repeated list of these.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$Chart implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public int x;
	@RpcFieldTag(id = 2)
	public int y;
	@RpcFieldTag(id = 3)
	public int w;
	@RpcFieldTag(id = 4)
	public int h;
}
