/*
 * Handles the equipment entry of an Fsm. encode wraps Fsm.equipment in a CommonFieldRawData, and
 * decode parses that field's data with EquipmentTalsaVio.ADAPTER while keeping the field's
 * original status.
 */
package app.classroom.fsm.field;

import edu.drariza.common.EquipmentTalsaVio;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class EquipmentFieldDecoder implements FieldDecoder<CommonFieldData<EquipmentTalsaVio>, CommonFieldRawData> {
  @Override
  @NotNull
  public CommonFieldData<EquipmentTalsaVio> decode(@NotNull RawFieldData data) {
    try {
      CommonFieldRawData rawData;

      // Any other RawFieldData kind is rejected with a ClassCastException, and the catch passes
      // that exception on unchanged.
      if (data instanceof CommonFieldRawData) {

        rawData = (CommonFieldRawData)data;
      } else
        throw new ClassCastException("EquipmentTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");

      // Failures from the adapter reach the caller through rethrow as the original throwable,
      // without being wrapped.
      Object object = EquipmentTalsaVio.ADAPTER.decode(rawData.getField().data);
      TalsaVio.FieldStatus fieldStatus = rawData.getField().status;
      return new CommonFieldData(object, fieldStatus);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Inject
  public EquipmentFieldDecoder() {
  }

  @Override
  @NotNull
  public CommonFieldRawData encode(@NotNull Fsm fullStateData) {
    TalsaVio talsaVio = fullStateData.equipment;
    return new CommonFieldRawData(talsaVio);
  }

  // Rethrows any throwable, including checked decode errors, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
