/*
 * Holds one sense of a word as three non-null strings: a property value, a display label and an
 * interpretation. All three take part in equals, hashCode and toString. Only the label and
 * interpretation have getters, so property is read through its public field.
 */
package app.dict.mapper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * 英语词性和释义
 *
 */
public final class EnglishPropertyAndInterpret {
  @NotNull public final String property;
  @NotNull public final String propertyLabel;
  @NotNull public final String interpret;

  @NotNull
  public final String getInterpret() {
    return this.interpret;
  }

  @NotNull
  public final String getPropertyLabel() {
    return this.propertyLabel;
  }

  public EnglishPropertyAndInterpret(
      @NotNull String property, @NotNull String propertyLabel, @NotNull String interpret) {
    // Each check throws on a null argument, so no partly filled object can escape the constructor.
    Intrinsics.checkNotNullParameter(property, "property");
    Intrinsics.checkNotNullParameter(propertyLabel, "propertyLabel");
    Intrinsics.checkNotNullParameter(interpret, "interpret");
    this.property = property;
    this.propertyLabel = propertyLabel;
    this.interpret = interpret;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof EnglishPropertyAndInterpret) {
        EnglishPropertyAndInterpret entry = (EnglishPropertyAndInterpret) other;
        // Entries are equal only when all three strings match, so two entries that differ only in
        // property count as distinct.
        if (Intrinsics.areEqual(this.property, entry.property)
            && Intrinsics.areEqual(this.propertyLabel, entry.propertyLabel)
            && Intrinsics.areEqual(this.interpret, entry.interpret)) {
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
    String property = this.property;
    // Example: ("a", "b", "c") hashes to ((97*31+98)*31)+99 = 96354, and reordering the fields
    // changes the result.
    int result = (property != null ? property.hashCode() : 0) * 31;
    String text = this.propertyLabel;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.interpret;
    return result + (text != null ? text.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    return "EnglishPropertyAndInterpret(property="
        + this.property
        + ", propertyLabel="
        + this.propertyLabel
        + ", interpret="
        + this.interpret
        + ")";
  }
}
