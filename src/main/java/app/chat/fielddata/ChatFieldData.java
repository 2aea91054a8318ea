/*
 * Holds one chat field's TalsaVio.FieldStatus so it can be passed wherever a FieldData is
 * expected. Equality, hashing and the text form all depend only on that status.
 */
package app.chat.fielddata;

import edu.drariza.common.TalsaVio;

import app.classroom.fsm.field.FieldData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatFieldData implements FieldData {
  @NotNull public final TalsaVio.FieldStatus status;

  public ChatFieldData(@NotNull TalsaVio.FieldStatus status) {
    this.status = status;
  }

  @NotNull
  public final TalsaVio.FieldStatus getStatus() {
    return this.status;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // The same reference returns true at once; any other object must be a ChatFieldData whose
    // status passes a null-safe equals.
    if (this != other) {
      if (other instanceof ChatFieldData) {
        ChatFieldData otherData = (ChatFieldData)other;
        if (Intrinsics.areEqual(this.status, otherData.status)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    TalsaVio.FieldStatus fieldStatus = this.status;


    // A null status hashes to 0, which agrees with equals treating two null statuses as equal.
    return fieldStatus != null ? fieldStatus.hashCode() : 0;
  }

  @Override
  @NotNull
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ChatFieldData(status=");
    stringBuilder.append(this.status);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
