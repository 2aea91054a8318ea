/*
 * Full poem record for a detail view. It holds the id, title, dynasty and poem type, the sentence
 * list with each line's notes, the embedded author, one media entry, an nlg block, and a list of
 * content/translation pairs with the translation author's name. Field ids run 1 to 7, then 9, 101
 * and 102. translations is declared last but uses id 9, so code order and id order have to be read
 * separately.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$Media;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm$NlgInfoV2;

import java.io.Serializable;
import java.util.List;

/**
 * A new field needs an id that is not already taken here: 1–7, 9, 101 and 102 are in use.
 */
@RpcKeep
public final class Model_Ai_Poem$PoemItemDetail implements Serializable {

  public static final long serialVersionUID = 0L;

  /** 诗词 id */
  @RpcFieldTag(id = 1)
  public long id;

  /** 名称 */
  @RpcFieldTag(id = 2)
  public String title;

  /** 朝代 */
  @RpcFieldTag(id = 3)
  public String dynasty;

  /** 诗句及注释列表 */
  @RpcFieldTag(id = 4, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Ai_Poem$PoemSentence> sentences;

  /** 诗词作者 */
  @RpcFieldTag(id = 5)
  @SerializedName("author_info")
  public Model_Ai_Poem$PoemAuthor authorInfo;

  /** 媒体信息 */
  @RpcFieldTag(id = 6)
  @SerializedName("media_info")
  public ModelAiComm$Media mediaInfo;

  /** 诗词类型 */
  @RpcFieldTag(id = 7)
  @SerializedName("poem_type")
  public String poemType;

  /** nlg 信息 */
  @RpcFieldTag(id = 101)
  public ModelAiComm$NlgInfoV2 nlg;

  /** 翻译作者 */
  @RpcFieldTag(id = 102)
  @SerializedName("translation_author_name")
  public String translationAuthorName;

  /** 多翻译 */
  @RpcFieldTag(id = 9, tag = RpcFieldTag.Label.REPEATED)
  public List<Model_Ai_Poem$PoemTranslation> translations;
}
