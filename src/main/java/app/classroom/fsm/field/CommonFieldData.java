/*
 * Pairs a decoded field value of type T with its TalsaVio.FieldStatus, so field decoders can
 * return both as one FieldData. Equality, hashing and toString cover both parts.
 */
package app.classroom.fsm.field;

import edu.drariza.common.TalsaVio;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonFieldData<T> implements FieldData {
  public final T data;
  @NotNull public final TalsaVio.FieldStatus status;

  public CommonFieldData(T data, @NotNull TalsaVio.FieldStatus status) {
    this.data = data;
    this.status = status;
  }

  public final T getData() {
    return this.data;
  }

  @NotNull
  public final TalsaVio.FieldStatus getStatus() {
    return this.status;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this != other) {
      // The type argument is erased at run time, so only data and status decide equality. Two
      // instances with equal data and status are equal whatever T they were declared with.
      if (other instanceof CommonFieldData) {
        CommonFieldData otherData = (CommonFieldData)other;
        if (Intrinsics.areEqual(this.data, otherData.data) && Intrinsics.areEqual(this.status, otherData.status)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object value = this.data;
    int dataHash = value != null ? value.hashCode() : 0;
    TalsaVio.FieldStatus fieldStatus = this.status;


    // The hash is dataHash * 31 + statusHash, with null counted as 0. For example, a data hash of
    // 5 and a status hash of 7 give 5 * 31 + 7 = 162.
    return dataHash * 31 + (fieldStatus != null ? fieldStatus.hashCode() : 0);
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("CommonFieldData(data=");
    stringBuilder.append(this.data);
    stringBuilder.append(", status=");
    stringBuilder.append(this.status);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
