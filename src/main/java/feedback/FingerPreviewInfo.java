/*
 * Mutable holder pairing a captured PreviewFrame with the finger position and detection result
 * found in it. The frame is fixed at construction, while the other fields have setters so results
 * can be filled in later. equals and hashCode read the mutable fields, so changing an instance
 * held in a hash-based set or map key makes later lookups miss it.
 */
package feedback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bralarix.capture.PreviewFrame;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerPreviewInfo {
   @NotNull
   public final PreviewFrame previewFrame;
   /**
    * -1 when defaulted, as is fingerY.
    */
   public int fingerX;
   public int fingerY;
   public boolean success;
   public long duration;
   public int errorCode;
   @NotNull
   public String algVersion;

   /**
    * Only previewFrame and algVersion are null-checked, because the other parameters are
    * primitives.
    */
   public FingerPreviewInfo(@NotNull PreviewFrame previewFrame, int fingerX, int fingerY, boolean success, long duration, int errorCode, @NotNull String algVersion) {
      Intrinsics.checkNotNullParameter(previewFrame, "previewFrame");
      Intrinsics.checkNotNullParameter(algVersion, "algVersion");
      this.previewFrame = previewFrame;
      this.fingerX = fingerX;
      this.fingerY = fingerY;
      this.success = success;
      this.duration = duration;
      this.errorCode = errorCode;
      this.algVersion = algVersion;
   }

   // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
   public FingerPreviewInfo(PreviewFrame previewFrame, int fingerX, int fingerY, boolean success, long duration, int errorCode, String algVersion, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never tested, so previewFrame is always required. For example, mask 126 (2 + 4 +
      // 8 + 16 + 32 + 64) produces fingerX -1, fingerY -1, success false, duration 0, errorCode -1
      // and algVersion "".
      this(previewFrame,
            (mask & 2) != 0 ? -1 : fingerX,
            (mask & 4) != 0 ? -1 : fingerY,
            (mask & 8) != 0 ? false : success,
            (mask & 16) != 0 ? 0L : duration,
            (mask & 32) != 0 ? -1 : errorCode,
            (mask & 64) != 0 ? "" : algVersion);
   }

   public final int getFingerX() {
      return this.fingerX;
   }

   public final void setFingerX(int fingerX) {
      this.fingerX = fingerX;
   }

   public final int getFingerY() {
      return this.fingerY;
   }

   public final void setFingerY(int fingerY) {
      this.fingerY = fingerY;
   }

   @NotNull
   public final PreviewFrame getPreviewFrame() {
      return this.previewFrame;
   }

   public final boolean isSuccess() {
      return this.success;
   }

   public final void setSuccess(boolean success) {
      this.success = success;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final void setDuration(long duration) {
      this.duration = duration;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   @NotNull
   public final String getAlgVersion() {
      return this.algVersion;
   }

   public final void setAlgVersion(@NotNull String algVersion) {
      // Rejects null, so algVersion keeps its non-null guarantee after construction.
      Intrinsics.checkNotNullParameter(algVersion, "<set-?>");
      this.algVersion = algVersion;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      boolean result;
      // Same reference means equal at once; otherwise the frame and all six result fields must
      // match.
      if (this != other) {
         same: {
            if (other instanceof FingerPreviewInfo) {
               FingerPreviewInfo that = (FingerPreviewInfo)other;
               if (Intrinsics.areEqual(this.previewFrame, that.previewFrame) && this.fingerX == that.fingerX && this.fingerY == that.fingerY && this.success == that.success && this.duration == that.duration && this.errorCode == that.errorCode && Intrinsics.areEqual(this.algVersion, that.algVersion)) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      PreviewFrame frame = this.previewFrame;
      int algVersionHash = 0;
      int previewFrameHash;
      if (frame != null) {
         previewFrameHash = frame.hashCode();
      } else {
         previewFrameHash = 0;
      }

      int fingerXHash = Integer.hashCode(this.fingerX);
      int fingerYHash = Integer.hashCode(this.fingerY);
      // success adds 1 when true and 0 when false.
      int successValue = this.success ? 1 : 0;
      int successHash = successValue;
      if (successValue != 0) {
         successHash = 1;
      }

      int durationHash = Long.hashCode(this.duration);
      int errorCodeHash = Integer.hashCode(this.errorCode);
      String text = this.algVersion;
      if (text != null) {
         algVersionHash = text.hashCode();
      }

      // Folds the seven field hashes with multiplier 31 in declaration order, starting from the
      // frame's hash.
      return (((((previewFrameHash * 31 + fingerXHash) * 31 + fingerYHash) * 31 + successHash) * 31 + durationHash) * 31 + errorCodeHash) * 31 + algVersionHash;
   }

   @Override
   @NotNull
   public String toString() {
      return "FingerPreviewInfo(previewFrame=" + this.previewFrame + ", fingerX=" + this.fingerX + ", fingerY=" + this.fingerY + ", success=" + this.success + ", duration=" + this.duration + ", errorCode=" + this.errorCode + ", algVersion=" + this.algVersion + ")";
   }
}
