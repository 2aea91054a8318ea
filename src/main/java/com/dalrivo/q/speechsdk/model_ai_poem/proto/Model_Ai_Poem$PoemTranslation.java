/*
 * One content/translation text pair. PoemItemDetail holds a list of these as translations,
 * separate from the per-sentence translation field in PoemSentence.
 */
package com.dalrivo.q.speechsdk.model_ai_poem.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Ai_Poem$PoemTranslation implements Serializable {

  public static final long serialVersionUID = 0L;

  @RpcFieldTag(id = 1)
  public String content;

  @RpcFieldTag(id = 2)
  public String translation;
}
