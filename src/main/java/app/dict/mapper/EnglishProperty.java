/*
 * Pairs a part-of-speech type string with its list of interpretation strings in final fields,
 * rejecting null arguments. equals, hashCode and toString all combine both fields, with the list
 * compared element by element.
 */
package app.dict.mapper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语词性
 *
 */
public final class EnglishProperty {
  @NotNull public final String type;

  @NotNull public final List<String> interprets;

  public EnglishProperty(@NotNull String type, @NotNull List<String> interprets) {
    // Either null argument throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(interprets, "interprets");

    this.type = type;
    // The list is kept as passed, so later changes to it change this object's equality and hash.
    this.interprets = interprets;
  }

  @NotNull
  public final List<String> getInterprets() {
    return this.interprets;
  }

  @NotNull
  public final String getType() {
    return this.type;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof EnglishProperty) {
        EnglishProperty property = (EnglishProperty) other;
        if (Intrinsics.areEqual(this.type, property.type)
            && Intrinsics.areEqual(this.interprets, property.interprets)) {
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
    String type = this.type;
    // Example: type "n" (hash 110) with an empty list (hash 1) gives 110*31+1 = 3411.
    int result = (type != null ? type.hashCode() : 0) * 31;
    List<String> interprets = this.interprets;
    return result + (interprets != null ? interprets.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    return "EnglishProperty(type=" + this.type + ", interprets=" + this.interprets + ")";
  }
}
