package com.welsato.common.camera.sdk;

import android.graphics.PointF;
import android.location.Location;
import android.media.MediaActionSound;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.camera.camera2.AutoFocusCallback;
import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.Frame;
import app.camera.camera2.PictureParams;
import app.camera.camera2.PictureSnapshotCallback;
import app.camera.camera2.PreviewSize;
import app.camera.camera2.SizeSelector;
import app.camera.legacy.log.CameraLogger;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.ToggleState;
import app.camera.legacy.option.WhiteBalance;
import app.camera.legacy.param.NamedValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the camera SDK's controller base (the camera SDK com.welsato.common.camera.sdk is
 * served by no registry; the camera is a device). It keeps the state and settings that the app's
 * Camera1Controller and Camera2Controller read and write, runs their work on one camera thread
 * (schedule), and drives their lifecycle: start() runs onStart() and reports the camera opened,
 * stop() runs onStop() and reports it closed; a CameraError on the way is dispatched to the
 * callbacks. The base itself opens no camera and makes no frames: that is the subclasses' work, and
 * with no camera device they report an error (Camera1: code 9, no camera of that facing).
 */
public abstract class CameraController {
  public static final int STATE_STOPPING = -1;
  public static final int STATE_STOPPED = 0;
  public static final int STATE_STARTING = 1;
  public static final int STATE_STARTED = 2;

  /** Reference frames of offset/flip: the sensor, the view, the output (picture/frame). */
  public static final int REF_SENSOR = 0;
  public static final int REF_VIEW = 1;
  public static final int REF_OUTPUT = 2;

  /** Failed opens in a row; a subclass resets it after a successful open. */
  public static int sCameraOpenFailedCount = 0;

  public final CameraCallbacks mCameraCallbacks;
  public final CameraPerfEvent cameraPerfEvent = new CameraPerfEvent();
  public final FrameManager mFrameManager;
  public WorkerHandler mHandler;
  public CameraPreview mPreview;
  public Mapper mMapper;
  public CameraOptions mCameraOptions;
  public CaptureRecorder mPictureRecorder;

  public volatile int mState = STATE_STOPPED;
  public boolean mCameraOpening;
  public boolean mIsBound;
  public boolean mIsFirstFrame;

  public CameraFacing mFacing;
  public FlashMode mFlash = FlashMode.DEFAULT_MODE;
  public WhiteBalance mWhiteBalance = WhiteBalance.DEFAULT_MODE;
  public EnableMode mHdr = EnableMode.DEFAULT_MODE;
  public ToggleState mAudio;
  public Location mLocation;
  public float mZoomValue;
  public float mExposureCorrectionValue;
  public boolean mPlaySounds = true;
  public boolean mOpenZSD;
  public Set<NamedValue> mExtraParams;

  public int mSensorOffset;
  public int mDisplayOffset;
  public int mDeviceOrientation;
  public int mDisplayOrientation = -1;
  public int mPictureRotation;
  public int mPreviewFormat;
  public int mRealtimeYuvFrameFormat = android.graphics.ImageFormat.YUV_420_888;
  public int mYuvPictureFormat = android.graphics.ImageFormat.YUV_420_888;

  public PreviewSize mPreviewStreamSize;
  public PreviewSize mCaptureSize;
  public SizeSelector mPreviewStreamSizeSelector;
  public SizeSelector mPictureSizeSelector;

  public final CameraTask mZoomTask = new CameraTask();
  public final CameraTask mExposureCorrectionTask = new CameraTask();
  public final CameraTask mFlashTask = new CameraTask();
  public final CameraTask mWhiteBalanceTask = new CameraTask();
  public final CameraTask mHdrTask = new CameraTask();
  public final CameraTask mLocationTask = new CameraTask();
  public final CameraTask mPlaySoundsTask = new CameraTask();

  private final Object instanceLock = new Object();

  public CameraController(@NonNull CameraFacing facing, @NonNull CameraCallbacks callbacks) {
    mFacing = facing;
    mCameraCallbacks = callbacks;
    mFrameManager = new FrameManager(this);
    initHandler();
  }

  // ---- what the camera implementations do ----

  public abstract void onStart() throws CameraError;

  public abstract void onStop();

  public abstract boolean collectCameraId();

  public abstract boolean isCameraAvailable();

  @Nullable
  public abstract List<PreviewSize> getSupportPreviewSizeList();

  public abstract void addCallbackBuffer(@NonNull byte[] buffer);

  public abstract void addExtraParams(Set<NamedValue> params);

  public abstract void onSurfaceAvailable();

  public abstract void onSurfaceChanged();

  public abstract void onSurfaceDestroyed();

  public abstract void openZSD(boolean open);

  public abstract void resetFocusMode();

  public abstract void setAudio(@NonNull ToggleState audio);

  public abstract void setExposureCorrection(float value, @NonNull float[] bounds, @Nullable PointF[] fingers, boolean albumCorrection);

