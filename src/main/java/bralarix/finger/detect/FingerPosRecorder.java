/*
 * Tracks a finger position across successive detection results and turns it into preview or photo
 * coordinates. onNewRecord updates the shared lastPoint and two counters. stableCount grows while
 * each new point stays within the configured tolerance of the previous one, and fixedCount grows
 * while results keep reporting fixed. isStable and isLongFixed compare those counters with config
 * thresholds, while reset and markInvalid put the point back to a sentinel. rotatedPoint and
 * mapToPhotoPoint both read lastPoint, so they reflect the most recent record.
 */
package bralarix.finger.detect;

import android.graphics.Point;

import app.camera.camera2.PreviewSize;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class FingerPosRecorder {
   public final BralaRixConfig config;
   /**
    * Copied from the latest result; reset clears it but markInvalid leaves it as it was.
    */
   public boolean fixed;
   /**
    * Counts consecutive fixed results; a non-fixed result or a jump beyond tolerance sets it back
    * to zero.
    */
   public int fixedCount;
   /**
    * Mutated in place rather than replaced; it is (0,0) after reset and (-1,-1) after markInvalid,
    * and the tolerance check treats neither as a usable previous point.
    */
   public Point lastPoint;
   public int stableCount;
   public static final FingerPosRecorder.FingerPosCompanion companion = new FingerPosRecorder.FingerPosCompanion();

   public FingerPosRecorder(@NotNull BralaRixConfig bralaRixConfig) {
      this.config = bralaRixConfig;
      this.lastPoint = new Point(0, 0);
   }

   public final void onNewRecord(@NotNull FingerResult fingerResult) {
      BralaRixLog.debug("BralaRixSDK.FingerPosRecorder", "onNewRecord handResult:" + fingerResult + " count:" + this.stableCount);
      this.fixed = fingerResult.isFixed();
      Point point = new Point(fingerResult.getFingerX(), fingerResult.getFingerY());
      // Example with tolerance 10: a previous point of (100,100) and a new point of (108,95) count
      // as the same spot, so stableCount rises, while (120,100) clears both counters.
      if (companion.isWithinTolerance(this.lastPoint, point, this.config.getSamePointMinDiff())) {
         ++this.stableCount;
      } else {
         // The jump also zeroes fixedCount, but if this result is fixed the step below still
         // raises it to 1.
         this.resetCounters();
      }

      this.lastPoint.set(point.x, point.y);
      if (this.fixed) {
         ++this.fixedCount;
      } else {
         this.fixedCount = 0;
      }

   }

   /**
    * Either the fixed flag or enough stable points is sufficient, but a negative last point, as
    * set by markInvalid, always gives false.
    */
   public final boolean isStable() {
      if (this.fixed || this.stableCount >= this.config.getContinuousPointCount()) {
         Point point = this.lastPoint;
         if (point.x >= 0 && point.y >= 0) {
            return true;
         }
      }
      return false;
   }

   public final boolean isLongFixed() {
      return this.fixedCount >= this.config.getLongTimeFixedThreshold();
   }

   public final void resetCounters() {
      this.stableCount = 0;
      this.fixedCount = 0;
   }

   @NotNull
   public final Point getLastPoint() {
      // Returns a copy so that callers cannot alter the recorder's own point.
      return new Point(this.lastPoint.x, this.lastPoint.y);
   }

   public final void reset() {
      this.lastPoint.set(0, 0);
      this.stableCount = 0;
      this.fixed = false;
      this.fixedCount = 0;
   }

   /**
    * Example with a 640x480 preview and lastPoint (100,50): rotation 90 gives (480-50, 100) =
    * (430,100). Any rotation other than 90, 180 or 270 returns an unchanged copy.
    */
   public final Point rotatedPoint(PreviewSize previewSize, int rotation) {
      Point rotated;
      switch(rotation) {
      case 90:
         rotated = new Point(previewSize.getHeight() - this.lastPoint.y, this.lastPoint.x);
         break;
      case 180:
         rotated = new Point(previewSize.getWidth() - this.lastPoint.x, previewSize.getHeight() - this.lastPoint.y);
         break;
      case 270:
         rotated = new Point(this.lastPoint.y, previewSize.getWidth() - this.lastPoint.x);
         break;
      default:
         rotated = new Point(this.lastPoint.x, this.lastPoint.y);
      }

      return rotated;
   }

   public final void markInvalid() {
      BralaRixLog.debug("BralaRixSDK.FingerPosRecorder", "onInvalidRecord");
      this.lastPoint.set(-1, -1);
      this.resetCounters();
   }

   @NotNull
   public final Point getFingerPoint(@NotNull PreviewSize previewSize, int rotation) {
      return this.rotatedPoint(previewSize, rotation);
   }

   @NotNull
   public final Point mapToPhotoPoint(@NotNull PreviewSize previewSize, @NotNull PreviewSize photoSize, int rotation, int fingerPos) {
      Point convertedPoint = this.convertPoint(previewSize, rotation, fingerPos, this.lastPoint);
      StringBuilder message = (new StringBuilder()).append("photoPos prevPoint:").append(this.lastPoint).append(",convert point :").append(convertedPoint);
      BralaRixLog.debug("BralaRixSDK.FingerPosRecorder", message.toString());
      boolean swapped = this.isSwappedRotation(rotation, fingerPos);
      int previewWidth = previewSize.getWidth();
      int previewHeight = previewSize.getHeight();
      // For rotations 0 and 270, a false result pairs with the convertPoint branches that trade x
      // and y, so the preview dimensions are traded here to match.
      if (!swapped) {
         previewWidth = previewSize.getHeight();
         previewHeight = previewSize.getWidth();
      }

      message = (new StringBuilder()).append("photoPos preview width:").append(previewWidth).append(",height:").append(previewHeight);
      BralaRixLog.debug("BralaRixSDK.FingerPosRecorder", message.toString());
      // scale the point's offset from the preview centre to the photo size
      float widthRatio = (float)photoSize.getWidth() / (float)previewWidth;
      // Algebraically this equals convertedPoint.x * widthRatio. Example: a 640x480 preview, a
      // 4000x3000 photo, rotation 0 and fingerPos 0 give ratios of 6.25, so (100,50) maps to (625,
      // 312.5), which the int cast truncates to (625, 312).
      float photoX = (float)photoSize.getWidth() / 2.0F - ((float)previewWidth / 2.0F - (float)convertedPoint.x) * widthRatio;
      float heightRatio = (float)photoSize.getHeight() / (float)previewHeight;
      float photoY = (float)photoSize.getHeight() / 2.0F - ((float)previewHeight / 2.0F - (float)convertedPoint.y) * heightRatio;
      message = (new StringBuilder()).append("photoPos widthRatio:").append(widthRatio).append(",photoX:").append(photoX).append(",heightRatio:").append(heightRatio).append(",photoY:").append(photoY);
      BralaRixLog.debug("BralaRixSDK.FingerPosRecorder", message.toString());
      return new Point((int)photoX, (int)photoY);
   }

   /**
    * Only rotations 0 and 270 have mappings. Every other case returns the input Point object
    * itself rather than a copy: rotation 0 with fingerPos 0, rotation 270 with fingerPos 3, any
    * other fingerPos, and any other rotation, which also logs an error. Example: a 640x480
    * preview, rotation 0, fingerPos 1 and point (100,50) give (50, 540).
    */
   public final Point convertPoint(PreviewSize previewSize, int rotation, int fingerPos, Point point) {
      Point converted;
      switch(rotation) {
      case 0:
         if (fingerPos == 1) {
            converted = new Point(point.y, previewSize.getWidth() - point.x);
            return converted;
         }

         if (fingerPos == 2) {
            converted = new Point(previewSize.getWidth() - point.x, previewSize.getHeight() - point.y);
            return converted;
         }

         if (fingerPos == 3) {
            converted = new Point(previewSize.getHeight() - point.y, point.x);
            return converted;
         }
         break;
      case 270:
         if (fingerPos == 0) {
            converted = new Point(point.y, previewSize.getWidth() - point.x);
            return converted;
         }

         if (fingerPos == 1) {
            converted = new Point(previewSize.getWidth() - point.x, previewSize.getHeight() - point.y);
            return converted;
         }

         if (fingerPos == 2) {
            converted = new Point(previewSize.getHeight() - point.y, point.x);
            return converted;
         }
         break;
      default:
         BralaRixLog.error("BralaRixSDK.FingerPosRecorder", "convertFingerPos un support rotation");
      }

      converted = point;
      return converted;
   }

   /**
    * True for rotation 0 or 180 with fingerPos 0 or 2, and for rotation 90 or 270 with fingerPos 1
    * or 3; the boxed lists compare by equals, so plain int values match.
    */
   public final boolean isSwappedRotation(int rotation, int fingerPos) {
      return CollectionsKt.listOf(new Integer[]{0, 180}).contains(rotation) && CollectionsKt.listOf(new Integer[]{0, 2}).contains(fingerPos)
              || CollectionsKt.listOf(new Integer[]{90, 270}).contains(rotation) && CollectionsKt.listOf(new Integer[]{1, 3}).contains(fingerPos);
   }

   public static final class FingerPosCompanion {
      public FingerPosCompanion() {
      }

      /**
       * Either point being null gives false. A previous point with both coordinates at or below
       * zero also gives false, so the first record after reset or markInvalid never counts as
       * stable. Tolerance is inclusive and checked on each axis separately, not as a distance.
       */
      public final boolean isWithinTolerance(@Nullable Point previousPoint, @Nullable Point currentPoint, int tolerance) {
         boolean within = false;
         if (previousPoint != null && currentPoint != null) {
            if (previousPoint.x <= 0 && previousPoint.y <= 0) {
               return false;
            }
            int dx = previousPoint.x - currentPoint.x;
            int dy = previousPoint.y - currentPoint.y;
            if (Math.abs(dx) <= tolerance && Math.abs(dy) <= tolerance) {
               within = true;
            }
         }

         return within;
      }
   }
}
