/*
 * Short poem summary for listings: id, title, dynasty, author name, first sentence and poem type.
 * It shares id, title, dynasty and poem_type with PoemItemDetail, but carries the poet as a plain
 * author_name string instead of an author object, and has no sentences or media.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Poem$PoemItemPreview implements Serializable {

  public static final long serialVersionUID = 0L;

  /** id */
  @RpcFieldTag(id = 1)
  public long id;

  /** 标题 */
  @RpcFieldTag(id = 2)
  public String title;

  /** 朝代 */
  @RpcFieldTag(id = 3)
  public String dynasty;

  /** 诗人 */
  @RpcFieldTag(id = 4)
  @SerializedName("author_name")
  public String authorName;

  /** 第一句 */
  @RpcFieldTag(id = 5)
  @SerializedName("first_sentence")
  public String firstSentence;

  /** 诗词类型 */
  @RpcFieldTag(id = 6)
  @SerializedName("poem_type")
  public String poemType;
}
