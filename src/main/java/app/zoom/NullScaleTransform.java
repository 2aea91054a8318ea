/*
 * Extends DefaultDisplayConfiguration, answering null for the matrices and the zoom rule
 * regardless of Rotation, and inherits every other method unchanged.
 */
package app.zoom;

import android.graphics.Matrix;

import app.gallery.thumb.Rotation;
import zoom.display.DefaultDisplayConfiguration;
import zoom.transform.ZoomRule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullScaleTransform extends DefaultDisplayConfiguration {

  @Nullable
  @Override
  public Matrix[] getMatrices(@NotNull Rotation degree) {
    return null;
  }

  @Nullable
  @Override
  public ZoomRule getZoomRule(@NotNull Rotation degree) {
    return null;
  }
}
