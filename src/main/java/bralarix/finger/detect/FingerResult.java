/*
 * Immutable detection outcome holding an error code, finger coordinates, a fixed flag and the
 * measured detection duration, all set once in the constructor.
 */
package bralarix.finger.detect;

import org.jetbrains.annotations.NotNull;

public final class FingerResult {
   public final long duration;
   public final int errorCode;
   public final int fingerX;
   public final int fingerY;
   /**
    * Filled from HandResult's photograph flag by FingerResultKt.
    */
   public final boolean fixed;

   public FingerResult(int errorCode, int fingerX, int fingerY, boolean fixed, long duration) {
      this.errorCode = errorCode;
      this.fingerX = fingerX;
      this.fingerY = fingerY;
      this.fixed = fixed;
      this.duration = duration;
   }

   public final long getDuration() {
      return this.duration;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final boolean isFixed() {
      return this.fixed;
   }

   public final int getFingerX() {
      return this.fingerX;
   }

   public final int getFingerY() {
      return this.fingerY;
   }

   @Override
   @NotNull
   public String toString() {
      // Leaves out duration, so logged results show no timing.
      return "{error_code:" + this.errorCode + ",fingerX:" + this.fingerX + ",fingerY:" + this.fingerY + ",fingerFixed:" + this.fixed + "}";
   }
}
