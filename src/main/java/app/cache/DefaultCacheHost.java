/*
 * Implements CacheHost with nothing behind it. The void methods only check their not-null
 * arguments, and the getters return fixed values, except the app version, which is read from the
 * running application. Intrinsics.checkNotNullParameter throws on null, so passing null where
 * @NotNull is declared still fails here even though the call otherwise does nothing.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;

import com.fenrozo.common.utility.context.BaseApplication;

import app.albedor.EventParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultCacheHost implements CacheHost {
   @Override
   public void init(@NotNull Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
   }

   @Override
   public void logEvent(@NotNull Activity activity, @NotNull String content, @Nullable String question, @NotNull EventParams logParam) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(logParam, "logParam");
   }

   /**
    * Accepts any id, null included, and keeps nothing.
    */
   @Override
   public void setUserId(@Nullable String userId) {
   }

   @Override
   @NotNull
   public String getLanguage() {
      // Returns the same language code on every call, whatever the device settings.
      return "zh";
   }

   @Override
   @NotNull
   public String getAuthToken() {
      // Returns an empty string on every call; no token is fetched or stored.
      return "";
   }

   @Override
   @NotNull
   public String getAppVersion() {
      // Reads the update version code from the application context on each call and returns it as
      // a decimal string.
      return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getUpdateVersionCode());
   }

   @Override
   public void preload(@NotNull Context context, long delay, long preload, boolean toa, boolean shortcuts) {
      // The delay, preload, toa and shortcuts arguments are ignored.
      Intrinsics.checkNotNullParameter(context, "context");
   }

   /**
    * The tutor's answering page of a conversation belongs to the tutoring flavour; this host has
    * none, so the call does nothing.
    */
   @Override
   public void openSolvingPage(@NotNull Activity activity, long conversationShortId, long pickUpTime, boolean cannotForward, boolean isDetail) {
      Intrinsics.checkNotNullParameter(activity, "activity");
   }

   /**
    * The invite share belongs to the overseas flavour; this host has none, so the call does
    * nothing.
    */
   @Override
   public void shareInvite(@NotNull Activity activity, @NotNull String content, @Nullable String imageUri, @NotNull EventParams eventParams) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(eventParams, "eventParams");
   }
}
