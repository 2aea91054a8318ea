/*
 * Maps the integer codes of a UGC item kind to enum constants and back. Gson reads and writes each
 * constant as its code in string form, getValue gives a constant's code, and findByValue finds the
 * constant for a code.
 */
package com.welsato.h.model_wechat_ugc.proto;

import com.google.gson.annotations.SerializedName;

@com.bytedance.rpc.annotation.RpcKeep
public enum Model_Wechat_Ugc$WechatUgcItemType {
  /**
   * <pre>
   *未使用
   * </pre>
   */
  @SerializedName("0")
  WechatUgcItemType_NOT_USED(0),
  /**
   * <pre>
   *文章
   * </pre>
   */
  @SerializedName("1")
  WechatUgcItemType_ARTICLE(1),
  /**
   * <pre>
   *视频课
   * </pre>
   */
  @SerializedName("2")
  WechatUgcItemType_VIDEO_COURSE(2),
  /**
   * <pre>
   *问题
   * </pre>
   */
  @SerializedName("3")
  WechatUgcItemType_QUESTION(3),
  /**
   * <pre>
   *回答
   * </pre>
   */
  @SerializedName("4")
  WechatUgcItemType_ANSWER(4),
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *未使用
   * </pre>
   */
  public static final int WechatUgcItemType_NOT_USED_VALUE = 0;
  /**
   * <pre>
   *文章
   * </pre>
   */
  public static final int WechatUgcItemType_ARTICLE_VALUE = 1;
  /**
   * <pre>
   *视频课
   * </pre>
   */
  public static final int WechatUgcItemType_VIDEO_COURSE_VALUE = 2;
  /**
   * <pre>
   *问题
   * </pre>
   */
  public static final int WechatUgcItemType_QUESTION_VALUE = 3;
  /**
   * <pre>
   *回答
   * </pre>
   */
  public static final int WechatUgcItemType_ANSWER_VALUE = 4;

  /**
   * Returns the code, e.g. 2 for WechatUgcItemType_VIDEO_COURSE, but throws for UNRECOGNIZED
   * rather than give -1.
   */
  public final int getValue() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Any code outside 0 to 4, such as 5, yields null, so callers must check the result.
   */
  public static Model_Wechat_Ugc$WechatUgcItemType findByValue(int value) {
    switch (value) {
      case 0: return WechatUgcItemType_NOT_USED;
      case 1: return WechatUgcItemType_ARTICLE;
      case 2: return WechatUgcItemType_VIDEO_COURSE;
      case 3: return WechatUgcItemType_QUESTION;
      case 4: return WechatUgcItemType_ANSWER;
      default: return null;
    }
  }

  /**
   * Read directly, this gives -1 for UNRECOGNIZED where getValue would throw.
   */
  public final int value;

  private Model_Wechat_Ugc$WechatUgcItemType(int value) {
    this.value = value;
  }
}
