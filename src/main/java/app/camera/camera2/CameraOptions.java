/*
 * Builds a fixed record of one camera's capabilities from either Camera1 parameters or Camera2
 * characteristics, then answers queries against it. Both constructors fill the same fields: a set
 * of supported option enum values, a list of picture sizes without repeats, autofocus and zoom
 * flags, and exposure correction bounds scaled by the step. Both add HDR OFF with no check, so
 * supports(EnableMode.OFF) is always true.
 */
package app.camera.camera2;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Pair;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import androidx.annotation.NonNull;

import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.WhiteBalance;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 打开的相机支持什么：闪光灯、白平衡、HDR、对焦、缩放、曝光补偿范围和拍照尺寸。
 * flipped 为 true 时尺寸宽高互换
 */
public class CameraOptions {

  /**
   * Holds values of several enum types together; supports() matches them by equality, so any
   * option type can be queried.
   */
  private final Set<Object> supported = new HashSet<>();
  private final List<PreviewSize> pictureSizes = new ArrayList<>();
  private boolean autoFocusSupported;
  private boolean zoomSupported;
  private float exposureCorrectionMin;
  private float exposureCorrectionMax;

  /**
   * Camera1：从 Camera.Parameters 读取
   */
  public CameraOptions(@NonNull Camera.Parameters params, boolean flipped) {
    // A value counts as supported when the result of mapper.map for it appears in the camera's
    // string list.
    ValueMapper mapper = new ValueMapper();
    addSupported(FlashMode.values(), params.getSupportedFlashModes(), mapper);
    addSupported(WhiteBalance.values(), params.getSupportedWhiteBalance(), mapper);
    addSupported(EnableMode.values(), params.getSupportedSceneModes(), mapper);
    // Added even when the scene list is null or lacks the off value.
    supported.add(EnableMode.OFF);
    List<String> focusModes = params.getSupportedFocusModes();
    // Only FOCUS_MODE_AUTO counts; a null list means no autofocus.
    autoFocusSupported = focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
    zoomSupported = params.isZoomSupported();
    // The camera reports min and max as integer indices; multiplying by the step gives EV, e.g.
    // indices -4 and 4 with step 0.5 give -2.0 and 2.0.
    float step = params.getExposureCompensationStep();
    exposureCorrectionMin = params.getMinExposureCompensation() * step;
    exposureCorrectionMax = params.getMaxExposureCompensation() * step;
    List<Camera.Size> sizes = params.getSupportedPictureSizes();
    if (sizes != null) {
      for (Camera.Size size : sizes) {
        addPictureSize(size.width, size.height, flipped);
      }
    }
  }

  /**
   * Camera2：从 cameraId 的 CameraCharacteristics 读取，拍照尺寸取 pictureFormat 的输出尺寸
   */
  public CameraOptions(@NonNull CameraManager manager, @NonNull String cameraId, boolean flipped, int pictureFormat)
      throws CameraAccessException {
    CameraCharacteristics chars = manager.getCameraCharacteristics(cameraId);
    CameraParamMapper mapper = CameraParamMapper.getInstance();
    // toSet turns a missing key into an empty set, so absent data means nothing is supported
    // rather than a crash.
    Set<Integer> aeModes = toSet(chars.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES));
    Boolean flash = chars.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    for (FlashMode mode : FlashMode.values()) {
      // OFF is tested even without a flash unit; other modes need FLASH_INFO_AVAILABLE to be true,
      // and a null value counts as false.
      if (mode == FlashMode.OFF || Boolean.TRUE.equals(flash)) {
        for (Pair<Integer, Integer> pair : mapper.toFlashModes(mode)) {
          // A mode counts once any one of its candidate AE modes is available; the flash half of
          // each pair is not checked here.
          if (aeModes.contains(pair.first)) {
            supported.add(mode);
            break;
          }
        }
      }
    }
    Set<Integer> awbModes = toSet(chars.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES));
    for (WhiteBalance wb : WhiteBalance.values()) {
      if (awbModes.contains(mapper.toAwbMode(wb))) {
        supported.add(wb);
      }
    }
    supported.add(EnableMode.OFF);
    // HDR ON is supported only if the HDR scene mode is among the available scene modes.
    if (toSet(chars.get(CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES)).contains(mapper.toSceneMode(EnableMode.ON))) {
      supported.add(EnableMode.ON);
    }
    Integer maxAfRegions = chars.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
    // Autofocus needs at least one AF region; a null or 0 count means none.
    autoFocusSupported = maxAfRegions != null && maxAfRegions > 0;
    Float maxZoom = chars.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
    // Zoom counts only above 1x, so a maximum of exactly 1.0 means no digital zoom.
    zoomSupported = maxZoom != null && maxZoom > 1f;
    Range<Integer> range = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    Rational step = chars.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
    // Without a range or a nonzero step both bounds stay 0, which reads as unsupported; range [-6,
    // 6] with step 1/3 gives -2.0 to 2.0.
    if (range != null && step != null && step.floatValue() != 0f) {
      exposureCorrectionMin = range.getLower() * step.floatValue();
      exposureCorrectionMax = range.getUpper() * step.floatValue();
    }
    StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
    if (map != null) {
      // A pictureFormat of 0 falls back to JPEG.
      Size[] sizes = map.getOutputSizes(pictureFormat == 0 ? ImageFormat.JPEG : pictureFormat);
      if (sizes != null) {
        for (Size size : sizes) {
          addPictureSize(size.getWidth(), size.getHeight(), flipped);
        }
      }
    }
  }

  /**
   * A null name list leaves the set unchanged.
   */
  private void addSupported(Object[] values, List<String> names, ValueMapper mapper) {
    if (names == null) {
      return;
    }
    for (Object value : values) {
      if (names.contains(mapper.map(value))) {
        supported.add(value);
      }
    }
  }

  private void addPictureSize(int width, int height, boolean flipped) {
    // With flipped, 4000x3000 is stored as 3000x4000, so the list matches the rotated orientation.
    PreviewSize size = flipped ? new PreviewSize(height, width) : new PreviewSize(width, height);
    // Repeats are dropped through List.contains, which relies on PreviewSize equality; the first
    // occurrence keeps its place.
    if (!pictureSizes.contains(size)) {
      pictureSizes.add(size);
    }
  }

  private static Set<Integer> toSet(int[] values) {
    Set<Integer> set = new HashSet<>();
    if (values != null) {
      for (int value : values) {
        set.add(value);
      }
    }
    return set;
  }

  public boolean supports(@NonNull Object option) {
    return supported.contains(option);
  }

  public boolean isAutoFocusSupported() {
    return autoFocusSupported;
  }

  public boolean isZoomSupported() {
    return zoomSupported;
  }

  public boolean isExposureCorrectionSupported() {
    // Both bounds at 0 marks no support, so a camera whose range is exactly [0, 0] reads as
    // unsupported.
    return exposureCorrectionMin != 0f || exposureCorrectionMax != 0f;
  }

  public float getExposureCorrectionMin() {
    return exposureCorrectionMin;
  }

  public float getExposureCorrectionMax() {
    return exposureCorrectionMax;
  }

  @NonNull
  public List<PreviewSize> getSupportedPictureSizes() {
    // Returns the same list instance the constructor filled, in the order the camera reported the
    // sizes.
    return pictureSizes;
  }
}
