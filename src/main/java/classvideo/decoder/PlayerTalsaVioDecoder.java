/*
 * Converts the player field of an FSM snapshot between raw form and a decoded PlayerData: encode
 * lifts fsm.player into a CommonFieldRawData, and decode parses that field's bytes with
 * PlayerData.ADAPTER and pairs the result with the field's status.
 */
package classvideo.decoder;

import app.classroom.fsm.field.CommonFieldData;
import app.classroom.fsm.field.CommonFieldRawData;
import app.classroom.fsm.field.FieldDecoder;
import app.classroom.fsm.field.RawFieldData;

import edu.drariza.classvideo.PlayerData;
import edu.drariza.common.Fsm;

import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class PlayerTalsaVioDecoder implements FieldDecoder<CommonFieldData<PlayerData>, CommonFieldRawData> {
    @NotNull
    @Override
    public CommonFieldData<PlayerData> decode(@NotNull RawFieldData data) {

        // Only CommonFieldRawData is accepted; any other RawFieldData subtype ends in a
        // ClassCastException with a fixed message.
        if (data instanceof CommonFieldRawData) {
            CommonFieldRawData rawFiled = (CommonFieldRawData) data;
            PlayerData playerData;
            try {
                playerData = PlayerData.ADAPTER.decode(rawFiled.getField().data);
            } catch (IOException e) {
                // sneakyThrow never returns; the throw lets the compiler treat this branch as
                // ending, and the IOException reaches the caller unwrapped.
                throw sneakyThrow(e);
            }
            return new CommonFieldData(playerData, rawFiled.getField().status);
        } else {
            throw new ClassCastException("PlayerTalsaVioDecoder: Parameter data should be a CommonFieldRawData!");
        }
    }


    @NotNull
    @Override
    public CommonFieldRawData encode(@NotNull Fsm fsm) {
        return new CommonFieldRawData(fsm.player);
    }

    @Inject
    public PlayerTalsaVioDecoder() {

    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
