/*
 * Static camera helpers: probing whether Camera2 is usable and whether a lens faces a given way,
 * mapping facings, creating capture keys by name, and copying YUV_420_888 frames into packed
 * arrays. The two frame converters share copyYuv, which writes the Y plane followed by the chroma
 * data into one array of width*height*3/2 bytes, reusing the caller's buffer when it is large
 * enough. copyPlane does the stride-aware copy for each plane.
 */
package app.camera.camera2;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.legacy.log.CameraLogger;
import app.camera.legacy.option.CameraFacing;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

public final class CameraUtils {

  private CameraUtils() {
  }

  /**
   * Camera2可用：至少有一个摄像头，且每个摄像头的硬件等级都高于LEGACY
   */
  public static boolean isCamera2Supported(@NonNull Context context) {
    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    if (manager == null) {
      return false;
    }
    try {
      String[] ids = manager.getCameraIdList();
      // A device with no cameras counts as unsupported.
      if (ids.length == 0) {
        return false;
      }
      for (String id : ids) {
        Integer level = manager.getCameraCharacteristics(id)
            .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // One LEGACY or unreported camera is enough to return false for the whole device.
        if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
          return false;
        }
      }
      return true;
    } catch (CameraAccessException | RuntimeException e) {
      CameraLogger.getInstance().error("isCamera2Supported e: " + e);
      return false;
    }
  }

  /**
   * 是否有指定朝向的摄像头
   */
  public static boolean hasCamera(@NonNull Context context, @NonNull CameraFacing facing) throws CameraAccessException {
    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    if (manager == null) {
      return false;
    }
    // Access errors from the id list or from the characteristics reach the caller, as the method
    // declares.
    for (String id : manager.getCameraIdList()) {
      if (getFacing(manager.getCameraCharacteristics(id)) == facing) {
        return true;
      }
    }
    return false;
  }

  @NonNull
  static CameraFacing getFacing(@NonNull CameraCharacteristics characteristics) {
    Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
    // A missing LENS_FACING counts as the back lens.
    if (lensFacing == null) {
      return CameraFacing.BACK;
    }
    switch (lensFacing) {
      case CameraCharacteristics.LENS_FACING_FRONT:
        return CameraFacing.FRONT;
      case CameraCharacteristics.LENS_FACING_EXTERNAL:
        return CameraFacing.EXTERNAL;
      default:
        return CameraFacing.BACK;
    }
  }

  /**
   * 由 cameraId 得到朝向："0" 为后置，"1" 为前置，其他为外接
   */
  @NonNull
  static CameraFacing getFacing(@NonNull String cameraId) {
    if ("0".equals(cameraId)) {
      return CameraFacing.BACK;
    }
    if ("1".equals(cameraId)) {
      return CameraFacing.FRONT;
    }
    return CameraFacing.EXTERNAL;
  }

  /**
   * 按名字和类型得到厂商自定义的 CaptureRequest.Key；系统不提供时返回 null
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T> CaptureRequest.Key<T> findKey(@NonNull String name, @NonNull Class<T> type) {
    try {
      // The key is made through the declared (String, Class) constructor after setAccessible; any
      // failure is logged and gives null.
      Constructor<CaptureRequest.Key> constructor = CaptureRequest.Key.class.getDeclaredConstructor(String.class, Class.class);
      constructor.setAccessible(true);
      return (CaptureRequest.Key<T>) constructor.newInstance(name, type);
    } catch (Exception e) {
      CameraLogger.getInstance().warn("findKey " + name + " e: " + e);
      return null;
    }
  }

  /**
   * 相机拒绝设置的参数
   */
  public static void onParametersError() {
    CameraLogger.getInstance().error("camera parameters rejected");
  }

  /**
   * 要应用参数时请求 builder 为空
   */
  public static void logEmptyRequest() {
    CameraLogger.getInstance().error("capture request builder is empty");
  }

  /**
   * YUV_420_888 图像转 I420（Y 平面、U 平面、V 平面依次排列），写入 buffer（够大时）并返回
   */
  public static byte[] toYuv420(@NonNull Image image, @Nullable byte[] buffer) {
    return copyYuv(image, buffer, false);
  }

  /**
   * YUV_420_888 图像转 NV21（Y 平面后 V、U 交错），写入 buffer（够大时）并返回
   */
  public static byte[] toNv21(@NonNull Image image, @Nullable byte[] buffer) {
    return copyYuv(image, buffer, true);
  }

  private static byte[] copyYuv(Image image, byte[] buffer, boolean interleaveVu) {
    int width = image.getWidth();
    int height = image.getHeight();
    // For 640x480, ySize is 307200 and each chroma plane is 320x240 = 76800, so the output is
    // 460800 bytes.
    int ySize = width * height;
    int chromaWidth = width / 2;
    int chromaHeight = height / 2;
    // A buffer is reused only if it holds at least ySize*3/2 bytes; any bytes past that stay
    // untouched.
    byte[] out = buffer != null && buffer.length >= ySize * 3 / 2 ? buffer : new byte[ySize * 3 / 2];
    Image.Plane[] planes = image.getPlanes();
    copyPlane(planes[0], width, height, out, 0, 1);
    if (interleaveVu) {
      // NV21: V from plane 2 fills the even offsets after Y and U from plane 1 the odd ones, so
      // each pair is V then U.
      copyPlane(planes[2], chromaWidth, chromaHeight, out, ySize, 2);
      copyPlane(planes[1], chromaWidth, chromaHeight, out, ySize + 1, 2);
    } else {
      copyPlane(planes[1], chromaWidth, chromaHeight, out, ySize, 1);
      // I420: V starts after the full U plane, e.g. at 307200 + 76800 = 384000 for 640x480.
      copyPlane(planes[2], chromaWidth, chromaHeight, out, ySize + chromaWidth * chromaHeight, 1);
    }
    return out;
  }

  private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int step) {
    ByteBuffer source = plane.getBuffer();
    int rowStride = plane.getRowStride();
    int pixelStride = plane.getPixelStride();
    int index = offset;
    for (int row = 0; row < height; row++) {
      for (int col = 0; col < width; col++) {
        // Row and pixel strides skip row padding and interleaved samples, so a pixelStride of 2
        // reads every other byte.
        int position = row * rowStride + col * pixelStride;
        // A position past the limit is skipped and leaves its output byte unchanged, but index
        // still advances so later samples stay aligned.
        if (position < source.limit()) {
          out[index] = source.get(position);
        }
        index += step;
      }
    }
  }
}
