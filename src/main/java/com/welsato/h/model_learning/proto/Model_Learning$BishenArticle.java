/*
 * Serializable RPC message for one article record. It holds a long articleId and a String
 * bishenArticleId, a title and subtitle, an int status, a long createTime and a report URL string.
 */
package com.welsato.h.model_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Learning$BishenArticle implements Serializable {
	public static final long serialVersionUID = 0L;
	@RpcFieldTag(id = 1)
	public long articleId;
	@RpcFieldTag(id = 2)
	public String title;
	/**
	 * A plain int, not the BishenArticleStatus enum. That enum's findByValue turns 0 to 4 into a
	 * constant and any other number into null.
	 */
	@RpcFieldTag(id = 3)
	public int status;
	@RpcFieldTag(id = 4)
	public long createTime;
	@RpcFieldTag(id = 5)
	public String subTitle;
	@RpcFieldTag(id = 6)
	public String reportUrl;
	@RpcFieldTag(id = 7)
	public String bishenArticleId;
}
