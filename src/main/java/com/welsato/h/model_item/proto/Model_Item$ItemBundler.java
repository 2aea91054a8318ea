/*
 * Serializable RPC message of four String fields tagged 1 to 4, held by Item.bundler.
 * StructQuestion has content, hint and remark fields of the same names.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemBundler implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public String content;
	@RpcFieldTag(id = 2)
	public String answer;
	@RpcFieldTag(id = 3)
	public String hint;
	@RpcFieldTag(id = 4)
	public String remark;
}
