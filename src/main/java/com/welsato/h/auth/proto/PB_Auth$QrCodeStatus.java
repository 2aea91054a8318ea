/*
 * QR code login states with their wire numbers. RESERVED through CONFIRMED use 0 to 3, while
 * SCAN_FAILED, QRCODE_EXPIRED and ALREADY_SCANNED use -1 to -3. UNRECOGNIZED serves as a
 * catch-all.
 */
package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum PB_Auth$QrCodeStatus {
	@SerializedName("0")
	RESERVED(0),
	@SerializedName("1")
	NEW(1),
	@SerializedName("2")
	SCANNED(2),
	@SerializedName("3")
	CONFIRMED(3),
	@SerializedName("-1")
	SCAN_FAILED(-1),
	@SerializedName("-2")
	QRCODE_EXPIRED(-2),
	@SerializedName("-3")
	ALREADY_SCANNED(-3),
	/**
	 * Shares -1 with SCAN_FAILED but has no serialized name. getValue refuses it, and
	 * findByValue(-1) returns SCAN_FAILED, so lookup never produces this constant.
	 */
	UNRECOGNIZED(-1),
	;

	public static final int RESERVED_VALUE = 0;
	public static final int NEW_VALUE = 1;
	public static final int SCANNED_VALUE = 2;
	public static final int CONFIRMED_VALUE = 3;
	public static final int SCAN_FAILED_VALUE = -1;
	public static final int QRCODE_EXPIRED_VALUE = -2;
	public static final int ALREADY_SCANNED_VALUE = -3;

	public final int getValue() {
		if (this == UNRECOGNIZED) {
			throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
		}
		return value;
	}

	/**
	 * Unlisted numbers such as 4 or -4 return null.
	 */
	public static PB_Auth$QrCodeStatus findByValue(int value) {
		switch (value) {
			case RESERVED_VALUE:
				return RESERVED;
			case NEW_VALUE:
				return NEW;
			case SCANNED_VALUE:
				return SCANNED;
			case CONFIRMED_VALUE:
				return CONFIRMED;
			case SCAN_FAILED_VALUE:
				return SCAN_FAILED;
			case QRCODE_EXPIRED_VALUE:
				return QRCODE_EXPIRED;
			case ALREADY_SCANNED_VALUE:
				return ALREADY_SCANNED;
			default:
				return null;
		}
	}

	public final int value;

	PB_Auth$QrCodeStatus(int value) {
		this.value = value;
	}
}
