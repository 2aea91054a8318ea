/*
 * Enum of article statuses with numbers 0 to 4, plus UNRECOGNIZED at -1. Gson maps each status
 * through the string form of its number. findByValue turns a number back into a constant, and
 * getValue turns a constant into its number.
 */
package com.welsato.h.model_learning.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Learning$BishenArticleStatus {
	@SerializedName("0")
	BishenArticleStatus_NOT_USED(0),
	@SerializedName("1")
	BishenArticleStatus_PENDING(1),
	@SerializedName("2")
	BishenArticleStatus_DONE(2),
	@SerializedName("3")
	BishenArticleStatus_FAILED(3),
	@SerializedName("4")
	BishenArticleStatus_UNKNOWN(4),
	/**
	 * -1 is a sentinel. findByValue never returns it, and getValue throws for it.
	 */
	UNRECOGNIZED(-1),;

	/**
	 * These repeat the constructor numbers as compile-time constants, so they can serve as switch
	 * case labels where the value field cannot. Each must stay equal to its constant's value.
	 */
	public static final int BishenArticleStatus_DONE_VALUE = 2;
	public static final int BishenArticleStatus_FAILED_VALUE = 3;
	public static final int BishenArticleStatus_NOT_USED_VALUE = 0;
	public static final int BishenArticleStatus_PENDING_VALUE = 1;
	public static final int BishenArticleStatus_UNKNOWN_VALUE = 4;

	public final int value;

	private Model_Learning$BishenArticleStatus(int value) {
		this.value = value;
	}


	/**
	 * Maps the numbers 0 to 4 one-to-one. For example, 3 returns BishenArticleStatus_FAILED, while
	 * -1 or 5 return null rather than UNRECOGNIZED, so callers must check for null.
	 */
	public static Model_Learning$BishenArticleStatus findByValue(int value) {
		switch (value) {
			case 0: return BishenArticleStatus_NOT_USED;
			case 1: return BishenArticleStatus_PENDING;
			case 2: return BishenArticleStatus_DONE;
			case 3: return BishenArticleStatus_FAILED;
			case 4: return BishenArticleStatus_UNKNOWN;
			default: return null;
		}
	}

	/**
	 * Throws for UNRECOGNIZED. The public value field still reads -1 for it without throwing.
	 */
	public final int getValue() {

		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value;
	}

}
