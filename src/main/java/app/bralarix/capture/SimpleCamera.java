/*
 * Drives a CameraController behind the Camera2 interface and turns its events into the callback
 * interfaces that callers pass in. The constructor builds the event listener first, then a Camera1
 * or Camera2 controller that reports to it. start configures and starts the controller and arms an
 * 8-second watchdog. Each delivered frame re-arms it, is folded into one reused PreviewFrame,
 * fires onReady once and reaches the preview listener. Focus and photo requests park their
 * callback in a field that the matching controller event fires and clears, and stop clears every
 * pending callback.
 */
package app.bralarix.capture;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Trace;

import app.camera.camera2.Camera1Controller;
import app.camera.camera2.Camera2Controller;
import app.camera.camera2.CameraError;
import app.camera.camera2.CameraOptions;
import app.camera.camera2.CameraUtils;
import app.camera.camera2.Frame;
import app.camera.camera2.PictureParams;
import app.camera.camera2.SizeSelector;
import app.camera.camera2.AutoFocusCallback;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.param.IntValue;
import app.camera.legacy.param.NamedValue;
import app.camera.camera2.preview.PreviewConfig;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSchedulers;
import bralarix.sdk.cache.ImgSaveHelper;

import com.welsato.common.camera.sdk.CameraCallbacks;
import com.welsato.common.camera.sdk.CameraController;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 相机实现类
 */
public final class SimpleCamera implements Camera2 {

    public CameraController cameraController;
    /**
     * Set by takePhoto2 and cleared by dispatchOnPictureTaken, dispatchError and stop; while true,
     * new photo requests are refused.
     */
    public boolean photoInProgress;
    /**
     * Pending start listener: it receives onOpened when the controller opens and onReady on the
     * first frame, and is then cleared.
     */
    public OpenCallback openCallback;
    public FocusCallback focusCallback;
    public PhotoCallback photoCallback;
    public PreviewFrame previewFrame;
    public PreviewListener previewListener;
    /**
     * Result of the last focus end event, read by isFocused; reset when start restarts the
     * controller and by stop.
     */
    public boolean focusSuccess;
    /**
     * Watchdog from startTimeout; at most one is pending, because each arm disposes the previous
     * one.
     */
    public Disposable timeoutTask;
    public final CameraCallbacks callbacks;
    public final BralaRixConfig bralaRixConfig;
    /**
     * Forces isActive to false after stop even while the controller still reports active. start
     * sets it back to false, and so do dispatchError and dispatchOnCameraClosed.
     */
    public boolean stopped;

    @Override
    public boolean isActive() {
        CameraController controller = this.cameraController;
        // Needs a controller, the controller reporting active, and no stop since the last start.
        return controller != null && controller.isActive() && !stopped;
    }

    @Override
    public boolean isFocused() {
        return this.focusSuccess;
    }

    public final void startTimeout() {
        this.cancelTimeout();
        // onErrorComplete turns a timer error into plain completion. The camera is stopped only
        // after a full 8000 ms with no further startTimeout or cancelTimeout call, and frames
        // re-arm the timer through processPreviewBuff.
        this.timeoutTask = Completable.timer(8000L, TimeUnit.MILLISECONDS, BralaRixSchedulers.getWorkScheduler()).onErrorComplete().subscribe(new Action() {
            @Override
            public final void run() {
                BralaRixLog.error("BralaRixSDK.SimpleCamera", "long time preview not called so stop camera");
                SimpleCamera.this.stop();
            }
        });
    }

    public final void cancelTimeout() {
        Disposable task = this.timeoutTask;
        if (task != null) {
            task.dispose();
        }

        this.timeoutTask = null;
    }

    @Override
    public void stop() {
        BralaRixLog.info("BralaRixSDK.SimpleCamera", "stop from caller");
        this.cancelTimeout();
        // isActive only decides which log line is written; stopped is set and the controller is
        // stopped either way.
        if (this.isActive()) {
            this.stopped = true;
        } else {
            BralaRixLog.warn("BralaRixSDK.SimpleCamera", "stop isCameraActive is false");
        }

        this.stopped = true;
        CameraController controller = this.cameraController;
        if (controller != null) {
            controller.stop();
        }

        this.focusSuccess = false;
        this.photoInProgress = false;
        // All pending callbacks are dropped, so controller events arriving after stop reach none
        // of the previous caller's listeners. Clearing previewFrame makes the next first frame
        // allocate a fresh one.
        this.openCallback = null;
        this.focusCallback = null;
        this.photoCallback = null;
        this.previewListener = null;
        this.previewFrame = null;
    }

