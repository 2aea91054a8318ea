/*
 * Carries a camera failure as an unchecked exception with an int code, which the message also
 * spells out, for example "camera error 2". An optional cause is kept for the stack trace.
 */
package app.camera.camera2;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 相机错误，code 说明原因：0 未知，1 打开失败，2 相机被占用，3 打开的相机过多，4 相机被禁用，
 * 5 预览失败，6 相机断开，7 拍照失败，9 没有该朝向的相机
 */
public class CameraError extends RuntimeException {

  /**
   * 打开相机时出现、重试可能成功的错误码（1~4）；6 和 9 由调用方单独处理
   */
  public static final Set<Integer> FATAL_CODES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(1, 2, 3, 4)));
  /**
   * Both aliases refer to the same unmodifiable set as FATAL_CODES, so each holds exactly 1, 2, 3
   * and 4 and none can be changed.
   */
  public static final Set<Integer> fatalCodes = FATAL_CODES;
  public static final Set<Integer> retryCodes = FATAL_CODES;

  private final int code;

  public CameraError(int code) {
    this(null, code);
  }

  public CameraError(@Nullable Throwable cause, int code) {
    super("camera error " + code, cause);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
