/*
 * Lists picture and video capture; the constructor discards its integer argument.
 */
package app.camera.legacy.option;

public enum CaptureMode implements CameraOption {
  /**
   * 图片
   */
  PICTURE(0),
  /**
   * 视频
   */
  VIDEO(1);

  CaptureMode(int value){
  }
}