    @Override
    public void start(boolean openZSD, @Nullable CameraFacing facing, @Nullable SizeSelector previewSizeSelector, @Nullable SizeSelector pictureSizeSelector, @Nullable OpenCallback openCallback) {
        BralaRixLog.info("BralaRixSDK.SimpleCamera", "start openZSD:" + openZSD + ",facing:" + facing);
        this.openCallback = openCallback;
        // Selectors, ZSD and facing are pushed to the controller before any start, so they apply
        // to the session about to open. A null selector or facing leaves the controller's current
        // setting.
        if (previewSizeSelector != null) {
            CameraController controller = this.cameraController;
            if (controller != null) {
                controller.setPreviewStreamSizeSelector(previewSizeSelector);
            }
        }

        if (pictureSizeSelector != null) {
            CameraController controller = this.cameraController;
            if (controller != null) {
                controller.setPictureSizeSelector(pictureSizeSelector);
            }
        }

        CameraController zsdController = this.cameraController;
        if (zsdController != null) {
            zsdController.openZSD(openZSD);
        }

        if (facing != null) {
            CameraController controller = this.cameraController;
            if (controller != null) {
                controller.setFacing(facing);
            }
        }

        // A second start on an active camera answers at once with onOpened then onReady, and
        // restarts neither the controller nor the watchdog.
        if (this.isActive()) {
            BralaRixLog.warn("BralaRixSDK.SimpleCamera", "try to start camera while already started");
            OpenCallback openedCallback = this.openCallback;
            if (openedCallback != null) {
                openedCallback.onOpened();
            }

            OpenCallback readyCallback = this.openCallback;
            if (readyCallback != null) {
                readyCallback.onReady();
            }

            this.openCallback = null;
        } else {
            this.focusSuccess = false;
            CameraController controller = this.cameraController;
            if (controller != null) {
                controller.start();
            }

            // stopped is cleared after controller.start. The watchdog is armed so a camera that
            // never delivers a frame is stopped after 8 seconds.
            this.stopped = false;
            this.startTimeout();
        }
    }

    @Override
    public void setPreviewListener2(@Nullable PreviewListener listener) {
        BralaRixLog.debug("BralaRixSDK.SimpleCamera", "setPreviewListener previewListener:" + listener + ",previewData:" + this.previewFrame);
        this.previewListener = listener;
        PreviewFrame pf = this.previewFrame;
        // The last kept frame is replayed at once, so a new listener does not wait for the next
        // delivery.
        if (pf != null && listener != null) {
            listener.onPreviewFrame2(pf);
        }
    }

    @Override
    public void doFocus2(@Nullable Point point, double width, double height, @Nullable FocusCallback callback) {
        BralaRixLog.info("BralaRixSDK.SimpleCamera", "doFocus");
        // Both conditions are required; with a null point the callback is never invoked and any
        // earlier focusCallback stays in place. The integer point is widened to a PointF and no
        // AutoFocusCallback is passed, so results come back only through dispatchOnFocusStart and
        // dispatchOnFocusEnd.
        if (FeatureFlags.INSTANCE.isUsingDiffFocus() && point != null) {
            this.focusCallback = callback;
            CameraController controller = this.cameraController;
            if (controller != null) {
                controller.startAutoFocus(null, new PointF(point.x * 1.0f, point.y * 1.0f), width, height);
            }
        } else {
            BralaRixLog.info("BralaRixSDK.SimpleCamera", "doFocus usingDiffFocus is false or pos is null,so return");
        }

    }

    @Override
    public boolean takePhoto2(@Nullable PhotoCallback callback, boolean isJpeg) {
        BralaRixLog.info("BralaRixSDK.SimpleCamera", "takePhoto isJpeg:" + isJpeg);
        // An inactive camera reports onError and returns false. A busy one returns false without
        // ever calling the new callback.
        if (!this.isActive()) {
            if (callback != null) {
                callback.onError();
            }

            BralaRixLog.info("BralaRixSDK.SimpleCamera", "takePhoto camera isn't active");
            return false;
        } else if (this.photoInProgress) {
            BralaRixLog.error("BralaRixSDK.SimpleCamera", "Already taking photo. neglect new request");
            return false;
        } else {
            // A return of true means the capture was requested; the outcome arrives later through
            // dispatchOnPictureTaken or dispatchError.
            this.photoCallback = callback;
            this.photoInProgress = true;
            if (isJpeg) {
                CameraController controller = this.cameraController;
                if (controller != null) {
                    controller.takePicture();
                }
            } else {
                CameraController controller = this.cameraController;
                if (controller != null) {
                    controller.takeRawPicture();
                }
            }

            return true;
        }
    }