  public abstract void setFlash(@NonNull FlashMode flash);

  public abstract void setHdr(@NonNull EnableMode hdr);

  public abstract void setLocation(@Nullable Location location);

  public abstract void setPlaySounds(boolean playSounds);

  public abstract void setWhiteBalance(@NonNull WhiteBalance whiteBalance);

  public abstract void setZoom(float zoom, @Nullable PointF[] fingers, boolean notify);

  public abstract void startAutoFocus(@Nullable AutoFocusCallback callback, @NonNull PointF point);

  public abstract void startAutoFocus(@Nullable AutoFocusCallback callback, @NonNull PointF point, double meteringWidth, double meteringHeight);

  public abstract void takePicture();

  public abstract void takePicture(Set<NamedValue> params);

  public abstract void takeRawPicture();

  public abstract void takeRawPicture(Set<NamedValue> params);

  public abstract void takePictureSnapshot(@NonNull PictureSnapshotCallback callback);

  public abstract void tryStartPreview();

  public abstract void tryStopPreview();

  public abstract void updateStreamSize();

  // ---- thread and lifecycle ----

  public final Object getInstanceLock() {
    return instanceLock;
  }

  /** Makes the camera thread if there is none (or it has quit). */
  public void initHandler() {
    if (mHandler == null || !mHandler.isAlive()) {
      mHandler = new WorkerHandler("CameraController");
    }
  }

