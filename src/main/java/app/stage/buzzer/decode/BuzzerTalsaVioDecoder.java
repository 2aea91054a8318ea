/*
 * Translates the buzzer field of the state machine. decode parses the raw field's protobuf bytes
 * with the Wire adapter into a BuzzerFSMStatusMessage and pairs it with the field's status. encode
 * wraps fsm.buzzer unchanged in a CommonFieldRawData. decode passes every throwable through
 * sneakyThrow, so checked errors reach callers without a throws clause.
 */
package app.stage.buzzer.decode;

import com.squareup.wire.ProtoAdapter;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.buzzer.BuzzerFSMStatusMessage;
import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;

import javax.inject.Inject;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BuzzerTalsaVioDecoder implements
    FieldDecoder<CommonFieldData<BuzzerFSMStatusMessage>, CommonFieldRawData> {
  @Inject
  public BuzzerTalsaVioDecoder() {
  }

  @Override
  @NotNull
  public CommonFieldData<BuzzerFSMStatusMessage> decode(@NotNull RawFieldData rawFieldData) {
    try {
      Intrinsics.checkParameterIsNotNull(rawFieldData, "data");
      // Only CommonFieldRawData carries a TalsaVio field, so any other RawFieldData subtype fails
      // here with a ClassCastException.
      if (!(rawFieldData instanceof CommonFieldRawData)) {
        throw new ClassCastException(
            "BuzzerTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
      }
      ProtoAdapter<BuzzerFSMStatusMessage> adapter = BuzzerFSMStatusMessage.ADAPTER;
      ByteString fieldData = ((CommonFieldRawData) rawFieldData).getField().data;
      Intrinsics.checkNotNullExpressionValue(fieldData, "data.field.data");
      // ProtoAdapter.decode throws IOException on malformed bytes, and the catch below passes it
      // on unchanged.
      BuzzerFSMStatusMessage buzzerFSMStatusMessage = adapter.decode(fieldData);
      Intrinsics.checkNotNullExpressionValue(buzzerFSMStatusMessage,
          "BuzzerFSMStatusMessage.A\u2026R.decode(data.field.data)");
      TalsaVio.FieldStatus fieldStatus = ((CommonFieldRawData) rawFieldData).getField().status;
      Intrinsics.checkNotNullExpressionValue(fieldStatus, "data.field.status");
      return new CommonFieldData<>(buzzerFSMStatusMessage, fieldStatus);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public CommonFieldRawData encode(@NotNull Fsm fsm) {
    // Builds no new message; it hands over the existing buzzer field whole, status included.
    Intrinsics.checkParameterIsNotNull(fsm, "fsm");
    TalsaVio talsaVio = fsm.buzzer;
    Intrinsics.checkNotNullExpressionValue(talsaVio, "fsm.buzzer");
    return new CommonFieldRawData(talsaVio);
  }

  // 将受检异常原样抛出，不在签名中声明
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast performs no check and the original throwable is rethrown; nothing
    // is ever returned.
    throw (T) thrown;
  }
}
