/*
 * Turns an incoming classroom message into a PlayerData by decoding its payloadPb bytes with the
 * generated ADAPTER, and reports as its scope the one ChatTransformer's default mainScope gives.
 */
package classvideo.decoder;

import com.bytedance.common.utility.Logger;

import app.classroom.fsm.ChatTransformer;
import app.channel.message.model.ClassroomMessage;

import edu.drariza.classvideo.PlayerData;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerDataMessageDecoder implements ChatTransformer<PlayerData> {
    @NotNull
    @Override
    public CoroutineScope scope() {
        return ChatTransformer.DefaultImpls.mainScope(this);
    }

    @Nullable
    @Override
    public PlayerData transform(@NotNull ClassroomMessage message) {
        PlayerData playerData;
        try {
            playerData = PlayerData.ADAPTER.decode(message.payloadPb);
        } catch (Throwable e) {
            Logger.e("class_video", "player decode error", e);

            playerData = null;
        }

        return playerData;
    }

    @Inject
    public PlayerDataMessageDecoder() {

    }
}
