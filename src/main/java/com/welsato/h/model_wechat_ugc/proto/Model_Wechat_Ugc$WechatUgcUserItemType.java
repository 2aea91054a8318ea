/*
 * Maps the integer codes of a user's item kind to enum constants and back. Gson uses each code's
 * string form as the JSON name, getValue turns a constant into its code and findByValue does the
 * reverse. The numbering differs from WechatUgcItemType, where 2 is the video course kind and a
 * question is 3.
 */
package com.welsato.h.model_wechat_ugc.proto;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum Model_Wechat_Ugc$WechatUgcUserItemType {
  /**
   * <pre>
   *未设置
   * </pre>
   */
  @SerializedName("0")
  WechatUgcUserItemType_NOT_USED(0),
  /**
   * <pre>
   *文章
   * </pre>
   */
  @SerializedName("1")
  WechatUgcUserItemType_ARTICLE(1),
  /**
   * <pre>
   *问题
   * </pre>
   */
  @SerializedName("2")
  WechatUgcUserItemType_QUESTION(2),
  /**
   * <pre>
   *回答
   * </pre>
   */
  @SerializedName("3")
  WechatUgcUserItemType_ANSWER(3),
  /**
   * <pre>
   *想法
   * </pre>
   */
  @SerializedName("4")
  WechatUgcUserItemType_MOMENT(4),
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未设置
   * </pre>
   */
  public static final int WechatUgcUserItemType_NOT_USED_VALUE = 0;
  /**
   * <pre>
   *文章
   * </pre>
   */
  public static final int WechatUgcUserItemType_ARTICLE_VALUE = 1;
  /**
   * <pre>
   *问题
   * </pre>
   */
  public static final int WechatUgcUserItemType_QUESTION_VALUE = 2;
  /**
   * <pre>
   *回答
   * </pre>
   */
  public static final int WechatUgcUserItemType_ANSWER_VALUE = 3;
  /**
   * <pre>
   *想法
   * </pre>
   */
  public static final int WechatUgcUserItemType_MOMENT_VALUE = 4;

  /**
   * Returns the code, e.g. 4 for WechatUgcUserItemType_MOMENT. For UNRECOGNIZED it throws instead.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Codes 0 to 4 map to one constant each. Anything else, including -1, gives null.
   */
  public static Model_Wechat_Ugc$WechatUgcUserItemType findByValue(int value) {
    switch (value) {
      case 0: return WechatUgcUserItemType_NOT_USED;
      case 1: return WechatUgcUserItemType_ARTICLE;
      case 2: return WechatUgcUserItemType_QUESTION;
      case 3: return WechatUgcUserItemType_ANSWER;
      case 4: return WechatUgcUserItemType_MOMENT;
      default: return null;
    }
  }

  /**
   * A direct read yields -1 for UNRECOGNIZED, where getValue throws.
   */
  public final int value;

  private Model_Wechat_Ugc$WechatUgcUserItemType(int value) {
    this.value = value;
  }
}
