/*
 * A DefaultFlipConfiguration that returns null for both the matrix array and the zoom rule,
 * whatever Rotation is passed, leaving everything else to its parent.
 */
package app.zoom;

import android.graphics.Matrix;

import app.gallery.thumb.Rotation;
import zoom.display.DefaultFlipConfiguration;
import zoom.transform.ZoomRule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlipTransform extends DefaultFlipConfiguration {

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
