/*
 * Contract for a camera preview controller that PreviewServiceLocator finds, initializes with a
 * Context and later releases; its output target is an optional TextureView.
 */
package app.camera.preview;

import android.content.Context;
import android.view.TextureView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreviewController {
  void init(@NotNull Context context);

  void setPreviewView(@Nullable TextureView view);

  @Nullable
  TextureView getPreviewView();

  void setListener(@Nullable PreviewListener listener);

  void setMirrored(boolean mirror);

  void switchCamera();

  void setPreviewEnabled(boolean enabled);

  void release();
}
