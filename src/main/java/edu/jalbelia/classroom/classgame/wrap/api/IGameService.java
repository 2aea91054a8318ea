/*
 * Declares a game service contract: a support check for a Context, preloading games by id with an
 * optional Boolean completion callback, and adding entries to a caller's launch-parameter map.
 */
package edu.jalbelia.classroom.classgame.wrap.api;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Keep
public interface IGameService {
    boolean isSupport(@NotNull Context context);

    /**
     * onPreloadFinish may be null, in which case no completion result is delivered to the caller.
     */
    void preloadGames(@NotNull String[] gameIds, @Nullable Function1<? super Boolean, Unit> onPreloadFinish);

    void appendLaunchParams(
            @NotNull HashMap<String, Object> launchParams,
            @NotNull String params,
            @Nullable String scene,
            @Nullable String shareToken,
            boolean hasShare);
}
