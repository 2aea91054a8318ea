/*
 * Wraps a list of Sentence2 example pairs, and that list alone decides equality, hash and text
 * form. A mask-driven constructor lets the no-argument form start with an empty list instead of
 * needing a caller's list.
 */
package app.dict.mapper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语例句
 *
 */
public final class EnglishExampleSentence {
  @NotNull public final List<Sentence2> sentences;

  public EnglishExampleSentence(@NotNull List<Sentence2> sentences) {
    Intrinsics.checkNotNullParameter(sentences, "sentences");
    this.sentences = sentences;
  }

  @NotNull
  public final List<Sentence2> getSentences() {
    return this.sentences;
  }

  // Default-arguments constructor: bit 0 of mask selects an empty list.
  public EnglishExampleSentence(List list, int mask, DefaultConstructorMarker marker) {
    // Only bit 0 of mask is read. When it is set, list is ignored and a new ArrayList is used, so
    // each instance built this way gets its own mutable empty list rather than a shared one.
    this((mask & 1) != 0 ? new ArrayList<>() : list);
  }

  public EnglishExampleSentence() {
    // mask 1 sets bit 0, so the null passed here is discarded and never reaches the null check in
    // the main constructor.
    this(null, 1, null);
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof EnglishExampleSentence) {
        EnglishExampleSentence example = (EnglishExampleSentence) other;
        if (Intrinsics.areEqual(this.sentences, example.sentences)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    List<Sentence2> sentences = this.sentences;
    // An empty list hashes to 1, so two default instances both hash to 1 and compare equal.
    return sentences != null ? sentences.hashCode() : 0;
  }

  @Override
  @NotNull
  public String toString() {
    return "EnglishExampleSentence(sentences=" + this.sentences + ")";
  }
}
