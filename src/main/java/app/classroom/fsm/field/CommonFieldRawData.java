/*
 * Carries an undecoded TalsaVio that a decoder's encode step produces and its decode step
 * consumes. Equality and hashing are value-based on that one field.
 */
package app.classroom.fsm.field;

import edu.drariza.common.TalsaVio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps one raw TalsaVio taken from a full state. matches and equals agree, and both compare only
 * the wrapped field.
 */
public final class CommonFieldRawData implements RawFieldData {
  @NotNull public final TalsaVio field;

  public CommonFieldRawData(@NotNull TalsaVio field) {
    this.field = field;
  }

  @NotNull
  public final TalsaVio getField() {
    return this.field;
  }

  @Override
  public boolean matches(@Nullable Object other) {
    // Returns false for null or for any argument that is not a CommonFieldRawData; otherwise it
    // compares the wrapped fields null-safely.
    return other != null && other instanceof CommonFieldRawData
        ? Intrinsics.areEqual(this.field, ((CommonFieldRawData)other).field)
        : false;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      if (other instanceof CommonFieldRawData) {
        CommonFieldRawData otherData = (CommonFieldRawData)other;
        if (Intrinsics.areEqual(this.field, otherData.field)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    TalsaVio talsaVio = this.field;

    // Uses the field's own hash, so instances that are equal under equals also share a hash.
    return (talsaVio != null) ? talsaVio.hashCode() : 0;
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CommonFieldRawData(field=");
    stringBuilder.append(this.field);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
