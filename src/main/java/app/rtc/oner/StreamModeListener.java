/*
 * Callback contract for stage stream modes. updateStreamMode delivers an
 * UpdateOneStreamModeResponse or a Throwable through nullable Kotlin functions, and
 * checkRoomAccess takes two ids and an int.
 */
package app.rtc.oner;

import edu.drariza.stage.UpdateOneStreamModeResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StreamModeListener {
    void updateStreamMode(@Nullable Function1<? super UpdateOneStreamModeResponse, Unit> onSuccess, @Nullable Function1<? super Throwable, Unit> onErr);

    public boolean checkRoomAccess(@NotNull String firstId, @NotNull String secondId, int value);
}
