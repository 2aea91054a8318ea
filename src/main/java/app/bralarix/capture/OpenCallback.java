package app.bralarix.capture;

/**
 * 打开相机回调监听器：分别表示 相机打开成功 相机打开失败 相机就绪回调
 */
public interface OpenCallback {

  void onOpened();

  /**
   * SimpleCamera sets isFatal only for codes in CameraError.FATAL_CODES.
   */
  void onError(boolean isFatal);

  void onReady();
}
