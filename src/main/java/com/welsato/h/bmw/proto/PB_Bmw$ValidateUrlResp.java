/*
 * Reply to URL validation: a repeated list of result records under tag 1 and the base response
 * under tag 255. The nested HintLevel enum names the int hint levels 0, 1 and 2 and converts
 * between those numbers and its constants.
 */
package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class PB_Bmw$ValidateUrlResp implements Serializable {
  @RpcFieldTag(
      id = 1,
      tag = RpcFieldTag.Label.REPEATED
  )
  public List<ValidateUrlResult> results;

  @RpcFieldTag(
      id = 255
  )
  @SerializedName("BaseResp")
  public PB_Base$BaseResp baseResp;

  public static final long serialVersionUID = 0L;

  @RpcKeep
  public static final class ValidateUrlResult implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public boolean valid;

    @RpcFieldTag(
        id = 2
    )
    public String hint;

    /**
     * Stored as a plain int, not as HintLevel; findByValue turns it into a constant, so 2 gives
     * HintLevel_Error and 5 gives null.
     */
    @RpcFieldTag(
        id = 3
    )
    public int hintLevel;

    public static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public enum HintLevel {
    @SerializedName("0")
    HintLevel_Reserved(0),

    @SerializedName("1")
    HintLevel_Warning(1),

    @SerializedName("2")
    HintLevel_Error(2),

    /**
     * Unlike the three numbered constants it has no SerializedName, and getValue throws for it
     * instead of returning its -1.
     */
    UNRECOGNIZED(-1);

    public static final int HintLevel_Error_VALUE = 2;

    public static final int HintLevel_Reserved_VALUE = 0;

    public static final int HintLevel_Warning_VALUE = 1;

    public final int value;

    private HintLevel(int value) {
      this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2.
     */
    public static HintLevel findByValue(int value) {
      switch (value) {
        default: return null;
        case 0: return HintLevel_Reserved;
        case 1: return HintLevel_Warning;
        case 2: return HintLevel_Error;
      }
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }
  }
}
