/*
 * Serializable RPC message for one field of an item: an int type, a title, content, a
 * String-to-String map and a list of String tags. Item keeps a repeated list of these.
 */
package com.welsato.h.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public final class Model_Item$ItemField implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public int fieldType;
	@RpcFieldTag(id = 2)
	public String fieldTitle;
	/**
	 * Tag 3 is unused, so ids jump from 2 to 4.
	 */
	@RpcFieldTag(id = 4)
	public String content;
	/**
	 * A Map with no REPEATED label, unlike the list below.
	 */
	@RpcFieldTag(id = 5)
	public Map<String, String> extra;
	@RpcFieldTag(id = 6, tag = RpcFieldTag.Label.REPEATED)
	public List<String> tags;
}
