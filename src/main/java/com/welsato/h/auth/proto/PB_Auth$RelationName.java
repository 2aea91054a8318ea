/*
 * Relation names with their wire numbers. 0 means no name, 1 to 9 cover the family members and the
 * teacher, 99 is OTHER and 100 is SELF. UNRECOGNIZED is a catch-all.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Auth$RelationName {
	@SerializedName("0")
	NAME_NOT_USED(0),
	@SerializedName("1")
	MOTHER(1),
	@SerializedName("2")
	FATHER(2),
	@SerializedName("3")
	TEACHER(3),
	@SerializedName("4")
	GRANDMA(4),
	@SerializedName("5")
	GRANDPA(5),
	@SerializedName("6")
	M_GRANDMA(6),
	@SerializedName("7")
	M_GRANDPA(7),
	@SerializedName("8")
	AUNT(8),
	@SerializedName("9")
	UNCLE(9),
	/**
	 * The numbers jump from 9 to 99 and then 100, so the codes are not contiguous and cannot serve
	 * as array indexes.
	 */
	@SerializedName("99")
	OTHER(99),
	@SerializedName("100")
	SELF(100),
	/**
	 * Holds -1 only as a marker and has no serialized name; no other constant here uses -1.
	 */
	UNRECOGNIZED(-1),
	;

	public static final int NAME_NOT_USED_VALUE = 0;
	public static final int MOTHER_VALUE = 1;
	public static final int FATHER_VALUE = 2;
	public static final int TEACHER_VALUE = 3;
	public static final int GRANDMA_VALUE = 4;
	public static final int GRANDPA_VALUE = 5;
	public static final int M_GRANDMA_VALUE = 6;
	public static final int M_GRANDPA_VALUE = 7;
	public static final int AUNT_VALUE = 8;
	public static final int UNCLE_VALUE = 9;
	public static final int OTHER_VALUE = 99;
	public static final int SELF_VALUE = 100;

	/**
	 * Throws for UNRECOGNIZED rather than returning -1, so callers must avoid passing it or catch
	 * the exception.
	 */
	public final int getValue() {
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * Maps a wire number back to a constant; for example, 99 gives OTHER. Unlisted numbers such as
	 * 10 or -1 give null, never UNRECOGNIZED.
	 */
	public static PB_Auth$RelationName findByValue(int value) {
		switch (value) {
			case NAME_NOT_USED_VALUE:
				return NAME_NOT_USED;
			case MOTHER_VALUE:
				return MOTHER;
			case FATHER_VALUE:
				return FATHER;
			case TEACHER_VALUE:
				return TEACHER;
			case GRANDMA_VALUE:
				return GRANDMA;
			case GRANDPA_VALUE:
				return GRANDPA;
			case M_GRANDMA_VALUE:
				return M_GRANDMA;
			case M_GRANDPA_VALUE:
				return M_GRANDPA;
			case AUNT_VALUE:
				return AUNT;
			case UNCLE_VALUE:
				return UNCLE;
			case OTHER_VALUE:
				return OTHER;
			case SELF_VALUE:
				return SELF;
			default:
				return null;
		}
	}

	public final int value;

	PB_Auth$RelationName(int value) {
		this.value = value;
	}
}
