/*
 * Describes one playable video: URL, definition, a float duration, cover image, a platform number,
 * the author's name and avatar, a gid and an autoPlay flag. platform is stored as a raw int. The
 * nested Platform enum converts between numbers and constants: findByValue maps a number to a
 * constant, and getValue maps a constant back to its number.
 */
package com.dalrivo.q.speechsdk.model_ai_video.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Video$Video implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public String url;

  @RpcFieldTag(id = 2)
  public String definition;

  @RpcFieldTag(id = 3)
  public float duration;

  @RpcFieldTag(id = 4)
  @SerializedName("cover_img")
  public String coverImg;

  @RpcFieldTag(id = 5)
  public int platform;

  @RpcFieldTag(id = 6)
  public Author author;

  @RpcFieldTag(id = 7)
  public String gid;

  /**
   * autoPlay has no SerializedName, so Gson keeps the camelCase key, unlike cover_img and
   * user_name.
   */
  @RpcFieldTag(id = 8)
  public boolean autoPlay;

  @RpcKeep
  public static final class Author implements Serializable {

    public static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @SerializedName("user_name")
    public String userName;

    @RpcFieldTag(id = 2)
    public String avatar;
  }

  /** Protobuf enum {@code Video.Platform} */
  @RpcKeep
  public enum Platform {@SerializedName("0")
    UNKNOWN(0),
    @SerializedName("1")
    XIGUA(1),
    @SerializedName("2")
    DOUYIN(2),
    @SerializedName("3")
    SEARCH(3),
    /**
     * UNRECOGNIZED carries -1 and has no JSON name. findByValue never returns it, and getValue
     * throws for it, though the public value field still reads -1.
     */
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_VALUE = 0;

    public static final int XIGUA_VALUE = 1;

    public static final int DOUYIN_VALUE = 2;

    public static final int SEARCH_VALUE = 3;

	public final int value;

    Platform(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      } else {
        return value;
      }
    }

    /**
     * Maps 0–3 to their constants, so findByValue(2) gives DOUYIN. Any other number, including -1,
     * gives null rather than UNRECOGNIZED, so the result must be checked for null.
     */
    public static Platform findByValue(int value) {
      switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return XIGUA;
        case 2:
          return DOUYIN;
        case 3:
          return SEARCH;
        default:
          return null;
      }
    }
  }
}
