/*
 * Pairs a word form with a status label, both non-null strings in final fields. equals and
 * hashCode use both, so the same form under two different labels gives two distinct variants.
 */
package app.dict.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语变形
 *
 */
public final class EnglishVariant {
  @NotNull public final String word;
  @NotNull public final String statusLabel;

  @NotNull
  public final String getStatusLabel() {
    return this.statusLabel;
  }

  @NotNull
  public final String getWord() {
    return this.word;
  }

  public EnglishVariant(@NotNull String word, @NotNull String statusLabel) {
    // checkNotNullParameter throws on a null argument, so neither field can be null after
    // construction.
    Intrinsics.checkNotNullParameter(word, "word");
    Intrinsics.checkNotNullParameter(statusLabel, "statusLabel");
    this.word = word;
    this.statusLabel = statusLabel;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof EnglishVariant) {
        EnglishVariant variant = (EnglishVariant) other;
        if (Intrinsics.areEqual(this.word, variant.word)
            && Intrinsics.areEqual(this.statusLabel, variant.statusLabel)) {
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
    String word = this.word;
    // Example: word "a" (97) and label "b" (98) hash to 97*31+98 = 3105. Swapping them gives
    // 98*31+97 = 3135, so field order matters.
    int result = (word != null ? word.hashCode() : 0) * 31;
    String statusLabel = this.statusLabel;
    return result + (statusLabel != null ? statusLabel.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    return "EnglishVariant(word=" + this.word + ", statusLabel=" + this.statusLabel + ")";
  }
}
