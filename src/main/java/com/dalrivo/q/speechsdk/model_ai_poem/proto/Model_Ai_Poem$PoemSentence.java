/*
 * One line of a poem with its translation, the note items attached to it, the word positions to
 * highlight, and a pinyin list.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$WordPosition;

import java.io.Serializable;
import java.util.List;

/** 诗句及注释 */
@RpcKeep
public final class Model_Ai_Poem$PoemSentence implements Serializable {

  public static final long serialVersionUID = 0L;

  /** 内容 */
  @RpcFieldTag(id = 1)
  public String content;

  /** 翻译 */
  @RpcFieldTag(id = 2)
  public String translation;

  /** 注释列表 */
  @RpcFieldTag(id = 3, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Ai_Poem$NoteItem> annotation;

  /** 需高亮的多个位置 */
  @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
  @SerializedName("highlight_words")
  public List<ModelAiComm$WordPosition> highlightWords;

  /**
   * pinyin reuses NoteItem, so each entry has note, annotation and startIndex just like the
   * annotation list. Only the list an entry sits in tells the two apart.
   */
  @RpcFieldTag(id = 5, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Ai_Poem$NoteItem> pinyin;
}
