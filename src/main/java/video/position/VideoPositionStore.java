/*
 * Singleton that keeps a playback position per video id in a Keva store named "VIDEO_POSITION" for
 * the app channel. The store is opened again on every read and write.
 */
package video.position;

import app.galretec.KevaManager;

import com.fenrozo.common.utility.context.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoPositionStore {
   @NotNull
   public static final VideoPositionStore INSTANCE = new VideoPositionStore();

   @Nullable
   public final Long getPosition(@NotNull String vid) {
      Intrinsics.checkParameterIsNotNull(vid, "vid");
      // The default of 0 means an id that was never saved reads as 0.
      return KevaManager.INSTANCE.open(BaseApplication.Companion.getChannel(), "VIDEO_POSITION").getLong(vid, 0L);
   }

   public final void savePosition(@NotNull String vid, long position) {
      Intrinsics.checkParameterIsNotNull(vid, "vid");
      KevaManager.INSTANCE.open(BaseApplication.Companion.getChannel(), "VIDEO_POSITION").putLong(vid, position);
   }
}
