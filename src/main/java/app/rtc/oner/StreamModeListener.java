package app.rtc.oner;

import edu.drariza.stage.UpdateOneStreamModeResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import p.w_2;

/**
 * Both callbacks are nullable, so callers may omit either one.
 */
public interface StreamModeListener {
    void updateStreamMode(@Nullable p.h0.c.l_2<? super UpdateOneStreamModeResponse, w_2> onSuccess, @Nullable p.h0.c.l_2<? super Throwable, w_2> onErr);

    /**
     * Both ids are required non-null.
     */
    public boolean checkRoomAccess(@NotNull String firstId, @NotNull String secondId, int value);
}
