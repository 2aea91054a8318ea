/*
 * Converts the FSM's private chat field between its raw form and its typed form. decode parses the
 * raw bytes into PrivateChatData and pairs them with the field status. encode wraps the FSM's
 * private_chat field unchanged. Any throwable raised while decoding is rethrown as is, without
 * being declared.
 */
package room.privatechat.dispatch;

import edu.drariza.common.Fsm;
import edu.drariza.common.TalsaVio;
import edu.drariza.stage.PrivateChatData;

import javax.inject.Inject;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import org.jetbrains.annotations.NotNull;

public final class PrivateChatFieldDecoder implements FieldDecoder<CommonFieldData<PrivateChatData>, CommonFieldRawData> {
  
  @Inject
  public PrivateChatFieldDecoder() {
  }

  @Override
  @NotNull
  public CommonFieldData<PrivateChatData> decode(@NotNull RawFieldData data) {
    try {
      if (data instanceof CommonFieldRawData) {
        PrivateChatData de = PrivateChatData.ADAPTER.decode(((CommonFieldRawData)data).getField().data);
        TalsaVio.FieldStatus fieldStatus = ((CommonFieldRawData)data).getField().status;
        return new CommonFieldData<PrivateChatData>(de, fieldStatus);
      } else {
        // Only CommonFieldRawData carries the TalsaVio bytes, so every other RawFieldData kind is
        // rejected.
        throw new ClassCastException("SaleTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns normally; the throw keyword only marks this path as ending for
      // Java's flow checks.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public CommonFieldRawData encode(@NotNull Fsm fsm) {
    // Takes the private chat field straight from the FSM; nothing is encoded on this side.
    TalsaVio privateChat = fsm.private_chat;
    return new CommonFieldRawData(privateChat);
  }

  // Rethrows any throwable, including the checked IOException of decode, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
