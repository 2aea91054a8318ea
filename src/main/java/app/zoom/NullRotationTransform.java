/*
 * A DefaultDisplayConfiguration whose matrix array and zoom rule are both null for any Rotation
 * given; all its other behaviour comes from the parent class.
 */
package app.zoom;

import android.graphics.Matrix;

import app.gallery.thumb.Rotation;
import zoom.display.DefaultDisplayConfiguration;
import zoom.transform.ZoomRule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullRotationTransform extends DefaultDisplayConfiguration {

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
