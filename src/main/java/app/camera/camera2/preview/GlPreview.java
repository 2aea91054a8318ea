/*
 * Adapts a TextureView to CameraPreview. The camera renders into its SurfaceTexture, whose type
 * getOutputClass declares, and getBitmap copies the frame currently shown for snapshots.
 */
package app.camera.camera2.preview;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsato.common.camera.sdk.CameraPreview;

/**
 * 显示在 TextureView 上的预览：输出是它的 SurfaceTexture，截图取它当前的画面
 */
public class GlPreview extends CameraPreview {

  private final TextureView textureView;

  public GlPreview(@NonNull TextureView textureView) {
    this.textureView = textureView;
  }

  @Nullable
  @Override
  public Object getOutput() {
    // getSurfaceTexture returns null until the view's surface has been created, so the output can
    // be null early in the view's life.
    return textureView.getSurfaceTexture();
  }

  @Override
  public Class<?> getOutputClass() {
    return SurfaceTexture.class;
  }

  @Nullable
  @Override
  public View getView() {
    return textureView;
  }

  @Nullable
  public Bitmap getBitmap() {
    // isAvailable guards the copy. Before the surface exists, the snapshot recorder receives null
    // and reports a null result.
    return textureView.isAvailable() ? textureView.getBitmap() : null;
  }
}
