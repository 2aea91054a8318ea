/*
 * Records, for one user id, whether that user's audio and video are pulled; the two flags can
 * change after construction while the uid cannot.
 */
package app.rtc.engine;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserStream {
   @NotNull
   public final String uid;
   public boolean pullAudio;
   public boolean pullVideo;

   public final boolean isPullAudio() {
      return this.pullAudio;
   }

   public final boolean isPullVideo() {
      return this.pullVideo;
   }

   @NotNull
   public final String getUid() {
      return this.uid;
   }

   public final void setPullAudio(boolean pullAudio) {
      this.pullAudio = pullAudio;
   }

   public final void setPullVideo(boolean pullVideo) {
      this.pullVideo = pullVideo;
   }

   public UserStream(@NotNull String uid, boolean pullAudio, boolean pullVideo) {
      Intrinsics.checkNotNullParameter(uid, "uid");
      this.uid = uid;
      this.pullAudio = pullAudio;
      this.pullVideo = pullVideo;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("UserStream(uid=").append(this.uid).append(", pullAudio=").append(this.pullAudio).append(", pullVideo=");
      builder.append(this.pullVideo).append(')');
      return builder.toString();
   }

   /**
    * For uid "a" (hash 97), pullAudio true and pullVideo false: 97*31 = 3007, (3007+1)*31 = 93248,
    * plus 0 gives 93248. Because both flags feed the hash, changing them while the object is a
    * HashMap key or HashSet element leaves it in the wrong bucket.
    */
   @Override
   public int hashCode() {
      String uid = this.uid;
      int uidHash = (uid != null ? uid.hashCode() : 0) * 31;
      int audioHash = (uidHash + (this.pullAudio ? 1 : 0)) * 31;
      return audioHash + (this.pullVideo ? 1 : 0);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Equal only to another UserStream with the same uid and both flags matching; null and other
      // types are unequal.
      if (this != other) {
         if (other instanceof UserStream) {
            UserStream stream = (UserStream)other;
            if (Intrinsics.areEqual(this.uid, stream.uid) && this.pullAudio == stream.pullAudio && this.pullVideo == stream.pullVideo) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }
}
