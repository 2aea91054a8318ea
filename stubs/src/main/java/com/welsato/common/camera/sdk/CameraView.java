package com.welsato.common.camera.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera.camera2.CameraError;
import app.camera.camera2.FrameProcessor;
import app.camera.camera2.SizeSelector;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.FlashMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import shared.platform.camera.frame.BitmapDensityHelp;
import shared.platform.camera.size.Size;

/**
 * Stand-in for the camera SDK's CameraView (the camera SDK is served by no registry; the camera is
 * a device). A plain FrameLayout that keeps its listeners, frame processors, facing and size
 * selectors, and opens no camera: open() tells the listeners, on the main thread, that there is no
 * camera (CameraError 9), so no frame ever reaches the processors; takePicture() with no open
 * camera reports CameraError 7. close() and a lifecycle owner's stop end the (never) open camera.
 * The scan page's form (the library's other renamed copy, once com.cyrerio.camera.CameraView):
 * start keeps the preview-frame listener and delivers no frame, there is no snapshot size (null),
 * and destroy (also on the lifecycle owner's destroy) drops the listeners.
 */
public class CameraView extends FrameLayout {

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
  private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();
  private CameraFacing facing = CameraFacing.BACK;
  private FlashMode flash = FlashMode.OFF;
  private SizeSelector previewStreamSize;
  private SizeSelector pictureSize;
  private boolean opened;
  private BitmapDensityHelp frameListener;

  public CameraView(@NonNull Context context) {
    this(context, null);
  }

  public CameraView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void addCameraListener(@NonNull CameraListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeCameraListener(@NonNull CameraListener listener) {
    listeners.remove(listener);
  }

  public void clearCameraListeners() {
    listeners.clear();
  }

  public void addFrameProcessor(@NonNull FrameProcessor processor) {
    if (!frameProcessors.contains(processor)) {
      frameProcessors.add(processor);
    }
  }

  public void removeFrameProcessor(@NonNull FrameProcessor processor) {
    frameProcessors.remove(processor);
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    if (owner == null) {
      return;
    }
    owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onPause(@NonNull LifecycleOwner source) {
        close();
      }

      @Override
      public void onDestroy(@NonNull LifecycleOwner source) {
        destroy();
      }
    });
  }

  @NonNull
  public CameraFacing getFacing() {
    return facing;
  }

  public void setFacing(@NonNull CameraFacing facing) {
    this.facing = facing;
  }

  @NonNull
  public FlashMode getFlash() {
    return flash;
  }

  /** Kept only: there is no flash device. */
  public void setFlash(@NonNull FlashMode flash) {
    this.flash = flash;
  }

  /** There is no lens to focus. */
  public void startAutoFocus(float x, float y) {
  }

  public void setPreviewStreamSize(@Nullable SizeSelector selector) {
    previewStreamSize = selector;
  }

  public void setPictureSize(@Nullable SizeSelector selector) {
    pictureSize = selector;
  }

  public boolean isOpened() {
    return opened;
  }

  public boolean isTakingPicture() {
    return false;
  }

  /** There is no camera device: the listeners hear CameraError 9 (no camera of this facing). */
  public void open() {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        for (CameraListener listener : listeners) {
          listener.onCameraError(new CameraError(9));
        }
      }
    });
  }

  public void close() {
    if (!opened) {
      return;
    }
    opened = false;
    for (CameraListener listener : listeners) {
      listener.onCameraClosed();
    }
  }

  /** No open camera: the listeners hear CameraError 7 (the picture failed). */
  public void takePicture() {
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        for (CameraListener listener : listeners) {
          listener.onCameraError(new CameraError(7));
        }
      }
    });
  }

  /** No camera device: the preview-frame listener is kept, no frame is delivered. */
  public void start(@Nullable BitmapDensityHelp listener) {
    frameListener = listener;
  }

  /** The size of the preview the camera delivers; null, as no camera is open. */
  @Nullable
  public Size getSnapshotSize() {
    return null;
  }

  public void destroy() {
    close();
    listeners.clear();
    frameProcessors.clear();
    frameListener = null;
  }
}
