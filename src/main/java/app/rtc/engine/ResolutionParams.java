/*
 * Immutable value holding a video width, height, frame value and bitrate, with equality, hashing
 * and text all built from the four fields.
 */
package app.rtc.engine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolutionParams {
   public final int width;
   public final int height;
   public final int frame;
   public final int bitrate;

   public final int getWidth() {
      return this.width;
   }

   public final int getHeight() {
      return this.height;
   }

   public final int getFrame() {
      return this.frame;
   }

   public final int getBitrate() {
      return this.bitrate;
   }

   public ResolutionParams(int width, int height, int frame, int bitrate) {
      this.width = width;
      this.height = height;
      this.frame = frame;
      this.bitrate = bitrate;
   }

   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Output looks like ResolutionParams(width=640, height=360, frame=15, bitrate=800).
      builder.append("ResolutionParams(width=").append(this.width).append(", height=").append(this.height).append(", frame=");
      builder.append(this.frame).append(", bitrate=").append(this.bitrate);
      builder.append(")");
      return builder.toString();
   }

   /**
    * Integer hashes equal the values, so 640, 360, 15, 800 gives ((640*31+360)*31+15)*31+800 =
    * 19413465; larger inputs wrap on int overflow. Equal objects always share a hash because
    * equals compares the same four fields.
    */
   @Override
   public int hashCode() {
      int widthHash = Integer.valueOf(this.width).hashCode();
      int heightHash = Integer.valueOf(this.height).hashCode();
      int frameHash = Integer.valueOf(this.frame).hashCode();
      return ((widthHash * 31 + heightHash) * 31 + frameHash) * 31 + Integer.valueOf(this.bitrate).hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof ResolutionParams && this.width == ((ResolutionParams)other).width && this.height == ((ResolutionParams)other).height && this.frame == ((ResolutionParams)other).frame && this.bitrate == ((ResolutionParams)other).bitrate) {
         return true;
      } else {
         return false;
      }
   }
}
