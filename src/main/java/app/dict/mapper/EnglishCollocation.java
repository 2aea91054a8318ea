/*
 * Holds a collocation text and its list of interpretation strings in final fields, after rejecting
 * null arguments. equals, hashCode and toString all combine both fields, and the list is compared
 * element by element. The list is stored as passed in, so changing it later also changes this
 * object's equality and hash.
 */
package app.dict.mapper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语搭配
 *
 */
public final class EnglishCollocation {
  @NotNull public final String content;

  @NotNull public final List<String> interprets;

  public EnglishCollocation(@NotNull String content, @NotNull List<String> interprets) {
    // checkNotNullParameter throws when a caller passes null, so neither field is ever null once
    // the object exists.
    Intrinsics.checkNotNullParameter(content, "content");
    Intrinsics.checkNotNullParameter(interprets, "interprets");

    this.content = content;
    this.interprets = interprets;
  }

  @NotNull
  public final String getContent() {
    return this.content;
  }

  @NotNull
  public final List<String> getInterprets() {
    return this.interprets;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof EnglishCollocation) {
        EnglishCollocation collocation = (EnglishCollocation) other;
        if (Intrinsics.areEqual(this.content, collocation.content)
            && Intrinsics.areEqual(this.interprets, collocation.interprets)) {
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
    // Example: content "a" (hash 97) with an empty list (hash 1) gives 97*31+1 = 3008.
    int result = (content != null ? content.hashCode() : 0) * 31;
    List<String> interprets = this.interprets;
    return result + (interprets != null ? interprets.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    return "EnglishCollocation(content=" + this.content + ", interprets=" + this.interprets + ")";
  }
}
