/*
 * Holds one example sentence and its translation as non-null strings in final fields. Equality and
 * hash combine both fields, and EnglishExampleSentence keeps lists of these pairs.
 */
package app.dict.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 句子
 *
 */
public final class Sentence2 {
  @NotNull public final String content;

  @NotNull public final String translation;

  public Sentence2(@NotNull String content, @NotNull String translation) {
    // Either null argument throws, so both strings are present once the object is built.
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(translation, "translation");

    this.content = content;
    this.translation = translation;
  }

  @NotNull
  public final String getContent() {
    return this.content;
  }

  @NotNull
  public final String getTranslation() {
    return this.translation;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof Sentence2) {
        Sentence2 sentence = (Sentence2) other;
        if (Intrinsics.areEqual(this.content, sentence.content)
            && Intrinsics.areEqual(this.translation, sentence.translation)) {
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
    String content = this.content;
    // Example: content "a" (97) with an empty translation (0) hashes to 97*31+0 = 3007.
    int result = (content != null ? content.hashCode() : 0) * 31;
    String translation = this.translation;
    return result + (translation != null ? translation.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    // The printed prefix is "Sentence(", so searching logs for the class name Sentence2 will not
    // find this output.
    return "Sentence(content=" + this.content + ", translation=" + this.translation + ")";
  }
}
