/*
 * Two-way mapping for one field: encode takes raw data out of an Fsm, and decode turns raw data
 * into FieldData.
 */
package app.classroom.fsm.field;

import edu.drariza.common.Fsm;

import org.jetbrains.annotations.NotNull;

public interface FieldDecoder<U extends FieldData, V extends RawFieldData> {
  @NotNull
  U decode(@NotNull RawFieldData data);

  @NotNull
  V encode(@NotNull Fsm fullStateData);
}
