/*
 * Pairs a note with its annotation text and an int start position. PoemSentence uses this same
 * type for both its annotation list and its pinyin list.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 注释项 */
@RpcKeep
public final class Model_Ai_Poem$NoteItem implements Serializable {

  public static final long serialVersionUID = 0L;

  /** 注释 */
  @RpcFieldTag(id = 1)
  public String note;

  /** 标注 */
  @RpcFieldTag(id = 2)
  public String annotation;

  /** 标注开始位置 */
  @RpcFieldTag(id = 3)
  @SerializedName("start_index")
  public int startIndex;
}
