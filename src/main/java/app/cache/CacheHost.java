/*
 * Declares the services a host offers to shared code: logging an event with its parameters,
 * setting the user id, reading the language, auth token and app version, preloading, opening a
 * conversation's solving page and sharing an invite. CacheFactory returns DefaultCacheHost as its
 * implementation, so callers program against this interface only.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;

import app.albedor.EventParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheHost {
    void init(@NotNull Context context);

    void logEvent(@NotNull Activity activity, @NotNull String content, @Nullable String question, @NotNull EventParams logParam);

    void setUserId(@Nullable String userId);

    @NotNull
    String getLanguage();

    @NotNull
    String getAuthToken();

    @NotNull
    String getAppVersion();

    void preload(@NotNull Context context, long delay, long preload, boolean toa, boolean shortcuts);

    void openSolvingPage(@NotNull Activity activity, long conversationShortId, long pickUpTime, boolean cannotForward, boolean isDetail);

    void shareInvite(@NotNull Activity activity, @NotNull String content, @Nullable String imageUri, @NotNull EventParams eventParams);
}
