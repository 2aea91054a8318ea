/*
 * Serializable RPC message with two long ids, an int, a name and a class value. Item keeps a
 * repeated list of these in points.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Item$ItemPoint implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public long pointId;
	@RpcFieldTag(id = 2)
	public int minor;
	@RpcFieldTag(id = 3)
	public String name;
	@RpcFieldTag(id = 4)
	public long treeId;
	/**
	 * Gson reads and writes this field under the JSON key "class". That key is a Java keyword, so
	 * it can't be the field name itself.
	 */
	@SerializedName("class")
	@RpcFieldTag(id = 5)
	public int class_;
}
