/*
 * Immutable detection result carrying the finger position in preview and picture coordinates,
 * whether the finger is fixed, and how long detection took; equality and hashing cover all four
 * fields.
 */
package pelsanix;

import android.graphics.Point;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PelsaNixResult {
  @NotNull
  public final Point previewPoint;
  @NotNull
  public final Point picturePoint;
  /**
   * The processor acts only on fixed results and discards the others as soon as they arrive.
   */
  public final boolean isFixed;
  /**
   * Passed unchanged into the FingerResult built by the processor.
   */
  public final long detectDuration;

  @NotNull
  public final Point getPreviewPoint() {
    return this.previewPoint;
  }

  public final boolean isFixed() {
    return this.isFixed;
  }

  public final long getDetectDuration() {
    return this.detectDuration;
  }

  public PelsaNixResult(@NotNull Point previewPoint, @NotNull Point picturePoint, boolean isFixed, long detectDuration) {
    super();
    this.previewPoint = previewPoint;
    this.picturePoint = picturePoint;
    this.isFixed = isFixed;
    this.detectDuration = detectDuration;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this != o) {
      if (o instanceof PelsaNixResult) {
        PelsaNixResult other = (PelsaNixResult)o;
        if (Intrinsics.areEqual(this.previewPoint, other.previewPoint) && Intrinsics.areEqual(this.picturePoint, other.picturePoint) && this.isFixed == other.isFixed && this.detectDuration == other.detectDuration) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    Point previewPoint = this.previewPoint;
    int result = (previewPoint != null ? previewPoint.hashCode() : 0) * 31;
    Point picturePoint = this.picturePoint;
    result = (result + (picturePoint != null ? picturePoint.hashCode() : 0)) * 31;
    int fixed = this.isFixed ? 1 : 0;
    // Builds the hash from previewPoint, picturePoint, the fixed flag as 1 or 0 and the duration,
    // multiplying by 31 between steps; Point compares and hashes by coordinates, so two results at
    // the same positions with the same flag and duration hash alike.
    return (result + (fixed != 0 ? 1 : fixed)) * 31 + Long.hashCode(this.detectDuration);
  }

  @Override
  @NotNull
  public String toString() {
    return "PelsaNixResult(previewPoint=" + this.previewPoint + ", picturePoint=" + this.picturePoint + ", isFixed=" + this.isFixed + ", detectDuration=" + this.detectDuration + ")";
  }
}
