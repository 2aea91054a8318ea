package com.welsato.h.model_tutor.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum Model_Tutor$OrderType {
  @SerializedName("0")
  OrderType_Normal(0),
  @SerializedName("10")
  OrderType_SearchResultUnderstand(10),
  UNRECOGNIZED(-1)
  ;

  public static final int OrderType_Normal_VALUE = 0;

  public static final int OrderType_SearchResultUnderstand_VALUE = 10;

  public final int value;

  Model_Tutor$OrderType(int value) {
    this.value = value;
  }

  /**
   * @return The enum numeric value on the wire.
   */
  public final int getValue() {
    // UNRECOGNIZED has no wire number, so this throws rather than returning its -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return this.value;
  }

  /**
   *
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Model_Tutor$OrderType findByValue(int value) {
    // Only 0 and 10 map; every other number, -1 included, gives null, never UNRECOGNIZED.
    switch (value) {
      case 0: {
        return OrderType_Normal;
      }
      case 10: {
        return OrderType_SearchResultUnderstand;
      }
      default: {
        return null;
      }
    }
  }
}
