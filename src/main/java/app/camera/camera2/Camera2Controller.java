/*
 * Drives one camera2 device: onStart picks the camera through collectCameraId and opens it,
 * onOpened calls bindToSurface to put the preview surface and ImageReaders into a capture session,
 * and onConfigured calls startPreview to send the repeating request. Most preview settings live in
 * the shared requestBuilder. The option setters store the new value and queue work through
 * schedule, where the apply methods write it into the builder, most of them restoring the old
 * value when unsupported, and the repeating request is resent. Tap-to-focus maps a view point into
 * the crop region, fires a one-shot AF trigger and watches capture results until AF locks.
 */
package app.camera.camera2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.location.Location;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import app.camera.legacy.log.CameraLogger;
import app.camera.camera2.AutoFocusCallback;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.ToggleState;
import app.camera.legacy.option.WhiteBalance;
import app.camera.legacy.param.BooleanInfo;
import app.camera.legacy.param.IntValue;
import app.camera.legacy.param.NamedValue;
import app.camera.legacy.param.StringValue;
import app.camera.camera2.preview.GlPreview;

import com.welsato.common.camera.sdk.CameraCallbacks;
import com.welsato.common.camera.sdk.CameraController;
import com.welsato.common.camera.sdk.PictureFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Settings changes and preview rebinding run as tasks queued through schedule, while session and
 * device callbacks arrive from the camera; the stream and capture sizes are mostly read and
 * written under getInstanceLock().
 */
public class Camera2Controller extends CameraController {
  /**
   * A single zero-sized rectangle with weight METERING_WEIGHT_DONT_CARE; resetRegionsTask writes
   * it into the AF, AE and AWB regions to drop a tapped focus area.
   */
  public static final MeteringRectangle[] DEFAULT_REGIONS = new MeteringRectangle[] {
      new MeteringRectangle(0, 0, 0, 0, MeteringRectangle.METERING_WEIGHT_DONT_CARE), };
  /**
   * The camera device.
   */
  public CameraDevice cameraDevice;
  /**
   * A reference to the opened {@link CameraCaptureSession}.
   */
  public CameraCaptureSession captureSession;
  /**
   * The {@link android.util.Size} of camera preview.
   */
  public PreviewSize realtimeSize;
  /**
   * Surface of {@link #realtimeReader}, receiving realtime preview frames.
   */
  public Surface realtimeSurface;
  /**
   * Id of the opened camera.
   */
  public String cameraId;

  /**
   * Translates the option enums (facing, flash, white balance, HDR) into camera2 constants; it is
   * the shared instance from getInstance().
   */
  public final CameraParamMapper paramMapper = CameraParamMapper.getInstance();

  /**
   * Set by updateCharacteristics during collectCameraId and cleared by releaseCamera;
   * getCharacteristic reads every capability from it.
   */
  public CameraCharacteristics cameraCharacteristics;

  public CameraManager cameraManager;
  /**
   * The preview request that every setter edits and applyRepeatingRequest resends;
   * createRequestBuilder replaces it and copies regions and AF mode from the previous one, and
   * TakePictureTask copies from it for stills.
   */
  public CaptureRequest.Builder requestBuilder;

  /**
   * The object the preview returned when bindToSurface ran; compared with mPreview.getOutput() to
   * tell whether the preview now has a different output and needs a rebind.
   */
  public Object previewOutput;
  /**
   * Preview target of the session; created here from a SurfaceTexture, in which case unbindSurface
   * releases it, or taken from a SurfaceHolder, which keeps owning it.
   */
  public Surface previewSurface;

  /**
   * When true, bindToSurface adds a YUV reader at the preview stream size and its frames go
   * through processRealtimeFrame.
   */
  public boolean needRealtimeYuv = false;
  /**
   * The {@link ImageReader} that receives realtime YUV frames.
   */
  public ImageReader realtimeReader;
  /**
   * The {@link ImageReader} that deals with RAW captures.
   */
  public ImageReader rawReader;
  /**
   * Receives still captures at mCaptureSize in pictureFormat; TakePictureTask uses it for every
   * non-YUV shot.
   */
  public ImageReader pictureReader;

  /**
   * The one buffer handed in by addCallbackBuffer; processRealtimeFrame fills it once and then
   * sets the field to null, so later frames are dropped until the caller hands a buffer back.
   */
  public byte[] realtimeFrameBuffer = null;

  /**
   * Format of pictureReader, also passed to CameraOptions; raw requests use it when no raw reader
   * was configured.
   */
  public int pictureFormat = ImageFormat.JPEG;

  /**
   * When true, bindToSurface adds rawReader at the capture size so takeRawPicture can capture YUV;
   * otherwise raw requests fall back to pictureFormat.
   */
  public boolean needRawYuvPicture = false;

  /**
   * The current crop region, updated from capture results.
   */
  public Rect cropRegion;

  /**
   * Point of the pending autofocus request, null if none.
   */
  public PointF focusPoint;
  /**
   * Callbacks for the autofocus method.
   */
  public AutoFocusCallback focusCallback;
  /**
   * Delay after a focus trigger before resetRegionsTask restores default regions; a successful
   * focus cancels that task.
   */
  public int autoFocusResetDelayMs = 3000;

  /**
   * Facing-based constructor; cameraId stays null until collectCameraId finds a camera with a
   * matching lens facing.
   */
  public Camera2Controller(@NonNull Context context, @NonNull CameraFacing facing,
                           boolean needRealtimeFrame, boolean needRawYUVPicture,
                           @NonNull CameraCallbacks callbacks) {
    super(facing, callbacks);
    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    needRealtimeYuv = needRealtimeFrame;
    needRawYuvPicture = needRawYUVPicture;
  }

  /**
   * Id-based constructor: the facing comes from CameraUtils.getFacing(cameraId). Only for EXTERNAL
   * facing does collectCameraId keep this id and check that it exists; for other facings it
   * searches by lens facing and overwrites the id.
   */
  public Camera2Controller(@NonNull Context context, @NonNull String cameraId,
                           boolean needRealtimeFrame, boolean needRawYUVPicture,
                           @NonNull CameraCallbacks callbacks) {
    super(CameraUtils.getFacing(cameraId), callbacks);
    cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    this.cameraId = cameraId;
    needRealtimeYuv = needRealtimeFrame;
    needRawYuvPicture = needRawYUVPicture;
  }

  /**
   * Caches the characteristics, the sensor orientation in mSensorOffset (0 when absent) and the
   * full active array as the starting cropRegion, which completed capture results later replace;
   * cropRegion is null when the device reports no active array size.
   */
  public final void updateCharacteristics(CameraCharacteristics characteristics) {
    cameraCharacteristics = characteristics;
    mSensorOffset = getCharacteristicOrDefault(characteristics,
        CameraCharacteristics.SENSOR_ORIENTATION, 0);
    cropRegion = getCharacteristicOrDefault(characteristics, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, null);
  }

