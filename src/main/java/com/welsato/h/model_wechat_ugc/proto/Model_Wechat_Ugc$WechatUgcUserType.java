/*
 * Maps the integer codes of a user kind, which turn on whether a lamp is bound, to enum constants
 * and back. Gson serializes each constant as its code in string form, getValue reads a constant's
 * code, and findByValue resolves a code to its constant.
 */
package com.welsato.h.model_wechat_ugc.proto;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum Model_Wechat_Ugc$WechatUgcUserType {
  /**
   * <pre>
   *默认
   * </pre>
   */
  @SerializedName("0")
  WechatUgcUserType_DEFAULT(0),
  /**
   * <pre>
   *绑定了台灯
   * </pre>
   */
  @SerializedName("1")
  WechatUgcUserType_BIND_LAMP(1),
  /**
   * <pre>
   *未绑定台灯
   * </pre>
   */
  @SerializedName("2")
  WechatUgcUserType_NOT_BIND_LAMP(2),
  /**
   * <pre>
   *绑定台灯的新用户
   * </pre>
   */
  @SerializedName("3")
  WechatUgcUserType_BIND_LAMP_NEW_USER(3),
  /**
   * <pre>
   *AI课程用户
   * </pre>
   */
  @SerializedName("4")
  WechatUgcUserType_AI_COURSE_USER(4),
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *默认
   * </pre>
   */
  public static final int WechatUgcUserType_DEFAULT_VALUE = 0;
  /**
   * <pre>
   *绑定了台灯
   * </pre>
   */
  public static final int WechatUgcUserType_BIND_LAMP_VALUE = 1;
  /**
   * <pre>
   *未绑定台灯
   * </pre>
   */
  public static final int WechatUgcUserType_NOT_BIND_LAMP_VALUE = 2;
  /**
   * <pre>
   *绑定台灯的新用户
   * </pre>
   */
  public static final int WechatUgcUserType_BIND_LAMP_NEW_USER_VALUE = 3;
  /**
   * <pre>
   *AI课程用户
   * </pre>
   */
  public static final int WechatUgcUserType_AI_COURSE_USER_VALUE = 4;

  /**
   * Gives the code, e.g. 3 for WechatUgcUserType_BIND_LAMP_NEW_USER. UNRECOGNIZED throws instead
   * of returning -1.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Returns null for codes outside 0 to 4, such as 7, so the caller handles the missing case.
   */
  public static Model_Wechat_Ugc$WechatUgcUserType findByValue(int value) {
    switch (value) {
      case 0: return WechatUgcUserType_DEFAULT;
      case 1: return WechatUgcUserType_BIND_LAMP;
      case 2: return WechatUgcUserType_NOT_BIND_LAMP;
      case 3: return WechatUgcUserType_BIND_LAMP_NEW_USER;
      case 4: return WechatUgcUserType_AI_COURSE_USER;
      default: return null;
    }
  }

  /**
   * Reading this field directly gives -1 for UNRECOGNIZED, unlike getValue.
   */
  public final int value;

  private Model_Wechat_Ugc$WechatUgcUserType(int value) {
    this.value = value;
  }
}
