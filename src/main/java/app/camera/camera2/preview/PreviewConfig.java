/*
 * A CameraPreview with nothing shown on screen: the camera renders into a SurfaceTexture so that
 * preview frames can be read without a visible view.
 */
package app.camera.camera2.preview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.welsato.common.camera.sdk.CameraPreview;

/**
 * 不显示画面的预览：相机输出到一个 SurfaceTexture（未给出时自己创建），只为拿到预览帧。
 * 给出 parent 时 getView 返回它
 */
public class PreviewConfig extends CameraPreview {

  @Nullable
  private final ViewGroup parent;
  private final SurfaceTexture surfaceTexture;

  public PreviewConfig(@Nullable Context context, @Nullable ViewGroup parent, @Nullable SurfaceTexture surfaceTexture) {
    this.parent = parent;
    // When no SurfaceTexture is given, one is created on texture name 0, so getOutput never
    // returns null.
    this.surfaceTexture = surfaceTexture != null ? surfaceTexture : new SurfaceTexture(0);
  }

  @Nullable
  @Override
  public Object getOutput() {
    return surfaceTexture;
  }

  @Override
  public Class<?> getOutputClass() {
    return SurfaceTexture.class;
  }

  @Nullable
  @Override
  public View getView() {
    // Returns the given parent group, or null when none was passed; no view of its own is created.
    return parent;
  }
}