  /**
   * Stores the set so later builders get it through applyAllParameters; the scheduled run also
   * writes it into the live builder and resends the repeating request, but only while a device is
   * open.
   */
  @Override
  public void addExtraParams(Set<NamedValue> extraParams) {
    mExtraParams = extraParams;
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        if (cameraDevice == null) {
          return;
        }

        // apply extra params
        applyExtraParams(mExtraParams, requestBuilder);
        applyRepeatingRequest();
      }
    });
  }

  /**
   * Replaces requestBuilder with a fresh one for the template, tags it with the template number,
   * and re-applies all settings with the previous builder as the source of regions and AF mode.
   * Needs an open cameraDevice.
   */
  @NonNull
  public CaptureRequest.Builder createRequestBuilder(int template) throws CameraAccessException {
    CaptureRequest.Builder old = requestBuilder;
    requestBuilder = cameraDevice.createCaptureRequest(template);
    requestBuilder.setTag(template);
    applyAllParameters(requestBuilder, old, true);
    return requestBuilder;
  }

  /**
   * initHandler runs before schedule so the worker handler exists; the queued run binds only when
   * the device is open and shouldBindToSurface allows it, and while the device is still opening
   * onOpened does the binding instead.
   */
  @Override
  public void onSurfaceAvailable() {
    logInfo("onSurfaceAvailable shouldBindToSurface start");
    initHandler();
    schedule(null, false, new Runnable() {
      @Override
      @RequiresApi(api = Build.VERSION_CODES.O)
      public void run() {
        logDebug("onSurfaceAvailable shouldBindToSurface: " + shouldBindToSurface()
            + "; canStartPreview:" + canStartPreview() + "; camera: " + cameraDevice);

        if (cameraDevice == null) {
          return;
        }
        if (shouldBindToSurface()) {
          bindToSurface();
        }
      }
    });
  }

  @Override
  public final boolean collectCameraId() {
    String[] cameraIdList;
    try {
      cameraIdList = cameraManager.getCameraIdList();
    } catch (CameraAccessException e) {
      logWarning("CameraAccessException");
      throw mapAccessException(e);
    }

    logInfo("collectCameraId Facing: " + mFacing + ", number of cameras: " + cameraIdList.length);

    if (mFacing == CameraFacing.EXTERNAL) {
      logInfo("check cameraId: " + cameraId);
      for (String id : cameraIdList) {
        if (cameraId.equals(id)) {
          try {
            CameraCharacteristics chars = cameraManager.getCameraCharacteristics(id);
            updateCharacteristics(chars);
            return true;
          } catch (CameraAccessException e) {
            return false;
          }
        }
      }

      logWarning("cameraId: " + cameraId + " doesn't exit");
      return false;
    } else {
      int internalFacing = paramMapper.toLensFacing(mFacing);

      for (String id : cameraIdList) {
        try {
          CameraCharacteristics chars = cameraManager.getCameraCharacteristics(id);
          int currentInternalFacing = getCharacteristicOrDefault(chars, CameraCharacteristics.LENS_FACING, -99);
          if (internalFacing == currentInternalFacing) {
            cameraId = id;
            updateCharacteristics(chars);
            CameraLogger.getInstance().info(
                "sensor orientation: " + mSensorOffset + ", mCameraId: " + cameraId + ", sensor active array size: " + cropRegion);
            return true;
          }
        } catch (CameraAccessException e) {
        }
      }

      return false;
    }
  }

  @WorkerThread
  public void applyRepeatingRequest() {
    try {
      applyRepeatingRequestBuilder(requestBuilder, true, 6);
    } catch (CameraError e) {
      logWarning("applyRepeatingRequestBuilder Error!!");
      stopImmediately();
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    cameraManager = null;
  }

  /**
   * Needs both an available camera and a bound surface; bindToSurface sets mIsBound before the
   * session exists, so it is onConfigured that finally starts the preview.
   */
  public boolean canStartPreview() {
    return isCameraAvailable() && mIsBound;
  }

  @Override
  public List<PreviewSize> getSupportPreviewSizeList() {
    List<PreviewSize> result;
    if (cameraCharacteristics == null) {
      logInfo("get sizeList fail, use CameraUtils.getSupportPreviewSizeList() instead!");
      return null;
    } else {
      StreamConfigurationMap map = cameraCharacteristics
          .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
      if (map == null) {
        logWarning("StreamConfigurationMap is null. Should not happen.");
        return null;
      } else {
        Size[] sizes = map.getOutputSizes(mPreview.getOutputClass());
        int count = sizes.length;
        result = new ArrayList<>(count);
        for (Size size : sizes) {
          PreviewSize add = new PreviewSize(size.getWidth(), size.getHeight());
          if (!result.contains(add)) {
            result.add(add);
          }
        }
        return result;
      }
    }
  }

  /**
   * An mDisplayOrientation of -1 means none was set, so it is derived as 360 minus mDisplayOffset
   * and normalized: offset 90 gives 270, offset 0 gives 360 and then 0.
   */
  public final int computeDisplayOrientation() {
    int displayOrientation = mDisplayOrientation;
    if (displayOrientation == -1) {
      displayOrientation = 360 - mDisplayOffset;
      displayOrientation = normalizeDegrees(displayOrientation);
    }
    return displayOrientation;
  }

  /**
   * focusPoint is set by startAutoFocus and cleared by onAutoFocusEnd, stopPreview and onStop;
   * while it is set, capture results feed updateAfState.
   */
  public boolean isAutoFocusPending() {
    return focusPoint != null;
  }

  @Override
  public boolean isCameraAvailable() {
    switch (mState) {
      case 1:
        return cameraDevice != null;
      case 2:
        return true;
      default:
        return false;
    }
  }

  public final boolean isRealtimeYuvEnabled() {
    return needRealtimeYuv;
  }

  /**
   * Undoes addSurfaceTargets on the preview builder; does nothing when no builder exists.
   */
  public final void removeSurfaceTargets() {
    if (requestBuilder != null) {
      requestBuilder.removeTarget(previewSurface);
      if (isRealtimeYuvEnabled() && realtimeSurface != null) {
        requestBuilder.removeTarget(realtimeSurface);
      }
    }
  }

  @Override
  public void setAudio(@NonNull ToggleState state) {

  }

  /**
   * The new EV is stored at once and applied on the scheduled run; the request is resent and the
   * listener notified only when the device supports exposure correction, otherwise
   * applyExposureCompensation restores oldEv.
   */
  @Override
  public void setExposureCorrection(float EVvalue, @NonNull float[] bounds,
      @Nullable PointF[] fingers, boolean notify) {
    final float oldEv = mExposureCorrectionValue;
    mExposureCorrectionValue = EVvalue;
    schedule(mExposureCorrectionTask, true, new Runnable() {
      @Override
      public void run() {
        if (applyExposureCompensation(requestBuilder, oldEv)) {
          applyRepeatingRequest();
          if (notify) {
            mCameraCallbacks.dispatchOnExposureCorrectionChanged(EVvalue, bounds, fingers);
          }
        }
      }
    });
  }

  /**
   * Stores the mode now; the scheduled run needs a builder and CameraOptions. When getState() is
   * 2, one capture is sent with mFlash forced to OFF, then the requested mode is written back and
   * the repeating request resent whatever applyFlash returned; in other states the request is
   * resent only when applyFlash applied the mode.
   */
  @Override
  public void setFlash(@NonNull FlashMode flash) {
    final FlashMode old = mFlash;
    mFlash = flash;
    schedule(mFlashTask, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder == null || mCameraOptions == null) {
          return;
        }

        boolean changed = applyFlash(requestBuilder, old);
        boolean isVideo = getState() == 2;
        if (isVideo) {
          mFlash = FlashMode.OFF;
          applyFlash(requestBuilder, old);
          try {
            // A one-shot capture with no callback; an access failure is rethrown from the
            // scheduled run as a mapped CameraError.
            captureSession.capture(requestBuilder.build(), null, null);
          } catch (CameraAccessException e) {
            throw mapAccessException(e);
          }

          mFlash = flash;
          applyFlash(requestBuilder, old);
          applyRepeatingRequest();
        } else {
          if (changed) {
            applyRepeatingRequest();
          }
        }
      }
    });
  }

  /**
   * Stored now, written as a scene mode on the scheduled run, and resent only when the device
   * supports the value.
   */
  @Override
  public void setHdr(@NonNull EnableMode hdr) {
    final EnableMode oldHdr = mHdr;
    mHdr = hdr;
    schedule(mHdrTask, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder == null) {
          return;
        }

        if (applyHdr(requestBuilder, oldHdr)) {
          applyRepeatingRequest();
        }
      }
    });
  }

  /**
   * A null location is ignored and the previous one kept; otherwise it becomes the JPEG GPS
   * location, which applyLocation always reports as a change, so the request is resent.
   */
  @Override
  public void setLocation(@Nullable Location location) {
    if (location == null) {
      return;
    }
    final Location old = mLocation;
    mLocation = location;
    schedule(mLocationTask, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder == null) {
          return;
        }

        if (applyLocation(requestBuilder, location)) {
          applyRepeatingRequest();
        }
      }
    });
  }

  /**
   * Only stores the flag; TakePictureCallback reads it at shutter time to decide whether to play
   * the sound.
   */
  @Override
  public void setPlaySounds(boolean playSounds) {
    mPlaySounds = playSounds;
    logDebug("set playSounds enabled: " + mPlaySounds);
  }

  /**
   * Stored now; the scheduled run writes the mapped AWB mode and resends only when supported,
   * otherwise the old value is put back.
   */
  @Override
  public void setWhiteBalance(@NonNull WhiteBalance whiteBalance) {
    final WhiteBalance old = mWhiteBalance;
    mWhiteBalance = whiteBalance;
    schedule(mWhiteBalanceTask, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder == null) {
          return;
        }

        if (applyWhiteBalance(requestBuilder, old)) {
          applyRepeatingRequest();
        }
      }
    });
  }

  /**
   * applyZoom maps newValue linearly onto 1..maxZoom, so 0 means no zoom and 1 the full digital
   * zoom; the listener is notified only when zoom is supported and the request was resent.
   */
  @Override
  public void setZoom(float newValue, @Nullable PointF[] newFingers, boolean notify) {
    final float old = mZoomValue;
    mZoomValue = newValue;
    schedule(mZoomTask, true, new Runnable() {
      @Override
      public void run() {
        if (applyZoom(requestBuilder, old)) {
          applyRepeatingRequest();
          if (notify) {
            mCameraCallbacks.dispatchOnZoomChanged(newValue, newFingers);
          }
        }
      }
    });
  }

  @Override
  public void startAutoFocus(@Nullable AutoFocusCallback callback, @NonNull PointF point) {
    this.startAutoFocus(callback, point,0.0d, 0.0d);
  }

  @Override
  public void takePicture() {
    takePictureInternal(false, null);
  }

  @Override
  public void takePictureSnapshot(@NonNull PictureSnapshotCallback callback) {
    logInfo("takePictureSnapshot outside");
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        logInfo("takePictureSnapshot inside start");
        if (!isTakingPicture()) {
          PictureParams params = new PictureParams();
          params.location = mLocation;
          params.snapshot = true;
          params.facing = mFacing;
          params.size = getUncroppedSnapshotSize();
          params.rotation = getPictureRotation();
          if (mPreview instanceof GlPreview) {
            mPictureRecorder = new SnapshotPictureRecorder(params, (GlPreview) mPreview, callback, flip(1, 0), new CameraListeners.CameraEventListener() {
              @Override
              public void onPictureShutter(boolean playSound) {
                logInfo("performance_log" + "onPictureShutter");
                mCameraCallbacks.onShutter(false);
              }

              @Override
              public void onPictureResult(@Nullable PictureParams result) {
                logInfo("performance_log" + "onPictureResult");
                mPictureRecorder = null;
                if (result != null && result.data != null) {
                  dispatchPictureResult(result);
                } else {
                  dispatchError(new CameraError(7));
                }

              }
            });
            mPictureRecorder.start();
          } else {
            logWarning("takePictureSnapshot with Camera2 is only supported with Preview.GL_SURFACE");
            dispatchError(new CameraError(7));
          }

        }
      }
    });
  }

  @Override
  public void takeRawPicture() {
    takeRawPictureInternal(null);
  }

  @Override
  public void tryStartPreview() {
    if (canStartPreview()) {
      startPreview("from user");
    }
  }

  @Override
  public void tryStopPreview() {
    if (canStartPreview()) {
      stopPreview();
    }
  }

  @Override
  public void updateStreamSize() {
    synchronized (getInstanceLock()) {
      mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
    }
  }

  /**
   * Rebuilds all outputs: an existing binding is dropped first, sizes are recomputed under the
   * lock, then the preview surface, pictureReader, the optional rawReader and the optional
   * realtime reader are collected, mIsBound is set and createCaptureSession configures them. The
   * realtime reader uses the preview stream size so its frames match the preview.
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  @WorkerThread
  public void bindToSurface() {
    cameraPerfEvent.onPreviewStart();
    if (mIsBound) {
      unbindSurface();
    }
    synchronized (getInstanceLock()) {
      mCaptureSize = computeCaptureSize();
      mPreviewStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
    }

    logInfo("bindToSurface, mCaptureSize: " + mCaptureSize.getWidth() + "X" + mCaptureSize.getHeight()
        + "mPreviewStreamSize: " + mPreviewStreamSize.getWidth() + "X" + mPreviewStreamSize.getHeight()
        + "\n" + "mNeedRawYUVPicture: " + needRawYuvPicture + ", mNeedRealtimeYuvFrame: " + needRealtimeYuv);

    List<OutputConfiguration> outputConfigurationList = new ArrayList<>();

    Object output = mPreview.getOutput();

    Surface surface;
    // A SurfaceHolder gets its fixed size set on the UI thread and lends its own surface; a
    // SurfaceTexture gets the stream size as buffer size and a new Surface owned here. Any other
    // output type reports a failed preview and throws.
    if (output instanceof SurfaceHolder) {
      // SurfaceView
      SurfaceHolder holder = (SurfaceHolder) output;
      setFixedPreviewSize(holder);
      surface = holder.getSurface();
    } else if (output instanceof SurfaceTexture) {
      // SurfaceTexture
      SurfaceTexture texture = (SurfaceTexture) output;
      texture.setDefaultBufferSize(mPreviewStreamSize.getWidth(), mPreviewStreamSize.getHeight());
      surface = new Surface(texture);
    } else {
      cameraPerfEvent.onPreviewResult(cameraId, false);
      throw new RuntimeException("Unknown CameraPreview output class.");
    }

    previewOutput = output;
    previewSurface = surface;

    OutputConfiguration previewConfig = new OutputConfiguration(previewSurface);
    outputConfigurationList.add(previewConfig);

    // maxImages is 2, so at most two images from each reader can be held open at once.
    pictureReader = ImageReader.newInstance(mCaptureSize.getWidth(), mCaptureSize.getHeight(), pictureFormat, 2);
    outputConfigurationList.add(new OutputConfiguration(pictureReader.getSurface()));

    if (needRawYuvPicture) {
      rawReader = ImageReader.newInstance(mCaptureSize.getWidth(), mCaptureSize.getHeight(), ImageFormat.YUV_420_888, 2);
      outputConfigurationList.add(new OutputConfiguration(rawReader.getSurface()));
    }

    if (isRealtimeYuvEnabled()) {
      realtimeSize = mPreviewStreamSize;
      realtimeReader = ImageReader.newInstance(realtimeSize.getWidth(), realtimeSize.getHeight(), ImageFormat.YUV_420_888, 2);
      // No handler is given, so the listener runs on the looper of the thread calling
      // bindToSurface.
      realtimeReader.setOnImageAvailableListener(imageAvailableListener, null);
      realtimeSurface = realtimeReader.getSurface();
      OutputConfiguration realtimeConfig = new OutputConfiguration(realtimeSurface);
      outputConfigurationList.add(realtimeConfig);
    } else {
      realtimeReader = null;
      realtimeSize = null;
      realtimeSurface = null;
    }

    // Set before the session is configured so canStartPreview is already true when onConfigured
    // runs.
    mIsBound = true;
    createCaptureSession(outputConfigurationList);
  }

  @RequiresApi(api = Build.VERSION_CODES.P)
  public final void createCaptureSession(List<OutputConfiguration> outputConfigurationList) {
    try {
      logInfo("performance_log, " + "createCaptureSession " + Thread.currentThread());
      SessionConfiguration sessionConfig = new SessionConfiguration(SessionConfiguration.SESSION_REGULAR,
          outputConfigurationList, new Executor() {
        @Override
        public void execute(Runnable command) {
          command.run();
        }
      }, new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
          logInfo("performance_log, " + "onConfigured with cameraId: " + session.getDevice().getId());
          // The session is stored before startPreview so applyRepeatingRequestBuilder finds it.
          captureSession = session;
          if (canStartPreview()) {
            startPreview("onConfigured");
          }
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
          logWarning("onConfigureFailed with cameraId: " + session.getDevice().getId());
          stopImmediately();
          dispatchError(new CameraError(5));
        }
      });
      // The builder must exist before the session because its built request is the session
      // parameters; it also becomes the preview request that startPreview sends.
      createRequestBuilder(CameraDevice.TEMPLATE_PREVIEW);
      sessionConfig.setSessionParameters(requestBuilder.build());
      cameraDevice.createCaptureSession(sessionConfig);
    } catch (CameraAccessException | IllegalStateException e) {
      stopImmediately();
      dispatchError(new CameraError(5));
    } catch (NoClassDefFoundError error) {
      logWarning("requires Android API at least: 28, current Api " + Build.VERSION.SDK_INT);
      stopImmediately();
      dispatchError(new CameraError(0));
    }
  }

  /**
   * Sizes the preview view and sets its orientation, configures the frame manager for realtime
   * frames, then targets the surfaces and sends the repeating request with clear off, so it goes
   * out whatever mState is and an access failure carries code 5. The IllegalStateException for a
   * missing view size is thrown before the try block and reaches the caller.
   */
  public void startPreview(String reason) {
    mCameraCallbacks.onCameraPreviewStreamSizeChanged();

    PreviewSize previewSizeForView = getPreviewSizeForView();
    if (previewSizeForView == null) {
      throw new IllegalStateException("previewStreamSize should not be null at this point.");
    }

    boolean flip = flip(0, 1);
    mPreview.setViewSize(previewSizeForView.getWidth(), previewSizeForView.getHeight(), flip);
    mPreview.setDisplayOrientation(computeDisplayOrientation());

    if (isRealtimeYuvEnabled()) {
      mFrameManager.configure(PictureFormat.fromFormat(mRealtimeYuvFrameFormat), realtimeSize);
    }

    logInfo("performance_log " + "startPreview: " + "; previewSize : " + mPreviewStreamSize
        + "; previewSizeForView: " + previewSizeForView + ", wapflip: " + flip
        + "\n; pictureSize: " + mCaptureSize + ", displayOffset: " + mDisplayOffset
        + ", mDeviceOrientation: " + mDeviceOrientation);
    // A failure to send the request stops the camera and is dispatched; other failures are only
    // printed.
    try {
      addSurfaceTargets();
      applyRepeatingRequestBuilder(requestBuilder, false, 5);
    } catch (CameraError e) {
      stopImmediately();
      dispatchError(e);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Adds the preview surface, the realtime surface when enabled, and any non-null extra outputs to
   * requestBuilder; requestBuilder and previewSurface must already be set by createCaptureSession
   * and bindToSurface.
   */
  public final void addSurfaceTargets(@NonNull Surface... outputs) {
    requestBuilder.addTarget(previewSurface);
    if (isRealtimeYuvEnabled() && realtimeSurface != null) {
      requestBuilder.addTarget(realtimeSurface);
    }
    for (Surface surface : outputs) {
      if (surface != null) {
        requestBuilder.addTarget(surface);
      }
    }
  }

  /**
   * Stops the repeating request, drops the picture recorder and surface targets, and forgets a
   * pending focus without calling its callback; a stopRepeating failure is only logged so the rest
   * still runs. The session stays open until unbindSurface closes it.
   */
  public void stopPreview() {
    mPreviewFormat = 0;
    if (mFrameManager != null) {
      mFrameManager.reset();
    }

    if (captureSession != null) {
      try {
        captureSession.stopRepeating();
      } catch (Exception e) {
        logWarning("stopRepeating error " + e);
      }
    }

    mPictureRecorder = null;
    removeSurfaceTargets();
    focusPoint = null;
    focusCallback = null;
    logInfo("stopPreview end");
  }

  @WorkerThread
  public void unbindSurface() {
    mIsBound = false;

    synchronized (getInstanceLock()) {
      realtimeSurface = null;
      mPreviewStreamSize = null;
      mCaptureSize = null;
      if (previewSurface != null) {
        if (previewOutput instanceof SurfaceTexture) {
          previewSurface.release();
        }
        previewSurface = null;
      }
      if (rawReader != null) {
        rawReader.close();
        rawReader = null;
      }
      if (realtimeReader != null) {
        realtimeReader.close();
        realtimeReader = null;
      }
      if (pictureReader != null) {
        pictureReader.close();
        pictureReader = null;
      }
      if (captureSession != null) {
        captureSession.close();
      }
      captureSession = null;
    }
  }

  /**
   * Returns quietly while there is no builder or session yet. The AF trigger is reset to IDLE
   * before every send so a START left by startAutoFocus is not repeated on each frame. With clear
   * set, the request goes out only when mState is 2; access errors become a CameraError with
   * errorCode, illegal-state errors always code 6.
   */
  @WorkerThread
  public final void applyRepeatingRequestBuilder(
      CaptureRequest.Builder builder, boolean clear, int errorCode) throws CameraError {
    if (builder == null) {
      logWarning("applyRepeatingRequestBuilder error, builder is null!");
      return;
    }

    if (captureSession == null) {
      logWarning("applyRepeatingRequestBuilder error, mSession is null which means session has not been configured");
      return;
    }

    resetAfTrigger(builder);
    if (mState == 2 || !clear) {
      try {
        captureSession.setRepeatingRequest(builder.build(), sessionCaptureCallback, null);
      } catch (CameraAccessException e) {
        throw new CameraError(e, errorCode);
      } catch (IllegalStateException e) {
        throw new CameraError(6);
      }
    }
  }

  /**
   * Realtime reader listener: the first frame reports preview start unless the capture callback
   * already did; acquireLatestImage skips older queued images, and the image is closed after
   * processing, even when processing threw, so the reader keeps a free slot.
   */
  public final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {

    @Override
    public void onImageAvailable(ImageReader reader) {
      CameraLogger.getInstance().verbose("Camera2: preview frame arrives, onImageAvailable");
      if (mIsFirstFrame) {
        CameraLogger.getInstance().info("performance_log, Camera2 first frame");
        mIsFirstFrame = false;
        cameraPerfEvent.onPreviewResult(cameraId, true);
      }

      Image image = null;

      try {
        image = reader.acquireLatestImage();
        processRealtimeFrame(image);
      } catch (Exception exception) {
        logWarning("onImageAvailable: Image acquired in wrong state!!!");
      }

      if (image != null) {
        image.close();
      }
    }
  };

  /**
   * Callback for every repeating request: it marks the first frame, feeds AF state to
   * updateAfState while a focus is pending, and copies SCALER_CROP_REGION from each completed
   * result into cropRegion, which the focus mapping uses. The remaining overrides only log.
   */
  public final CameraCaptureSession.CaptureCallback sessionCaptureCallback =
      new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureStarted(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request,
            long timestamp,
            long frameNumber) {
          super.onCaptureStarted(session, request, timestamp, frameNumber);
          CameraLogger.getInstance().verbose("Camera2: onCaptureStarted, frameNumber= " + frameNumber);
        }

        @Override
        public void onCaptureProgressed(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request,
            @NonNull CaptureResult partialResult) {
          super.onCaptureProgressed(session, request, partialResult);
          logDebug("onCaptureProgressed, partialResult.frameNumber= " + partialResult.getFrameNumber());
          // Partial results are used only when they already carry an AF state, so a focus can end
          // before the full result arrives.
          if (isAutoFocusPending() && partialResult.get(CaptureResult.CONTROL_AF_STATE) != null) {
            updateAfState(partialResult);
          }
        }

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request,
            @NonNull TotalCaptureResult result) {
          super.onCaptureCompleted(session, request, result);
          // Either this callback or the image listener reports the first frame; the flag makes it
          // happen once per start.
          if (mIsFirstFrame) {
            mIsFirstFrame = false;
            cameraPerfEvent.onPreviewResult(cameraId, true);
          }

          CameraLogger.getInstance().verbose("Camera2: onCaptureCompleted, frameNumber= " + result.getFrameNumber());
          if (isAutoFocusPending()) {
            updateAfState(result);
          }

          if (result != null) {
            Rect newCropRegion = result.get(CaptureResult.SCALER_CROP_REGION);
            if (newCropRegion != null) {
              cropRegion = newCropRegion;
            }
          }
        }

        @Override
        public void onCaptureFailed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request,
                                    @NonNull CaptureFailure failure) {
          super.onCaptureFailed(session, request, failure);
          final boolean wasImageCaptured = failure.wasImageCaptured();
          logWarning("onCaptureFailed, frameNumber= " + failure.getFrameNumber() + ", wasImageCaptured= " + wasImageCaptured);
          if (failure.wasImageCaptured()) {
            logWarning("some but not all buffers were captured but the result metadata will not be available");
          }
        }

        @Override
        public void onCaptureSequenceCompleted(@NonNull CameraCaptureSession session, int sequenceId, long frameNumber) {
          super.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
          logDebug("onCaptureSequenceCompleted, frameNumber= " + frameNumber);
        }

        @Override
        public void onCaptureSequenceAborted(@NonNull CameraCaptureSession session, int sequenceId) {
          super.onCaptureSequenceAborted(session, sequenceId);
          logError("onCaptureStarted, sequenceId= " + sequenceId);
        }

        @Override
        public void onCaptureBufferLost(@NonNull CameraCaptureSession session,
            @NonNull CaptureRequest request,
            @NonNull Surface target,
            long frameNumber) {
          super.onCaptureBufferLost(session, request, target, frameNumber);
          logWarning("onCaptureBufferLost, frameNumber= " + frameNumber);
        }
      };

  @Override
  public void onSurfaceChanged() {
    schedule(null, true, new Runnable() {
      @Override
      @RequiresApi(api = Build.VERSION_CODES.O)
      public void run() {
        synchronized (getInstanceLock()) {
          logInfo("onSurfaceChanged isBound: " + mIsBound + "; mPreviewStreamSize: " + mPreviewStreamSize);
          if (cameraDevice != null && isActive()) {
            PreviewSize newStreamSize = computePreviewStreamSize(getSupportPreviewSizeList());
            if (!newStreamSize.equals(mPreviewStreamSize)) {
              mPreviewStreamSize = newStreamSize;
            } else {
              logDebug("updateStreamSize, size not changed");
              return;
            }
          }
        }

        if (captureSession != null) {
          try {
            stopPreview();
            unbindSurface();
            createRequestBuilder(CameraDevice.TEMPLATE_PREVIEW);

            bindToSurface();
          } catch (CameraAccessException e) {
            e.printStackTrace();
            stopImmediately();
            dispatchError(mapAccessException(e));
          }
        }
      }
    });
  }

  @Override
  public void onSurfaceDestroyed() {
    logInfo("onSurfaceDestroyed");
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        if (previewSurface != null) {
          if (mPreview.getOutput() != null && mPreview.getOutput() != previewOutput) {
            return;
          }
        }
        stopPreview();
        if (mIsBound) {
          unbindSurface();
        }
      }
    });
  }

  @NonNull
  public CameraError mapAccessException(@NonNull CameraAccessException exception) {
    int error = 0;
    switch (exception.getReason()) {
      case CameraAccessException.CAMERA_DISABLED: {
        error = 4;
        break;
      }
      case CameraAccessException.CAMERA_DISCONNECTED:
      case CameraAccessException.CAMERA_ERROR: {
        error = 6;
        break;
      }
      case CameraAccessException.CAMERA_IN_USE: {
        error = 2;
        break;
      }
      case CameraAccessException.MAX_CAMERAS_IN_USE: {
        error = 3;
        break;
      }
    }
    return new CameraError(exception, error);
  }

  @NonNull
  public CameraError createErrorFromCode(int internalError) {
    int error = 0;
    switch (internalError) {
      case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE: {
        error = 2;
        break;
      }
      case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE: {
        error = 3;
        break;
      }
      case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED: {
        error = 4;
        break;
      }
      case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
      case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE: {
        error = 1;
        break;
      }
    }

    return new CameraError(error);
  }

  @Override
  @SuppressLint("MissingPermission")
  public void onStart() throws CameraError {
    try {
      logInfo("onStart" + ", facing: " + getFacing() + ", this = " + this);
      if (!collectCameraId()) {
        throw new CameraError(9);
      } else {
        mCameraOptions = new CameraOptions(cameraManager, cameraId, false, pictureFormat);
        if (mCameraOpening) {
          logWarning("camera is opening, don't open again");
          return;
        }
        logInfo("performance_log, " + "openCamera");
        mCameraOpening = true;
        cameraPerfEvent.onOpenStart();
        mIsFirstFrame = true;
        cameraManager.openCamera(cameraId, new CameraDevice.StateCallback() {
          @Override
          @RequiresApi(api = Build.VERSION_CODES.O)
          public void onOpened(@NonNull CameraDevice cam) {
            logInfo("performance_log, " + "onOpened with cameraId: " + cam.getId());
            cameraPerfEvent.onOpenResult(cameraId, true);
            mCameraOpening = false;
            cameraDevice = cam;
            // A state other than 2 here means the controller is no longer starting, so the fresh
            // device is closed through onStop, which sees cameraDevice set and calls
            // releaseCamera, and the state is reset to 0.
            if (mState != 2) {
              logError("camera opened, but cameraController state is " + ss());
              onStop();
              mState = 0;
            } else {
              if (mCameraOptions == null) {
                logWarning("onOpened, but mCameraOptions has been set to null");
                try {
                  // Rebuilt because most apply methods return false while CameraOptions is null,
                  // which would leave every setting unapplied.
                  mCameraOptions = new CameraOptions(cameraManager, cameraId, false, pictureFormat);
                } catch (CameraAccessException e) {
                  e.printStackTrace();
                }
              }

              if (shouldBindToSurface()) {
                bindToSurface();
              } else {
                logError("shouldBindToSurface is false when onOpened");
              }

            }
          }

          @Override
          public void onDisconnected(@NonNull CameraDevice cam) {
            logWarning("onDisconnected!!!, mState = " + mState);
            mCameraOpening = false;
            stopImmediately();
            dispatchError(new CameraError(6));
          }

          @Override
          public void onError(@NonNull CameraDevice cam, int error) {
            logWarning("onError!!!, mState = " + mState);
            cameraPerfEvent.onOpenResult(cameraId, false);
            mCameraOpening = false;
            if (cameraDevice == null) {
              dispatchError(createErrorFromCode(error));
            } else {
              dispatchError(new CameraError(6));
            }
            stopImmediately();
          }
        }, mHandler.getHandler());
      }
    } catch (CameraAccessException e) {
      cameraPerfEvent.onOpenResult(cameraId, false);
      throw mapAccessException(e);
    }
  }

  @Override
  public void onStop() {
    logInfo("onStop, this : " + this);
    mIsFirstFrame = false;
    cameraPerfEvent.onStopStart();
    mHandler.getHandler().removeCallbacks(resetRegionsTask);
    boolean stopSucceeded = true;
    try {
      if (cameraDevice != null) {
        logDebug("onStop, before stopPreview");
        stopPreview();
        logDebug("onStop, after stopPreview");
        if (mIsBound) {
          unbindSurface();
        }

        logDebug("onStop, before destroy");
        releaseCamera();
      }
    } catch (Exception e) {
      stopSucceeded = false;
      cameraPerfEvent.onStopResult(cameraId, false);
      logWarning("onStop, error: " + e);
    }

    mPictureRecorder = null;
    mCameraOptions = null;
    cameraDevice = null;
    focusPoint = null;

    synchronized (getInstanceLock()) {
      mPreviewStreamSize = null;
      mCaptureSize = null;
    }

    mIsBound = false;
    previewOutput = null;
    if (stopSucceeded) {
      cameraPerfEvent.onStopResult(cameraId, true);
    }
  }

  /**
   * A close failure is only logged; the device, characteristics, options and builder are cleared
   * regardless, so queued setter work afterwards finds no builder and changes nothing.
   */
  public final void releaseCamera() {
    try {
      logInfo("onStopEngine: Clean up.Releasing camera.");
      cameraDevice.close();
      logInfo("onStopEngine: Clean up.Released camera.");
    } catch (Exception e) {
      logWarning("onStopEngine: Clean up.Exception while releasing camera." + e);
    }
    cameraDevice = null;
    cameraCharacteristics = null;
    mCameraOptions = null;
    requestBuilder = null;
    logInfo("onStopEngine: Returning.");
  }

  /**
   * Posted by startAutoFocus after autoFocusResetDelayMs; it writes DEFAULT_REGIONS into each
   * region kind the device supports, restores the preferred AF mode and resends the request. It
   * does nothing once the camera, builder or characteristics are gone.
   */
  public Runnable resetRegionsTask = new Runnable() {

    @Override
    public void run() {
      if (!isCameraAvailable() || requestBuilder == null || cameraCharacteristics == null) {
        return;
      }

      int maxRegionsAf = getCharacteristicOrDefault(
          cameraCharacteristics,
          CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
      int maxRegionsAe = getCharacteristicOrDefault(
          cameraCharacteristics,
          CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);
      int maxRegionsAwb = getCharacteristicOrDefault(
          cameraCharacteristics,
          CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
      if (maxRegionsAf > 0) {
        requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, DEFAULT_REGIONS);
      }
      if (maxRegionsAe > 0) {
        requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, DEFAULT_REGIONS);
      }
      if (maxRegionsAwb > 0) {
        requestBuilder.set(CaptureRequest.CONTROL_AWB_REGIONS, DEFAULT_REGIONS);
      }
      applyAutoFocusMode(requestBuilder);
      applyRepeatingRequest();
    }
  };

  @Override
  public void resetFocusMode() {
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder != null) {
          try {
            applyAutoFocusMode(requestBuilder);
            applyRepeatingRequest();
          } catch (Exception e) {
            e.printStackTrace();
            CameraLogger.getInstance().info("resetFocusMode Exception!");
          }
        }
      }
    });
  }

  @Override
  public void openZSD(boolean open) {
    mOpenZSD = open;
    logInfo("zsl mode open: " + mOpenZSD);
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        if (requestBuilder == null) {
          return;
        }

        if (applyZsl(requestBuilder, mOpenZSD)) {
          applyRepeatingRequest();
        }
      }
    });
  }

  @Override
  public void startAutoFocus(@Nullable final AutoFocusCallback callback,
                             @NonNull final PointF point, double widthPercent, double heightPercent) {
    int viewWidth;
    int viewHeight;
    synchronized (getInstanceLock()) {
      if (mPreview != null && mPreview.isReady()) {
        if (mPreview.getSurfaceSize() != null) {
          viewWidth = mPreview.getSurfaceSize().getWidth();
          viewHeight = mPreview.getSurfaceSize().getHeight();
        } else if (mPreviewStreamSize == null) {
          viewWidth = 0;
          viewHeight = 0;
        } else {
          viewWidth = mPreviewStreamSize.getWidth();
          viewHeight = mPreviewStreamSize.getHeight();
        }
      } else {
        viewWidth = 0;
        viewHeight = 0;
      }
    }

    final int viewWidthF = viewWidth;
    final int viewHeightF = viewHeight;

    cameraPerfEvent.onFocusStart();
    logInfo("startAutoFocus viewWidthF: " + viewWidthF + "; viewHeightF: " + viewHeightF
        + ", point x= " + point.x + " y= " + point.y + ", meteringWidth = " + widthPercent + ", meteringHeight = " + heightPercent);
    schedule(null, true, new Runnable() {
      @Override
      public void run() {
        // A reset left over from an earlier tap is cancelled so it cannot wipe the new regions.
        mHandler.getHandler().removeCallbacks(resetRegionsTask);
        if (cameraDevice == null || requestBuilder == null) {
          cameraPerfEvent.onFocusResult(cameraId, false);
          return;
        }

        if (!mCameraOptions.isAutoFocusSupported()) {
          logWarning("startAutoFocus: not suppport autoFocus!");
          cameraPerfEvent.onFocusResult(cameraId, false);
          onAutoFocusEnd(false);
        } else if (viewWidthF <= 0 || viewHeightF <= 0) {
          logWarning("startAutoFocus: Error calling autoFocus viewWidth is null!");
          cameraPerfEvent.onFocusResult(cameraId, false);
          onAutoFocusEnd(false);
        } else {
          focusPoint = point;
          focusCallback = callback;

          // Convert UI coordinates to sensor coordinates
          Point mappedPoint = new Point((int)focusPoint.x, (int)focusPoint.y);
          Rect previewRect = new Rect(0, 0, viewWidthF, viewHeightF);
          // A rotation of 0 is passed, so the tap is mapped without turning it by the sensor
          // orientation.
          int sensorOffset = 0;
          Rect sensorAFRect = uiToSensorRect(mappedPoint, previewRect, sensorOffset, 0.15f, cropRegion);
          Rect sensorAERect = uiToSensorRect(mappedPoint, previewRect, sensorOffset, 0.3f, cropRegion);
          // Apply regions
          MeteringRectangle sensorAF = new MeteringRectangle(sensorAFRect, MeteringRectangle.METERING_WEIGHT_MAX);
          MeteringRectangle sensorAE = new MeteringRectangle(sensorAERect, MeteringRectangle.METERING_WEIGHT_MAX);
          applyMeteringRegions(new MeteringRectangle[] { sensorAF }, new MeteringRectangle[] { sensorAE });
          requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
          logInfo("set auto focus mode and send repeating request");
          applyRepeatingRequest();

          // Trigger the focus with a single capture; the regions are reset after a delay.
          requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
          Handler handler = mHandler.getHandler();
          // The reset is posted before the trigger is sent; if sending throws, focus ends as
          // failed but the reset still runs later, since only a successful end cancels it.
          handler.postDelayed(resetRegionsTask, (long) autoFocusResetDelayMs);
          try {
            logInfo("trigger auto focus and send capture request");
            applyCaptureRequest(requestBuilder, (CameraCaptureSession.CaptureCallback)null);
          } catch (Exception e) {
            e.printStackTrace();
            cameraPerfEvent.onFocusResult(cameraId, false);
            onAutoFocusEnd(false);
          }

          mCameraCallbacks.dispatchOnFocusStart(callback, point);
        }
      }
    });
  }


  /**
   * Sends one capture of the builder's current settings, and only when getState() is 2; in any
   * other state it returns without sending or throwing.
   */
  public void applyCaptureRequest(@NonNull CaptureRequest.Builder builder, @NonNull CameraCaptureSession.CaptureCallback callback) throws Exception {
    if (getState() == 2) {
      logInfo("performance_log, " + "applyCaptureBuilder");
      captureSession.capture(builder.build(), callback, null);
    }
  }

  public final void resetAfTrigger(@NonNull CaptureRequest.Builder requestBuilder) {
    if (requestBuilder != null) {
      requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
    }
  }

  /**
   * The holder is sized on the UI thread, and the stream size is read when the posted task runs,
   * not when it is posted.
   */
  public final void setFixedPreviewSize(final SurfaceHolder holder) {
    TaskExecutor.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        holder.setFixedSize(mPreviewStreamSize.getWidth(), mPreviewStreamSize.getHeight());
      }
    });
  }

  /**
   * Maps values from -360 upward into 0..359: -90 gives 270 and 360 gives 0; values below -360
   * stay negative.
   */
  public final int normalizeDegrees(int degrees) {
    return (degrees + 360) % 360;
  }

  /**
   * Clears the pending point and callback before dispatching, so later capture results no longer
   * reach updateAfState; success also cancels the region reset so the focused regions stay in the
   * request.
   */
  public void onAutoFocusEnd(boolean success) {
    AutoFocusCallback callback = focusCallback;
    PointF point = focusPoint;
    focusCallback = null;
    focusPoint = null;
    logInfo("onAutoFocusEnd focus result: " + (success ? "success" : "fail"));
    mCameraCallbacks.dispatchOnFocusEnd(callback, success, point);
    if (success) {
      mHandler.getHandler().removeCallbacks(resetRegionsTask);
    }
  }

  @Override
  public void takePicture(Set<NamedValue> extraCaptureParams) {
    takePictureInternal(false, extraCaptureParams);
  }

  @Override
  public void takeRawPicture(Set<NamedValue> extraCaptureParams) {
    takeRawPictureInternal(extraCaptureParams);
  }

  public final void takeRawPictureInternal(@Nullable Set<NamedValue> extraCaptureParams) {
    // Without rawReader there is no YUV target, so the shot is taken into pictureReader in
    // pictureFormat instead.
    if (needRawYuvPicture) {
      takePictureInternal(true, extraCaptureParams);
    } else {
      logWarning("takeRawPicture is not supported in current session, " +
          "will take jpeg instead. if you want raw indeed, set NeedRawYUVPicture to true when you create a cameraController");
      takePictureInternal(false, extraCaptureParams);
    }
  }

  /**
   * Records the capture start right away and queues a TakePictureTask, which itself checks whether
   * a picture is already being taken.
   */
  public final void takePictureInternal(boolean isYuv, @Nullable Set<NamedValue> extraCaptureParams) {
    logInfo("takePicture outside, is YUV Picture: " + isYuv);
    cameraPerfEvent.onCaptureStart();
    schedule(null, true, new TakePictureTask(this, isYuv, extraCaptureParams));
  }

  @Override
  public void addCallbackBuffer(@NonNull byte[] buffer) {
    realtimeFrameBuffer = buffer;
  }

  /**
   * Drops the frame when there is no image, the state is not 2, or the buffer is still out. A size
   * mismatch reconfigures the realtime and stream sizes and the frame manager to the image's size.
   * The image is converted to NV21 or to YUV 4:2:0 in the buffer, the buffer is marked taken, and
   * a frame with the current time and frame rotation is dispatched if the manager makes one.
   */
  public void processRealtimeFrame(@Nullable Image image) throws Exception {
    if (image == null || getState() != 2) {
      logError("image is " + image + ", current cameraState: " + getState());
      return;
    }

    byte[] data;
    int dataRotation;
    long dataTime;

    if (realtimeFrameBuffer == null) {
      logDebug("abandon current frame as pre frame hasn't been released");
      return;
    }

    // Width times height times 3 is computed in int and halved by the shift, the size of 8-bit
    // 4:2:0 data: 1280 by 720 gives 2,764,800, halved to 1,382,400 bytes.
    long imageDataLen = image.getHeight() * image.getWidth() * 3 >> 1;
    if (imageDataLen != realtimeFrameBuffer.length) {
      logError("image size: " + image.getWidth() + " x " + image.getHeight() + ", imageDataLen: " + imageDataLen +
          " != mRealtimeFrameBuffer.length: " + realtimeFrameBuffer.length);
      realtimeSize = new PreviewSize(image.getWidth(), image.getHeight());
      mPreviewStreamSize = realtimeSize;
      mFrameManager.configure(PictureFormat.fromFormat(mRealtimeYuvFrameFormat), realtimeSize);
    }

    if (mRealtimeYuvFrameFormat == ImageFormat.NV21) {
      data = CameraUtils.toNv21(image, realtimeFrameBuffer);
    } else {
      data = CameraUtils.toYuv420(image, realtimeFrameBuffer);
    }
    realtimeFrameBuffer = null;
    dataRotation = getFrameRotation();
    dataTime = System.currentTimeMillis();
    Frame frame = mFrameManager.createFrame(data, dataTime, dataRotation, realtimeSize, mRealtimeYuvFrameFormat);
    if (frame != null) {
      dispatchFrame(frame);
    }
  }

  /**
   * Binding is needed when the camera is available and the preview is ready, and either nothing is
   * bound yet or the preview now reports a non-null output other than the bound previewOutput.
   */
  public boolean shouldBindToSurface() {
    return isCameraAvailable() && mPreview != null && mPreview.isReady()
        && (!mIsBound || (mPreview.getOutput() != null && mPreview.getOutput() != previewOutput));
  }

  @NonNull
  public <T> T getCharacteristic(@NonNull CameraCharacteristics.Key<T> key, @NonNull T fallback) {
    return getCharacteristicOrDefault(cameraCharacteristics, key, fallback);
  }

  @NonNull
  public <T> T getCharacteristicOrDefault(@NonNull CameraCharacteristics characteristics, @NonNull CameraCharacteristics.Key<T> key, @NonNull T fallback) {
    T result = characteristics.get(key);
    return result == null ? fallback : result;
  }

  /**
   * Each log helper prefixes the text with the Camera2 tag and forwards it to the shared
   * CameraLogger.
   */
  public void logInfo(String text) {
    CameraLogger.getInstance().info("Camera2: " + text);
  }

  public void logDebug(String text) {
    CameraLogger.getInstance().debug("Camera2: " + text);
  }

  public void logWarning(String text) {
    CameraLogger.getInstance().error("Camera2: " + text);
  }

  public void logError(String text) {
    CameraLogger.getInstance().warn("Camera2: " + text);
  }

  /**
   * Builds a full request from the controller's fields. Extra params go in first, so a standard
   * setting written later to the same key wins. Each apply call gets a default as its old value,
   * so an unsupported mode resets the stored field to that default, e.g. unsupported flash sets
   * mFlash to OFF. When oldBuilder exists, its regions and AF mode are copied last, overriding the
   * AF mode chosen for repeating requests, so a tapped focus area survives a rebuild and still
   * requests inherit the preview's AF mode.
   */
  public void applyAllParameters(@NonNull CaptureRequest.Builder builder,
                                 @Nullable CaptureRequest.Builder oldBuilder,
                                 boolean isRepeat) {
    if (builder == null) {
      logWarning("builder is null!");
      CameraUtils.logEmptyRequest();
      return;
    }

    // build() is called here only to read the tag for the log; createRequestBuilder sets that tag
    // to the template.
    logInfo("applyAllParameters: " + "called for tag" + builder.build().getTag());
    builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
    // extra params
    applyExtraParams(mExtraParams, builder);

    if (isRepeat) {
      applyAutoFocusMode(builder);
    }

    if (mOpenZSD) {
      logInfo("camera is working in zsl mode");
      applyZsl(builder, true);
    }
    applyFlash(builder, FlashMode.OFF);
    applyLocation(builder, (Location)null);
    applyWhiteBalance(builder, WhiteBalance.AUTO);
    applyHdr(builder, EnableMode.OFF);
    applyZoom(builder, 0.0f);
    applyExposureCompensation(builder, 0.0f);

    if (oldBuilder != null) {
      builder.set(CaptureRequest.CONTROL_AF_REGIONS, oldBuilder.get(CaptureRequest.CONTROL_AF_REGIONS));
      builder.set(CaptureRequest.CONTROL_AE_REGIONS, oldBuilder.get(CaptureRequest.CONTROL_AE_REGIONS));
      builder.set(CaptureRequest.CONTROL_AWB_REGIONS, oldBuilder.get(CaptureRequest.CONTROL_AWB_REGIONS));
      builder.set(CaptureRequest.CONTROL_AF_MODE, oldBuilder.get(CaptureRequest.CONTROL_AF_MODE));
    }
  }

  /**
   * Each entry's key is looked up by name and value type (String, int or boolean); unknown names
   * and other NamedValue kinds are skipped, and a failure on one entry is logged without stopping
   * the rest.
   */
  public void applyExtraParams(Set<NamedValue> extraParams,
                               CaptureRequest.Builder requestBuilder) {
    if (extraParams == null || requestBuilder == null) {
      return;
    }

    for (NamedValue info : extraParams) {
      try {
        if (info instanceof StringValue) {
          CaptureRequest.Key key = CameraUtils.findKey(info.getName(), String.class);
          if (key != null) {
            requestBuilder.set(key, ((StringValue) info).getLabel());
          }
        } else if (info instanceof IntValue) {
          CaptureRequest.Key key = CameraUtils.findKey(info.getName(), int.class);
          if (key != null) {
            requestBuilder.set(key, ((IntValue) info).getValue());
          }
        } else if (info instanceof BooleanInfo) {
          CaptureRequest.Key key = CameraUtils.findKey(info.getName(), boolean.class);
          if (key != null) {
            requestBuilder.set(key, ((BooleanInfo) info).getEnabled());
          }
        }
      } catch (Exception e) {
        logWarning("apply Extra Param " + info.getName() + ", fail!");
      }
    }
  }

  /**
   * Maps mZoomValue linearly from 0..1 onto 1..maxZoom, with maxZoom 1 when not reported: with
   * maxZoom 4, 0.5 gives 2.5. When zoom is unsupported, mZoomValue is put back to oldZoom and
   * false is returned.
   */
  public boolean applyZoom(@NonNull CaptureRequest.Builder builder, float oldZoom) {
    if (mCameraOptions == null || builder == null) {
      return false;
    }

    if (mCameraOptions.isZoomSupported()) {
      float maxZoom = getCharacteristic(
          CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 1f);
      float zoomValue = 1 + mZoomValue * (maxZoom - 1);
      Rect rect = computeZoomCropRegion(zoomValue, maxZoom);
      builder.set(CaptureRequest.SCALER_CROP_REGION, rect);
      return true;
    } else {
      mZoomValue = oldZoom;
      return false;
    }
  }

  /**
   * A value representing a digital zoom factor.
   * The crop region is obtained by dividing sensor size / zoomFactor.
   * If zoomFactor is 1, the crop region will be the whole sensor,
   * otherwise it will be only a part of it, centered.
   *
   * @param zoomFactor between 1 and maxZoom
   * @return the crop rect
   */
  @NonNull
  public final Rect computeZoomCropRegion(float zoomFactor, float maxZoom) {
    // Trace with a 4000 by 3000 array and maxZoom 4: shiftX 1000, shiftXBoth 3000, shiftYBoth
    // 2250; zoomFactor 2.5 gives (2.5 - 1) / (4 - 1) = 0.5, so left 750, top 562 and the rect is
    // (750, 562, 3250, 2438). The crop width moves linearly from the full array at 1 to
    // array/maxZoom at maxZoom. With maxZoom 1 both terms are 0/0 and the NaN casts to 0, giving
    // the full array.
    Rect sensor = getCharacteristic(
        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect());

    int shiftX = (int) ((sensor.width() / maxZoom));
    int shiftY = (int) ((sensor.height() / maxZoom));
    int shiftXBoth = sensor.width() - shiftX;
    int shiftYBoth = sensor.height() - shiftY;

    int shiftXLeft = (int) ((shiftXBoth * (zoomFactor - 1) / (maxZoom - 1)) / 2F);
    int shiftYTop = (int) ((shiftYBoth * (zoomFactor - 1) / (maxZoom - 1)) / 2F);
    int shiftXRight = sensor.width() - shiftXLeft;
    int shiftYBottom = sensor.height() - shiftYTop;
    return new Rect(shiftXLeft, shiftYTop, shiftXRight, shiftYBottom);
  }

  /**
   * Converts EV to steps by dividing by the step size and rounding, e.g. EV 1.0 with a 1/3 step
   * gives 3; a missing step counts as 1. Unsupported correction restores oldEv and returns false.
   */
  public boolean applyExposureCompensation(@NonNull CaptureRequest.Builder builder, float oldEv) {
    if (mCameraOptions == null || builder == null) {
      return false;
    }

    if (mCameraOptions.isExposureCorrectionSupported()) {
      Rational step = getCharacteristic(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 1));
      int value = Math.round(mExposureCorrectionValue / step.floatValue());
      builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value);
      return true;
    } else {
      mExposureCorrectionValue = oldEv;
      return false;
    }
  }

  /**
   * Tries the (AE mode, flash mode) pairs the mapper gives for mFlash in order and uses the first
   * whose AE mode the device lists. If the mode is unsupported or no pair fits, mFlash becomes
   * oldFlash and false is returned.
   */
  public boolean applyFlash(@NonNull CaptureRequest.Builder builder, @NonNull FlashMode oldFlash) {
    if (mCameraOptions == null || builder == null) {
      return false;
    }

    if (mCameraOptions.supports(mFlash)) {
      int[] modes = getCharacteristic(
          CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[0]);
      List<Integer> modesList = new ArrayList<>();
      for (int mode : modes) {
        modesList.add(mode);
      }
      List<Pair<Integer, Integer>> couples = paramMapper.toFlashModes(mFlash);
      for (Pair<Integer, Integer> couple : couples) {
        if (modesList.contains(couple.first)) {
          builder.set(CaptureRequest.CONTROL_AE_MODE, couple.first);
          builder.set(CaptureRequest.FLASH_MODE, couple.second);
          return true;
        }
      }
    }
    mFlash = oldFlash;
    return false;
  }

  /**
   * Needs API 26 for CONTROL_ENABLE_ZSL; a vendor integer key, looked up by name, is also set to 1
   * or 0 when the device defines it. Returns true once the standard key is written, even without
   * the vendor key; any exception gives false.
   */
  public boolean applyZsl(CaptureRequest.Builder builder, boolean openZSD) {
    if (builder == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      return false;
    }
    try {
      builder.set(CaptureRequest.CONTROL_ENABLE_ZSL, openZSD);

      CaptureRequest.Key zslModeKey = CameraUtils.findKey("com.mediatek.control.capture.zsl.mode", int.class);
      if (zslModeKey != null) {
        builder.set(zslModeKey, openZSD ? 1 : 0);
      }
    } catch (Exception e) {
      logWarning("apply zsl fail!");
      return false;
    }

    return true;
  }

  /**
   * Writes the mapped AWB mode when supported; otherwise mWhiteBalance goes back to
   * oldWhiteBalance and false is returned.
   */
  public boolean applyWhiteBalance(@NonNull CaptureRequest.Builder builder,
                                   @NonNull WhiteBalance oldWhiteBalance) {
    if (mCameraOptions == null || builder == null) {
      return false;
    }

    if (mCameraOptions.supports(mWhiteBalance)) {
      int mode = paramMapper.toAwbMode(mWhiteBalance);
      builder.set(CaptureRequest.CONTROL_AWB_MODE, mode);
      return true;
    } else {
      mWhiteBalance = oldWhiteBalance;
      return false;
    }
  }

  /**
   * HDR is expressed as a scene mode from the mapper; an unsupported value restores oldHdr and
   * returns false.
   */
  public boolean applyHdr(@NonNull CaptureRequest.Builder builder, @NonNull EnableMode oldHdr) {
    if (mCameraOptions == null || builder == null) {
      return false;
    }

    if (mCameraOptions.supports(mHdr)) {
      int mode = paramMapper.toSceneMode(mHdr);
      builder.set(CaptureRequest.CONTROL_SCENE_MODE, mode);
      return true;
    } else {
      mHdr = oldHdr;
      return false;
    }
  }

  /**
   * Always returns true, so callers resend the request; a null location leaves the builder
   * unchanged.
   */
  public boolean applyLocation(@NonNull CaptureRequest.Builder builder, @Nullable Location location) {
    if (location == null || builder == null) {
      return true;
    }
    builder.set(CaptureRequest.JPEG_GPS_LOCATION, location);
    return true;
  }

  /**
   * Only a locked state ends the focus: FOCUSED_LOCKED as success, NOT_FOCUSED_LOCKED as failure,
   * while scanning and other states keep waiting for later results. A result without AF state
   * counts as NOT_FOCUSED_LOCKED and fails the focus.
   */
  public void updateAfState(@NonNull CaptureResult result) {
    Integer fStateInt = result.get(CaptureResult.CONTROL_AF_STATE);
    if (fStateInt == null) {
      logWarning("updateAfState, afState is null! Assuming AF failed.");
      fStateInt = CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
    }
    Integer trigger = result.get(CaptureResult.CONTROL_AF_TRIGGER);
    logDebug("updateAfState, fState: " + fStateInt + ", trigger: " + trigger);
    switch (fStateInt) {
      case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
        // Request finished successfully
        cameraPerfEvent.onFocusResult(cameraId, true);
        onAutoFocusEnd(true);
        break;
      case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
        // Request failed
        cameraPerfEvent.onFocusResult(cameraId, false);
        onAutoFocusEnd(false);
        break;
      default:
        break;
    }
  }

  /**
   * Normalizes the point to 0..1 inside previewRect, rotates it by aspectRatio degrees about the
   * center (0.5, 0.5), mirrors x for a front lens, and passes it to computeMeteringRect. A tap at
   * (540, 960) in a 1080 by 1920 view gives (0.5, 0.5), which neither rotation nor mirroring
   * moves. cropRegion must be non-null.
   */
  public Rect uiToSensorRect(
      Point focusPoint,
      Rect previewRect,
      int aspectRatio,
      float areaSize,
      Rect cropRegion) {
    logInfo("uiToSensor, point = (" + focusPoint.x + ", " + focusPoint.y + "); "
        + "previewArea = (" + previewRect.left + ", " + previewRect.top + ", " + previewRect.right + ", "
        + previewRect.bottom + "); " + "cropRegion = (" + cropRegion.width() + ", " + cropRegion.height() + ")");

    float x = ((float) (focusPoint.x - previewRect.left)) / ((float) previewRect.width());
    float y = ((float) (focusPoint.y - previewRect.top)) / ((float) previewRect.height());

    float[] points = new float[2];
    points[0] = x;
    points[1] = y;
    Matrix rotationMatrix = new Matrix();
    rotationMatrix.setRotate((float) aspectRatio, 0.5F, 0.5F);
    rotationMatrix.mapPoints(points);
    int internalFacing = paramMapper.toLensFacing(mFacing);
    if (internalFacing == CameraCharacteristics.LENS_FACING_FRONT) {
      points[0] = 1.0F - points[0];
    }

    Rect resultRegion = computeMeteringRect(new PointF(points[0], points[1]), areaSize, previewRect, cropRegion);
    logInfo("uiToSensor, resultRegion = (" + resultRegion.left + ", " + resultRegion.top + ", " + resultRegion.right + ", "
        + resultRegion.bottom + ")");
    return resultRegion;
  }

  /**
   * Bounds are inclusive: clamp(-5, 0, 10) is 0 and clamp(12, 0, 10) is 10.
   */
  public static int clamp(int x, int min, int max) {
    if (x > max) {
      return max;
    } else {
      return x < min ? min : x;
    }
  }

  /**
   * Fits the preview's aspect ratio, always longer over shorter side so orientation is ignored,
   * centered inside cropRegion, places the normalized point in that area and clamps a square of
   * side areaSize times the shorter crop side to it. Trace: crop 4000 by 3000 at the origin,
   * preview 2000 by 1000, areaSize 0.15: half-side 225, ratio 2 beats 1.33 so the area is 4000 by
   * 2000 with 500 above and below; point (0.5, 0.5) gives (1775, 1275, 2225, 1725), and point (0,
   * 0) clamps to (0, 500, 225, 725).
   */
  public final Rect computeMeteringRect(PointF point, float areaSize, Rect previewRect, Rect cropRegion) {
    // Half of the metering area's side length
    int width = (int) (areaSize * 0.5F * Math.min(cropRegion.width(), cropRegion.height()));
    int height = width;
    double previewAspectRatio;
    if (previewRect.width() > previewRect.height()) {
      previewAspectRatio = (double) previewRect.width() / previewRect.height();
    } else {
      previewAspectRatio = (double) previewRect.height() / previewRect.width();
    }
    double cropAspectRatio = (double) cropRegion.width() / cropRegion.height();
    int matchingCropWidth = cropRegion.width();
    int matchingCropHeight = cropRegion.height();
    if (previewAspectRatio > cropAspectRatio) {
      matchingCropHeight = (int) (matchingCropWidth / previewAspectRatio);
    } else {
      matchingCropWidth = (int) (matchingCropHeight * previewAspectRatio);
    }
    int horizontalSpaceOutsideMatchingCrop = (cropRegion.width() - matchingCropWidth) / 2;
    int verticalSpaceOutsideMatchingCrop = (cropRegion.height() - matchingCropHeight) / 2;
    int centerX = (int) ((cropRegion.left + point.x * matchingCropWidth) + horizontalSpaceOutsideMatchingCrop);
    int centerY = (int) ((cropRegion.top + point.y * matchingCropHeight) + verticalSpaceOutsideMatchingCrop);
    Rect matchingCropRegion = new Rect(cropRegion.left + horizontalSpaceOutsideMatchingCrop,
        cropRegion.top + verticalSpaceOutsideMatchingCrop,
        cropRegion.right - horizontalSpaceOutsideMatchingCrop,
        cropRegion.bottom - verticalSpaceOutsideMatchingCrop);
    int left = clamp(centerX - width, matchingCropRegion.left, matchingCropRegion.right);
    int top = clamp(centerY - height, matchingCropRegion.top, matchingCropRegion.bottom);
    int right = clamp(centerX + width, matchingCropRegion.left, matchingCropRegion.right);
    int bottom = clamp(centerY + height, matchingCropRegion.top, matchingCropRegion.bottom);
    return new Rect(left, top, right, bottom);
  }

  /**
   * Writes each kind only when the device reports at least one region of it, and always into the
   * live requestBuilder rather than a passed builder.
   */
  public void applyMeteringRegions(MeteringRectangle[] afRegions, MeteringRectangle[] aeRegions) {
    CameraCharacteristics chars = cameraCharacteristics;
    int maxAF = getCharacteristicOrDefault(chars, CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 0);
    int maxAE = getCharacteristicOrDefault(cameraCharacteristics, CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 0);
    if (maxAF > 0) {
      requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
    }

    if (maxAE > 0) {
      requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
    }
  }

  /**
   * Prefers continuous-picture AF, then AUTO, then OFF; when none of these is listed the builder's
   * AF mode is left as it was.
   */
  public void applyAutoFocusMode(@NonNull CaptureRequest.Builder builder) {
    if (builder == null) {
      return;
    }

    int[] modes = getCharacteristic(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[0]);
    List<Integer> modesList = new ArrayList<>();
    for (int mode : modes) {
      modesList.add(mode);
    }
    if (modesList.contains(CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)) {
      builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
    } else if (modesList.contains(CaptureRequest.CONTROL_AF_MODE_AUTO)) {
      builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
    } else if (modesList.contains(CaptureRequest.CONTROL_AF_MODE_OFF)) {
      //对焦模式改为CONTROL_AF_MODE_OFF时，还需要设置焦距到最远的距离0，才能生效
      builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_OFF);
      builder.set(CaptureRequest.LENS_FOCUS_DISTANCE, 0.0f);
    }
  }
}
