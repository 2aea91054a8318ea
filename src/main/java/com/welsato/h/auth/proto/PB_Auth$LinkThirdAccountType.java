/*
 * Third-party account types with their wire numbers, plus UNRECOGNIZED as a catch-all for values
 * the lookup switch does not know.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

/* Enums */

@RpcKeep
public enum PB_Auth$LinkThirdAccountType {
	@SerializedName("0")
	THIRD_ACCOUNT_NOT_USED(0),
	@SerializedName("1")
	QINGBEI_STUDENT(1),
	UNRECOGNIZED(-1),
	;

	public static final int THIRD_ACCOUNT_NOT_USED_VALUE = 0;
	public static final int QINGBEI_STUDENT_VALUE = 1;

	/**
	 * UNRECOGNIZED's -1 is not a real code, so asking for it throws.
	 */
	public final int getValue() {
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * Any number other than 0 or 1 yields null, never UNRECOGNIZED; findByValue(5) is null.
	 */
	public static PB_Auth$LinkThirdAccountType findByValue(int value) {
		switch (value) {
			case THIRD_ACCOUNT_NOT_USED_VALUE:
				return THIRD_ACCOUNT_NOT_USED;
			case QINGBEI_STUDENT_VALUE:
				return QINGBEI_STUDENT;
			default:
				return null;
		}
	}

	public final int value;

	PB_Auth$LinkThirdAccountType(int value) {
		this.value = value;
	}
}
