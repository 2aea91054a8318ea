/*
 * Counts behind list filters: VIP, to-be-commented, commented, pending-audit and audit-failed
 * totals, each a long that reads 0 when unset.
 */
package com.welsato.h.self_learning.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Pb_Self_Learning$FilterCountInfo implements Serializable {
	/**
	 * Field tags in this message begin at 3, not 1.
	 */
	public static final long serialVersionUID = 0L;

	/**
	 * VIP数量
	 */
	@RpcFieldTag(id = 3)
	public long vipCount;

	/**
	 * 待点评数量
	 */
	@RpcFieldTag(id = 4)
	public long toBeCommentedCount;

	/**
	 * 已点评数量
	 */
	@RpcFieldTag(id = 5)
	public long commentedCount;

	/**
	 * 待审核数量
	 */
	@RpcFieldTag(id = 6)
	public long pendingCount;

	/**
	 * 审核失败数量
	 */
	@RpcFieldTag(id = 7)
	public long auditFailedCount;
}