    /**
     * Synchronized, so frames from the controller never interleave on the shared PreviewFrame.
     */
    public final synchronized void processPreviewBuff(Frame frame) {
        Trace.beginSection("processPreviewBuff");
        // Re-arms the watchdog on every frame, so stop fires only after 8 seconds without one.
        this.startTimeout();
        PreviewFrame current = this.previewFrame;
        // The first frame allocates the PreviewFrame, and later frames overwrite its fields in
        // place, so listeners keep receiving the same object. A null frame leaves the held frame
        // unchanged.
        if (current == null) {
            this.previewFrame = frame != null ? CameraFrameKt.toPreviewFrame(frame) : null;
        } else if (frame != null) {
            CameraFrameKt.copyToPreviewFrame(frame, current);
        }

        // onReady fires once per start, on the first frame that leaves a PreviewFrame in place,
        // because openCallback is cleared right after.
        if (this.openCallback != null && this.previewFrame != null) {
            OpenCallback callback = this.openCallback;
            if (callback != null) {
                callback.onReady();
            }

            this.openCallback = null;
        }

        Trace.endSection();
        // The listener runs while this lock is still held but after the trace section ends, so its
        // time is not counted in processPreviewBuff.
        PreviewFrame latest = this.previewFrame;
        if (latest != null) {
            BralaRixLog.debug("BralaRixSDK.SimpleCamera", "onPreviewData");
            PreviewListener listener = this.previewListener;
            if (listener != null) {
                listener.onPreviewFrame2(latest);
            }
        }
    }

    public SimpleCamera(@NotNull Context context, @NotNull CameraFacing facing, @NotNull FeatureFlags.ApiLevel cameraApiLevel, @NotNull BralaRixConfig bralaRixConfig) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(facing, "facing");
        Intrinsics.checkNotNullParameter(cameraApiLevel, "cameraApiLevel");
        Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
        this.bralaRixConfig = bralaRixConfig;
        // The callbacks object is built before the controller because each controller constructor
        // receives it.
        this.callbacks = new CameraCallbacks() {
            @Override
            public void onDeviceOrientationChanged(int deviceOrientation) {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "onDeviceOrientationChanged deviceOrientation:" + deviceOrientation);
            }

            @Override
            public void dispatchError(@Nullable CameraError exception) {
                BralaRixLog.error("BralaRixSDK.SimpleCamera", "dispatchError exception:" + exception);
                // The open listener is failed when the code is in FATAL_CODES or equals 9, and
                // isFatal is true only for FATAL_CODES. For example, if 9 is not in that set,
                // onError(false) is delivered. Photo and focus listeners fail on every error.
                if (CameraError.FATAL_CODES.contains(exception != null ? Integer.valueOf(exception.getCode()) : null) || exception != null && exception.getCode() == 9) {
                    OpenCallback openCb = SimpleCamera.this.openCallback;
                    if (openCb != null) {
                        openCb.onError(CameraError.FATAL_CODES.contains(exception != null ? Integer.valueOf(exception.getCode()) : null));
                    }

                    SimpleCamera.this.openCallback = null;
                }

                PhotoCallback photoCb = SimpleCamera.this.photoCallback;
                if (photoCb != null) {
                    photoCb.onError();
                }

                SimpleCamera.this.photoCallback = null;
                // Clearing photoInProgress lets a new capture be requested after an error.
                SimpleCamera.this.photoInProgress = false;
                SimpleCamera.this.stopped = false;
                FocusCallback focusCb = SimpleCamera.this.focusCallback;
                if (focusCb != null) {
                    focusCb.onFocusFail();
                }

                SimpleCamera.this.focusCallback = null;
            }

            @Override
            public void dispatchFrame(@Nullable Frame frame) {
                // The frame is released on both branches: after processing when the camera is
                // active, and right away otherwise.
                if (frame != null && SimpleCamera.this.isActive()) {
                    BralaRixLog.debug("BralaRixSDK.SimpleCamera", "dispatchFrame");
                    SimpleCamera.this.processPreviewBuff(frame);
                    frame.release();
                } else {
                    BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchFrame frame is null or isCameraActive is false");
                    if (frame != null) {
                        frame.release();
                    }
                }
            }

            @Override
            public void dispatchOnCameraClosed() {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnCameraClosed");
                SimpleCamera.this.stopped = false;
            }

            @Override
            public void dispatchOnCameraOpened(@Nullable CameraOptions options) {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnCameraOpened");
                // openCallback is kept here; it is cleared by onReady on the first frame, or by an
                // error.
                OpenCallback openCb = SimpleCamera.this.openCallback;
                if (openCb != null) {
                    openCb.onOpened();
                }

            }

            @Override
            public void dispatchOnExposureCorrectionChanged(float newEVvalue, @NotNull float[] bounds, @Nullable PointF[] fingers) {
                Intrinsics.checkNotNullParameter(bounds, "bounds");
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnExposureCorrectionChanged");
            }

