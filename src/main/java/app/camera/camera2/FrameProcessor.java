/*
 * Callback interface that receives each preview Frame delivered by the camera view.
 */
package app.camera.camera2;

import androidx.annotation.NonNull;

/**
 * 处理相机视图送来的每一帧预览
 */
public interface FrameProcessor {

  void process(@NonNull Frame frame);
}
