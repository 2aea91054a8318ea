/*
 * Maps a poem sentence to its content text for the one-line-per-sentence body. The content is
 * returned unchanged, and the line breaks come only from the "\n" separator passed to
 * joinToString.
 */
package com.fenrozo.business.valnetro.poem.fragment;

import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem$PoemSentence;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SentenceLineMapper extends Lambda<CharSequence>
  implements Function1<Model_Ai_Poem$PoemSentence, CharSequence>
{
  public static final SentenceLineMapper INSTANCE = new SentenceLineMapper();

  public SentenceLineMapper()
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
