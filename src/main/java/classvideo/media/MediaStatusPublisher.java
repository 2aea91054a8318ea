/*
 * Logs media status changes as a media_status_changed info event whose Bundle carries the media id
 * and a status name mapped from an int code.
 */
package classvideo.media;

import android.os.Bundle;

import app.logging2.Logger2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MediaStatusPublisher extends Logger2 {
   public static final MediaStatusPublisher instance = new MediaStatusPublisher();

   public MediaStatusPublisher() {
      super("classvideo");
   }

   public final void publishMediaStatus(int status, @NotNull String mediaId) {
      // A null mediaId throws here, before any Bundle is built.
      Intrinsics.checkParameterIsNotNull(mediaId, "mediaId");
      Bundle bundle = new Bundle();
      bundle.putString("media_id", mediaId);
      // For example status 3 and id m1 give media_id=m1 and media_status=media_playing; codes
      // outside 1 to 5, including 0, become media_unknown.
      bundle.putString("media_status", instance.getStatusName(status));
      info("media_status_changed", bundle);
   }

   public final String getStatusName(int status) {
      switch (status) {
         case 1:
            return "media_start";
         case 2:
            return "media_stop";
         case 3:
            return "media_playing";
         case 4:
            return "media_pausing";
         case 5:
            return "media_loading";
         default:
            return "media_unknown";
      }
   }

}