  /**
   * Runs action on the camera thread. With ensureAvailable the action is skipped while the camera
   * is not available. A CameraError it throws goes to the callbacks.
   */
  public void schedule(@Nullable final CameraTask task, final boolean ensureAvailable, @NonNull final Runnable action) {
    if (task != null) {
      task.start();
    }
    initHandler();
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          if (!ensureAvailable || isCameraAvailable()) {
            action.run();
          }
        } catch (CameraError e) {
          CameraLogger.getInstance().error("camera task error: " + e);
          dispatchError(e);
        } finally {
          if (task != null) {
            task.end();
          }
        }
      }
    });
  }

  public final int getState() {
    return mState;
  }

  /** The state as text, for logs. */
  public final String ss() {
    switch (mState) {
      case STATE_STOPPING:
        return "STATE_STOPPING";
      case STATE_STOPPED:
        return "STATE_STOPPED";
      case STATE_STARTING:
        return "STATE_STARTING";
      case STATE_STARTED:
        return "STATE_STARTED";
      default:
        return "null";
    }
  }

  public boolean isActive() {
    return mState == STATE_STARTED;
  }

  /** Starts the camera on the camera thread; the callbacks hear that it opened or why not. */
  public void start() {
    CameraLogger.getInstance().info("start, state: " + ss());
    initHandler();
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mState >= STATE_STARTING) {
          return;
        }
        mState = STATE_STARTING;
        try {
          onStart();
          mState = STATE_STARTED;
          mCameraCallbacks.dispatchOnCameraOpened(mCameraOptions);
        } catch (CameraError e) {
          CameraLogger.getInstance().error("start error: " + e);
          sCameraOpenFailedCount++;
          mState = STATE_STOPPED;
          dispatchError(e);
        } catch (RuntimeException e) {
          CameraLogger.getInstance().error("start error: " + e);
          sCameraOpenFailedCount++;
          mState = STATE_STOPPED;
          dispatchError(new CameraError(e, 1));
        }
      }
    });
  }

  /** Stops the camera on the camera thread; the callbacks hear that it closed. */
  public void stop() {
    CameraLogger.getInstance().info("stop, state: " + ss());
    initHandler();
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        stopNow();
      }
    });
  }

  /** Stops the camera on the calling thread. */
  public void stopImmediately() {
    stopNow();
  }

  /** Stops the camera and ends the camera thread. */
  public void destroy() {
    stopImmediately();
    if (mHandler != null) {
      mHandler.quit();
      mHandler = null;
    }
  }

  private void stopNow() {
    if (mState <= STATE_STOPPED) {
      return;
    }
    mState = STATE_STOPPING;
    try {
      onStop();
    } catch (RuntimeException e) {
      CameraLogger.getInstance().error("stop error: " + e);
    }
    mState = STATE_STOPPED;
    mCameraCallbacks.dispatchOnCameraClosed();
  }

  // ---- settings ----

  public final CameraFacing getFacing() {
    return mFacing;
  }

  /** A new facing restarts a running camera. */
  public void setFacing(@NonNull CameraFacing facing) {
    if (facing == mFacing) {
      return;
    }
    mFacing = facing;
    if (mState >= STATE_STARTING) {
      stop();
      start();
    }
  }

  public void setPreview(@NonNull CameraPreview preview) {
    mPreview = preview;
  }

  public void setPreviewStreamSizeSelector(@Nullable SizeSelector selector) {
    mPreviewStreamSizeSelector = selector;
  }

  public void setPictureSizeSelector(@Nullable SizeSelector selector) {
    mPictureSizeSelector = selector;
  }

  public void setDisplayOffset(int displayOffset) {
    mDisplayOffset = displayOffset;
  }

  public void setDeviceOrientation(int deviceOrientation) {
    mDeviceOrientation = deviceOrientation;
  }

  public final boolean isTakingPicture() {
    return mPictureRecorder != null;
  }

  // ---- geometry ----

  /**
   * Degrees to turn from one reference frame to the other (REF_SENSOR, REF_VIEW, REF_OUTPUT):
   * the sensor is mounted at mSensorOffset, the view at mDisplayOffset, the output follows the
   * device orientation; a front camera turns the other way.
   */
  public final int offset(int from, int to) {
    if (from == to) {
      return 0;
    }
    if (from != REF_SENSOR) {
      return (360 - offset(to, from)) % 360;
    }
    int target = to == REF_VIEW ? mDisplayOffset : mDeviceOrientation;
    if (mFacing == CameraFacing.FRONT) {
      return (360 - ((mSensorOffset + target) % 360)) % 360;
    }
    return (mSensorOffset - target + 360) % 360;
  }

  /** True when the two reference frames are a quarter turn apart (width and height swap). */
  public final boolean flip(int from, int to) {
    return offset(from, to) % 180 != 0;
  }

  public final int getFrameRotation() {
    return offset(REF_SENSOR, REF_OUTPUT);
  }

  public final int getPictureRotation() {
    return offset(REF_SENSOR, REF_OUTPUT);
  }

  @Nullable
  private static PreviewSize swap(@Nullable PreviewSize size, boolean flip) {
    if (size == null || !flip) {
      return size;
    }
    return new PreviewSize(size.getHeight(), size.getWidth());
  }

  /** The preview stream size as the view sees it. */
  @Nullable
  public final PreviewSize getPreviewSizeForView() {
    return swap(mPreviewStreamSize, flip(REF_SENSOR, REF_VIEW));
  }

  /** The capture size as the output picture has it. */
  @Nullable
  public final PreviewSize getPictureSize() {
    return swap(mCaptureSize, flip(REF_SENSOR, REF_OUTPUT));
  }

  /** A snapshot is the preview stream as the output has it. */
  @Nullable
  public final PreviewSize getUncroppedSnapshotSize() {
    return swap(mPreviewStreamSize, flip(REF_SENSOR, REF_OUTPUT));
  }

  /**
   * The preview stream size: the first of the sizes the selector keeps, or else the largest
   * size. Null without sizes.
   */
  @Nullable
  public final PreviewSize computePreviewStreamSize(@Nullable List<PreviewSize> sizes) {
    return choose(sizes, mPreviewStreamSizeSelector);
  }

  /** The capture size, from the picture sizes the camera options list, chosen like the preview. */
  @Nullable
  public final PreviewSize computeCaptureSize() {
    List<PreviewSize> sizes = mCameraOptions != null ? mCameraOptions.getSupportedPictureSizes() : null;
    PreviewSize size = choose(sizes, mPictureSizeSelector);
    return size != null ? size : mPreviewStreamSize;
  }

  @Nullable
  private static PreviewSize choose(@Nullable List<PreviewSize> sizes, @Nullable SizeSelector selector) {
    if (sizes == null || sizes.isEmpty()) {
      return null;
    }
    if (selector != null) {
      List<PreviewSize> chosen = selector.select(new ArrayList<>(sizes));
      if (!chosen.isEmpty()) {
        return chosen.get(0);
      }
    }
    return Collections.max(sizes, (a, b) -> Long.compare((long) a.getWidth() * a.getHeight(), (long) b.getWidth() * b.getHeight()));
  }

  // ---- reports ----

  public void dispatchFrame(@Nullable Frame frame) {
    mCameraCallbacks.dispatchFrame(frame);
  }

  public void dispatchPictureResult(@Nullable PictureParams result) {
    mCameraCallbacks.dispatchOnPictureTaken(result);
  }

  public void dispatchError(@NonNull CameraError error) {
    mCameraCallbacks.dispatchError(error);
  }

  public void playShutterSound() {
    try {
      new MediaActionSound().play(MediaActionSound.SHUTTER_CLICK);
    } catch (RuntimeException e) {
      CameraLogger.getInstance().warn("playShutterSound: " + e);
    }
  }

  /** Turns a setting into the value a camera API takes (Camera1's parameter strings and ints). */
  public interface Mapper {
    Object map(Object value);
  }

  /** The camera thread. */
  public static final class WorkerHandler {
    private final HandlerThread thread;
    private final Handler handler;

    public WorkerHandler(String name) {
      thread = new HandlerThread(name);
      thread.setDaemon(true);
      thread.start();
      handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
      return handler;
    }

    public Thread getThread() {
      return thread;
    }

    public boolean isAlive() {
      return thread.isAlive();
    }

    public void post(Runnable runnable) {
      handler.post(runnable);
    }

    public void quit() {
      thread.quitSafely();
    }
  }
}