            @Override
            public void dispatchOnFocusEnd(@Nullable AutoFocusCallback focusCallback, boolean success, @Nullable PointF fingers) {
                if (!FeatureFlags.INSTANCE.isUsingDiffFocus()) {
                    BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnFocusEnd usingDiffFocus is false,so return");
                } else {
                    BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnFocusEnd success:" + success);
                    // Stored before the callback fires, so isFocused already reflects this result
                    // inside onFocusSuccess or onFocusFail. The callback is then cleared, so each
                    // doFocus2 is answered at most once.
                    SimpleCamera.this.focusSuccess = success;
                    if (success) {
                        FocusCallback focusCb = SimpleCamera.this.focusCallback;
                        if (focusCb != null) {
                            focusCb.onFocusSuccess();
                        }
                    } else {
                        FocusCallback focusCb = SimpleCamera.this.focusCallback;
                        if (focusCb != null) {
                            focusCb.onFocusFail();
                        }
                    }

                    SimpleCamera.this.focusCallback = null;
                }
            }

            @Override
            public void dispatchOnFocusStart(@Nullable AutoFocusCallback focusCallback, @NotNull PointF where) {
                Intrinsics.checkNotNullParameter(where, "where");
                if (!FeatureFlags.INSTANCE.isUsingDiffFocus()) {
                    BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnFocusStart usingDiffFocus is false,so return");
                } else {
                    BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnFocusStart");
                    // The focus callback is not cleared at start; the end event answers and clears
                    // it.
                    FocusCallback focus = SimpleCamera.this.focusCallback;
                    if (focus != null) {
                        focus.onFocusStart();
                    }
                }
            }

            @Override
            public void dispatchOnPictureTaken(@Nullable PictureParams picture) {
                // Cleared first, so a new takePhoto2 is accepted even from inside the photo
                // callback.
                SimpleCamera.this.photoInProgress = false;
                if (SimpleCamera.this.bralaRixConfig.getSaveDebugImg()) {
                    // With saveDebugImg set, the raw bytes go to photo.yuv inside the configured
                    // workspace; every capture uses the same path.
                    String path = SimpleCamera.this.bralaRixConfig.getWorkspace() + File.separator + "photo.yuv";
                    if (picture != null) {
                        byte[] pictureData = picture.getData();
                        if (pictureData != null) {
                            ImgSaveHelper.INSTANCE.saveRawData(pictureData, path);
                        }
                    }
                }

                BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnPictureTaken result:" + picture + ",listener:" + SimpleCamera.this.photoCallback);
                PhotoCallback pendingCb = SimpleCamera.this.photoCallback;
                // The field is cleared before the callback runs, so a takePhoto2 made inside
                // onSuccess or onError keeps its new callback instead of having it wiped.
                SimpleCamera.this.photoCallback = null;
                if (picture != null) {
                    PhotoCallback photoCb = pendingCb;
                    if (photoCb != null) {
                        photoCb.onSuccess(PhotoConvertKt.convert(picture));
                    }
                } else {
                    PhotoCallback photoCb = pendingCb;
                    if (photoCb != null) {
                        photoCb.onError();
                    }
                }

            }

            @Override
            public void dispatchOnZoomChanged(float newValue, @Nullable PointF[] fingers) {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "dispatchOnZoomChanged");
            }

            @Override
            public void onCameraPreviewStreamSizeChanged() {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "onCameraPreviewStreamSizeChanged");
            }

            @Override
            public void onShutter(boolean shouldPlaySound) {
                BralaRixLog.info("BralaRixSDK.SimpleCamera", "onShutter shouldPlaySound:" + shouldPlaySound);
            }
        };
        // DEFAULT uses the Camera2 controller when the device supports it and falls back to
        // Camera1; API1 and API2 force one or the other. The default branch matches no enum value
        // and only guards against an unexpected one.
        switch (cameraApiLevel) {
            case DEFAULT:
                if (CameraUtils.isCamera2Supported(context)) {
                    this.cameraController = (CameraController) (new Camera2Controller(context, facing, true, true, this.callbacks));
                    break;
                } else {
                    this.cameraController = (CameraController) (new Camera1Controller(facing, this.callbacks));
                    break;
                }
            case API2:
                this.cameraController = (CameraController) (new Camera2Controller(context, facing, true, true, this.callbacks));
                break;
            case API1:
                this.cameraController = (CameraController) (new Camera1Controller(facing, this.callbacks));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Applies a PreviewConfig whose three arguments are all null.
        PreviewConfig previewConfig = new PreviewConfig(null, null, null);
        CameraController previewController = this.cameraController;
        if (previewController != null) {
            previewController.setPreview(previewConfig);
        }

        // One extra integer parameter, set to 1, is handed to the controller inside a set.
        HashSet<NamedValue> paramSets = new HashSet<>();
        IntValue intValue = new IntValue("com.mediatek.custom.feature.fullfov", 1);
        paramSets.add(intValue);

        CameraController paramsController = this.cameraController;
        if (paramsController != null) {
            paramsController.addExtraParams(paramSets);
        }

    }

}
