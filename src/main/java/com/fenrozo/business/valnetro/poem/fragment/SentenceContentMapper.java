/*
 * Maps a poem sentence to its content text; PoemDetailFragment uses it to join long sentences into
 * one unbroken string. It returns the content unchanged and fails the not-null check when the
 * content is null.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemSentence;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SentenceContentMapper extends Lambda<CharSequence>
  implements Function1<Model_Ai_Poem$PoemSentence, CharSequence>
{
  public static final SentenceContentMapper INSTANCE = new SentenceContentMapper();

  public SentenceContentMapper()
  {
    super(1);
  }

  @Override
  @NotNull
  public final CharSequence invoke(Model_Ai_Poem$PoemSentence sentence)
  {
    String content = sentence.content;
    Intrinsics.checkExpressionValueIsNotNull(content, "it.content");
    return content;
  }
}
