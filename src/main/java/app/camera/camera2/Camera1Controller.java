/*
 * Drives a device camera through the legacy android.hardware.Camera API under the shared
 * CameraController contract. Start runs collectCameraId, openCamera, bindToSurface and
 * startPreview in that order, and onStop undoes them in reverse. Setters store their value at once
 * and pass a Runnable to schedule that reads the camera's parameters, changes them and writes them
 * back through applyParameters. The open Camera, the bound output and the preview and capture
 * sizes are shared state; the sizes are guarded by getInstanceLock, and startPreview needs both
 * sizes, which bindToSurface computes. Frames arrive in onPreviewFrame, errors in onError, and
 * focus, zoom, exposure and picture results go out through mCameraCallbacks.
 */
package app.camera.camera2;

import android.annotation.TargetApi;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.location.Location;
import android.os.Build;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import app.camera.legacy.log.CameraLogger;
import app.camera.legacy.option.CameraFacing;
import app.camera.legacy.option.EnableMode;
import app.camera.legacy.option.FlashMode;
import app.camera.legacy.option.ToggleState;
import app.camera.legacy.option.WhiteBalance;
import app.camera.legacy.param.IntValue;
import app.camera.legacy.param.NamedValue;
import app.camera.legacy.param.StringValue;

import com.welsato.common.camera.sdk.CameraCallbacks;
import com.welsato.common.camera.sdk.CameraController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Camera1Controller extends CameraController implements Camera.PreviewCallback, Camera.ErrorCallback, CameraListeners.CameraEventListener {
    // Preview output the camera was last bound to.
    public static Object lastToastTime;
    /**
     * Index passed to Camera.open; collectCameraId sets it for built-in facings, while for the
     * external facing it must already hold an index.
     */
    public int cameraId;
    public Camera camera;
    /**
     * Set by applyShutterSoundSetting; true means the system shutter sound is off, so
     * onPictureShutter may play its own sound.
     */
    public boolean shutterSoundDisabled = false;

    public Camera1Controller(@NonNull CameraFacing facing, @NonNull CameraCallbacks callbacks) {
        super(facing, callbacks);
        // mMapper turns facing, flash, white balance and HDR options into the legacy API's values:
        // an Integer for facing, Strings for the rest.
        mMapper = new ValueMapper();
    }

    @Override
    public void addExtraParams(Set<NamedValue> params) {
        // The set is stored first so a later openCamera also applies it; the scheduled run pushes
        // it to a camera that is already open.
        mExtraParams = params;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    if (applyExtraParams(parameters)) {
                        applyParameters(parameters);
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceAvailable() {
        CameraLogger.getInstance().info("Camera1 - onSurfaceAvailable shouldBindToSurface start");

        initHandler();

        schedule(null, false, new Runnable() {
            @Override
            public void run() {
                CameraLogger.getInstance().debug("Camera1 - onSurfaceAvailable shouldBindToSurface: " + shouldBindToSurface() + "; " +
                        "canStartPreview:" + canStartPreview() + "; camera: " + camera);
                // Nothing to bind while no camera is open; onStart performs the same bind and
                // preview steps right after opening.
                if (camera == null) return;
                if (shouldBindToSurface()) bindToSurface();
                if (canStartPreview()) startPreview("onSurfaceAvailable");
            }
        });
    }

    @Override
    public void onSurfaceChanged() {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                synchronized (getInstanceLock()) {
                    CameraLogger.getInstance().info("Camera1 - onSurfaceChanged isBound: " + mIsBound + "; mPreviewStreamSize: " + mPreviewStreamSize);
                    // The whole check and restart runs under the instance lock so both sizes
                    // change together with the restart. If the size chosen from the supported list
                    // equals the current one, the preview keeps running; otherwise it is stopped,
                    // both sizes are recomputed and it is restarted.
                    if (camera != null && isActive()) {
                        Camera.Parameters parameters = camera.getParameters();
                        List<PreviewSize> previewSizes = convertPreviewSizes(parameters.getSupportedPreviewSizes());
                        PreviewSize newSize = computePreviewStreamSize(previewSizes);
                        if (newSize.equals(mPreviewStreamSize)) {
                            CameraLogger.getInstance().debug("updateStreamSize, size not changed");
                            return;
                        }
                        stopPreview();
                        mCaptureSize = computeCaptureSize();
                        mPreviewStreamSize = newSize;
                        startPreview("updateStreamSize");
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceDestroyed() {
        CameraLogger.getInstance().info("Camera1 - onSurfaceDestroyed");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {

                // Returns without tearing down when the preview now reports a non-null output
                // different from lastToastTime; teardown happens when the current output is the
                // bound one, or when either is null.
                if (lastToastTime != null && mPreview.getOutput() != null && mPreview.getOutput() != lastToastTime) {
                    return;
                }
                stopPreview();
                if (mIsBound) {
                    unbindFromSurface();
                }
            }
        });
    }

    @Override
    public final boolean collectCameraId() {
        // Returns true and sets mSensorOffset from the chosen camera's orientation, or false when
        // no camera fits.
        Camera.CameraInfo ci = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        CameraLogger.getInstance().info("number of cameras: " + cameraCount);
        // For the external facing no search happens: the preset cameraId is only checked against
        // the camera count.
        if (mFacing == CameraFacing.EXTERNAL) {
            CameraLogger.getInstance().info("check cameraId: " + cameraId);
            if (cameraId < cameraCount) {
                Camera.getCameraInfo(cameraId, ci);
                mSensorOffset = ci.orientation;
                return true;
            } else {
                CameraLogger.getInstance().error("cameraId: " + cameraId + " doesn't exit");
                return false;
            }
        }
        // For other facings the first camera whose facing equals the mapped value wins; a camera
        // whose info lookup throws is logged and skipped, so one bad entry doesn't end the search.
        int internalFacing = (Integer) mMapper.map(mFacing);
        for (int i = 0; i < cameraCount; i++) {
            try {
                Camera.getCameraInfo(i, ci);
                if (ci.facing == internalFacing) {
                    mSensorOffset = ci.orientation;
                    cameraId = i;
                    CameraLogger.getInstance().info("sensor orientation: " + mSensorOffset + ", mCameraId: " + cameraId);
                    return true;
                }
            } catch (RuntimeException e) {
                CameraLogger.getInstance().error("collectCameraId e:" + e);
            }
        }
        return false;
    }

    @WorkerThread
    public void bindToSurface() {
        CameraLogger.getInstance().info("Camera1 - bindToSurface");

        // The preview performance event starts here; it is closed with failure on a bind error, or
        // with success by the first frame in onPreviewFrame.
        cameraPerfEvent.onPreviewStart();

        Object output = mPreview.getOutput();
        try {
            // A SurfaceHolder output uses setPreviewDisplay and a SurfaceTexture uses
            // setPreviewTexture; any other type fails the bind.
            if (output instanceof SurfaceHolder) {
                camera.setPreviewDisplay((SurfaceHolder) output);
            } else if (output instanceof SurfaceTexture) {
                CameraLogger.getInstance().debug("Camera1 bindToSurface");
                camera.setPreviewTexture((SurfaceTexture) output);
            } else {
                CameraLogger.getInstance().info("Camera1 - bindToSurface: Unknown CameraPreview output class");
                cameraPerfEvent.onPreviewEnd(getPerfCameraId(), false);
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
            // Recorded only after the camera accepted the output; shouldBindToSurface and
            // onSurfaceDestroyed compare the current output against it.
            lastToastTime = output;
        } catch (IOException e) {
            cameraPerfEvent.onPreviewEnd(getPerfCameraId(), false);
            // An IOException from the camera becomes CameraError code 5, the same code
            // startPreview uses.
            throw new CameraError(e, 5);
        }


        // Sizes are set under the instance lock because startAutoFocus, onSurfaceChanged and
        // onStop read or replace them under the same lock.
        synchronized (getInstanceLock()) {
            mCaptureSize = computeCaptureSize();
            Camera.Parameters parameters = camera.getParameters();
            List<PreviewSize> previewSizes = convertPreviewSizes(parameters.getSupportedPreviewSizes());
            mPreviewStreamSize = computePreviewStreamSize(previewSizes);
        }

        // Marked bound only after both sizes exist, which canStartPreview relies on before
        // startPreview reads them.
        mIsBound = true;
    }

    public boolean canStartPreview() {
        // Both are needed because startPreview uses the camera and the sizes that bindToSurface
        // sets.
        return isCameraAvailable() && mIsBound;
    }

    @Override
    @WorkerThread
    public void onStart() throws CameraError {
        CameraLogger.getInstance().info("performance_log, Camera1 - onStart isCameraAvailable: " + isCameraAvailable() + ", facing: " + getFacing() + ", this = " + this);

        // Code 9 is thrown when no camera matched the facing or the preset index is out of range.
        if (!collectCameraId()) throw new CameraError(9);

        openCamera();

        // Bind and preview happen here only if the surface already exists; otherwise
        // onSurfaceAvailable does them later.
        if (shouldBindToSurface()) bindToSurface();

        if (canStartPreview()) startPreview("onStart");
    }

    @Override
    @WorkerThread
    public void onStop() {
        CameraLogger.getInstance().info("Camera1 onStop, this : " + this);
        cameraPerfEvent.onStopStart();
        // The first-frame flag and any pending focus reset are cleared before the camera is
        // released.
        mIsFirstFrame = false;
        mHandler.getHandler().removeCallbacks(focusResetTask);
        boolean stopSucceeded = true;
        try {
            if (camera != null) {
                CameraLogger.getInstance().debug("Camera1 onStop, before stopPreview");
                stopPreview();
                CameraLogger.getInstance().debug("Camera1 onStop, after stopPreview");
                if (mIsBound) {
                    unbindFromSurface();
                }
                CameraLogger.getInstance().debug("Camera1 onStop, before destroy");
                destroyCamera();
            }
        } catch (Exception e) {
            stopSucceeded = false;
            cameraPerfEvent.onStopEnd(getPerfCameraId(), false);
            CameraLogger.getInstance().error("Camera1 onStop, error: " + e);
        }
        mPictureRecorder = null;
        mCameraOptions = null;
        camera = null;
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }
        mIsBound = false;
        // The success event is sent only when nothing threw; the failure event was already sent in
        // the catch.
        if (stopSucceeded) {
            cameraPerfEvent.onStopEnd(getPerfCameraId(), true);
        }
    }

    public final void openCamera() throws CameraError {

        cameraPerfEvent.onOpenStart();
        // Set so that the first preview frame after this open closes the preview performance
        // event.
        mIsFirstFrame = true;
        try {
            CameraLogger.getInstance().info("performance_log, Camera1- open start");
            camera = Camera.open(cameraId);
            CameraLogger.getInstance().info("performance_log, Camera1- open end");
            // A null camera is turned into an exception that the catch below wraps as CameraError
            // code 1.
            if (camera == null) {
                cameraPerfEvent.onOpenEnd(getPerfCameraId(), false);
                throw new IllegalStateException("failed to connected!");
            }
        } catch (Exception e) {
            CameraLogger.getInstance().error("open camera fail: " + e);
            cameraPerfEvent.onOpenEnd(getPerfCameraId(), false);
            throw new CameraError(e, 1);
        }

        camera.setErrorCallback(this);

        // A successful open resets the failure counter kept on CameraController.
        CameraController.sCameraOpenFailedCount = 0;

        Camera.Parameters params = camera.getParameters();
        // Options must exist before the apply calls below: applyFlash, applyWhiteBalance, applyHdr
        // and applyZoom return false without them.
        mCameraOptions = new CameraOptions(params, false);
        applyFocusMode(params);
        // Passing DEFAULT_MODE as the old value makes an unsupported stored flash, white balance
        // or HDR choice fall back to the default.
        applyFlash(params, FlashMode.DEFAULT_MODE);
        applyLocation(params, null);
        applyWhiteBalance(params, WhiteBalance.DEFAULT_MODE);
        applyHdr(params, EnableMode.DEFAULT_MODE);
        if (mOpenZSD) {
            applyZsdMode(params);
        }
        // A stored zoom above zero is re-applied to the new camera; applyZoom also writes it to
        // the camera itself.
        if (mZoomValue > 0) {
            applyZoom(params, mZoomValue);
        }
        applyShutterSoundSetting();
        applyExtraParams(params);
        // All settings go out in one setParameters call; a rejection there is logged and does not
        // abort the open.
        applyParameters(params);
        setDisplayOrientation(computeDisplayOrientation());

        cameraPerfEvent.onOpenEnd(getPerfCameraId(), true);
    }

    public String getPerfCameraId() {
        // Only index 1 is reported as "1"; every other index, including a preset external one, is
        // reported as "0".
        return cameraId == 1 ? "1" : "0";
    }

    @Override
    public List<PreviewSize> getSupportPreviewSizeList() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<PreviewSize> previewSizes = convertPreviewSizes(parameters.getSupportedPreviewSizes());
            return previewSizes;
        } else {
            return null;
        }
    }

    public void stopPreview() {
        // The recorded format is reset and frame buffers are released first. Exceptions from the
        // camera calls, including a null camera, are swallowed, so this can run from any teardown
        // path.
        mPreviewFormat = 0;

        if (this.mFrameManager != null) {
            this.mFrameManager.release();
        }
        try {
            // The buffer callback is detached before stopping so onPreviewFrame receives no
            // further frames.
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
        } catch (Exception e) {
        }
        CameraLogger.getInstance().info("Camera1 - stopPreview");
    }

    public final void destroyCamera() {
        CameraLogger.getInstance().info("Camera1 - destroyCamera");
        try {
            // Release errors are only logged; the references below are cleared either way.
            camera.release();
        } catch (Exception e) {
            CameraLogger.getInstance().info("Camera1 - destroyCamera release: " + e);
        }
        camera = null;
        mCameraOptions = null;
        // Clearing the bound output keeps shouldBindToSurface, after a reopen, from comparing
        // against an output bound to the released camera.
        lastToastTime = null;
    }

    public void applyShutterSoundSetting() {
        // Records whether the system shutter sound could be turned off; onPictureShutter reads the
        // flag.
        if (!disableSystemShutterSound()) {
            CameraLogger.getInstance().error("disableSystemShutterSound fail");
            shutterSoundDisabled = false;
        } else {
            CameraLogger.getInstance().info("disableSystemShutterSound success");
            shutterSoundDisabled = true;
        }

    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean disableSystemShutterSound() {
        // enableShutterSound exists from API 17 and is tried only when the camera info says the
        // sound can be disabled; every other case, including a thrown RuntimeException, returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            if (info.canDisableShutterSound) {
                try {
                    return camera.enableShutterSound(false);
                } catch (RuntimeException e) {
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isCameraAvailable() {
        // State 2 counts as available without checking the camera, state 1 only while a Camera
        // object is held, and -1, 0 or any other state as unavailable.
        switch (mState) {
            case -1:
                return false;
            case 0:
                return false;
            case 2:
                return true;
            case 1:
                return this.camera != null;
        }
        return false;
    }

    public final int computeDisplayOrientation() {
        return this.mDisplayOrientation == -1 ? offset(0, 1) : this.mDisplayOrientation;
    }

    public boolean shouldBindToSurface() {
        if (!isCameraAvailable()) return false;
        if (this.mPreview == null || !this.mPreview.hasSurface()) return false;
        // Since && binds tighter than ||, this is true when not bound yet, or when bound but the
        // preview now has a non-null output other than lastToastTime, which triggers a rebind to
        // that output.
        return !mIsBound || mPreview.getOutput() != null && mPreview.getOutput() != lastToastTime;
    }

    @WorkerThread
    public void unbindFromSurface() {
        // The bound flag and both sizes are cleared first, so canStartPreview is false even if the
        // detach below fails; that failure is ignored.
        mIsBound = false;
        synchronized (getInstanceLock()) {
            mPreviewStreamSize = null;
            mCaptureSize = null;
        }
        try {
            // The output class, not the current output object, picks which detach call receives
            // null.
            if (mPreview.getOutputClass() == SurfaceHolder.class) {
                camera.setPreviewDisplay(null);
            } else if (mPreview.getOutputClass() == SurfaceTexture.class) {
                camera.setPreviewTexture(null);
            } else {
                throw new RuntimeException("Unknown CameraPreview output class.");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(int error, Camera camera) {
        // A died media server is handled by restarting with stopImmediately then start; no error
        // is dispatched.
        switch (error) {
            case Camera.CAMERA_ERROR_SERVER_DIED:
                stopImmediately();
                start();
                return;
        }
        int reason;
        // Evicted maps to reason 6; unknown and every other code map to reason 0.
        switch (error) {
            case Camera.CAMERA_ERROR_UNKNOWN:
                reason = 0;
                break;
            case Camera.CAMERA_ERROR_EVICTED:
                reason = 6;
                break;
            default:
                reason = 0;
                break;
        }
        // The camera is stopped and the error dispatched only when callbacks exist; with none, the
        // error is dropped.
        if (mCameraCallbacks != null) {
            CameraLogger.getInstance().error("Camera1 onError, reason: " + reason);
            stopImmediately();
            dispatchError(new CameraError(reason));
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        CameraLogger.getInstance().verbose("camera1, preview frame arrives");
        // A null buffer is logged and dropped without touching the first-frame flag.
        if (data == null) {
            CameraLogger.getInstance().warn("Camera1, onPreviewFrame, but data is null");
            return;
        }
        // Only the first frame after openCamera closes the preview performance event with success.
        if (mIsFirstFrame) {
            cameraPerfEvent.onPreviewEnd(getPerfCameraId(), true);
            CameraLogger.getInstance().info("performance_log, Camera1 first frame");
            mIsFirstFrame = false;
        }
        // The frame carries the arrival time, the rotation from getFrameRotation, and the stream
        // size and format recorded by startPreview.
        dispatchFrame(mFrameManager.getFrame(data, System.currentTimeMillis(), getFrameRotation(), this.mPreviewStreamSize, this.mPreviewFormat));
    }

    @Override
    public void onPictureShutter(boolean shouldAnimate) {
        // The controller plays its own sound only when the system sound was disabled and sounds
        // are wanted; onShutter gets true when it didn't play it, e.g. system sound still on gives
        // needPlaySound false and onShutter(true).
        boolean needPlaySound = shutterSoundDisabled && mPlaySounds;
        if (needPlaySound) {
            playShutterSound();
        }
        mCameraCallbacks.onShutter(!needPlaySound);
    }

    @Override
    public void onPictureResult(@Nullable PictureParams result) {
        // The recorder is dropped first, whatever the outcome.
        mPictureRecorder = null;
        CameraLogger.getInstance().info("performance_log, Camera1 onPictureResult result: " + result);
        if (result != null && result.data != null) {
            // A result with data counts as success; its performance event is skipped when the
            // result says so, and the third flag is true when the format is not 256.
            if (!result.isPerfSkipped()) {
                final int effectValue = 256;
                cameraPerfEvent.onTakePictureEnd(getPerfCameraId(), mOpenZSD, result.format != effectValue, true);
            }
            dispatchPictureResult(result);
        } else {
            final int effectValue = 256;
            // A null result or one without data records a failed capture and dispatches
            // CameraError code 7; with a null result the format flag is false.
            cameraPerfEvent.onTakePictureEnd(getPerfCameraId(), mOpenZSD, result != null && result.format != effectValue, false);
            dispatchError(new CameraError(7));
        }
    }

    @Override
    public void resetFocusMode() {
        // Restores the default focus mode on the live camera; unlike the other setters it calls
        // setParameters directly and only logs a failure.
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    try {
                        Camera.Parameters params = camera.getParameters();
                        applyFocusMode(params);
                        camera.setParameters(params);
                    } catch (Exception e) {
                        CameraLogger.getInstance().info("resetFocusMode, getParameters Exception!");
                    }
                }
            }
        });
    }

    public void applyFocusMode(@NonNull Camera.Parameters params) {
        // Picks the first supported mode in the order continuous picture, infinity, fixed; if none
        // is listed, the mode in params is left as is. A device listing only auto and fixed gets
        // fixed.
        List<String> supportedFocusModes = params.getSupportedFocusModes();

        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            return;
        }

        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
            return;
        }

        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        }
    }

    public boolean applyFlash(@NonNull Camera.Parameters params, @NonNull FlashMode oldFlash) {
        // Returns false without options. An unsupported mFlash is replaced by oldFlash and params
        // is left untouched; applyWhiteBalance and applyHdr roll back the same way.
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mFlash)) {
            params.setFlashMode((String) mMapper.map(mFlash));
            return true;
        }
        mFlash = oldFlash;
        return false;
    }

    public boolean applyLocation(@NonNull Camera.Parameters params, @Nullable Location oldLocation) {
        // GPS tags are written only when a location is set, yet true is returned either way, so
        // the setLocation task always writes params back.
        if (mLocation != null) {
            params.setGpsLatitude(mLocation.getLatitude());
            params.setGpsLongitude(mLocation.getLongitude());
            params.setGpsAltitude(mLocation.getAltitude());
            params.setGpsTimestamp(mLocation.getTime());
            params.setGpsProcessingMethod(mLocation.getProvider());
        }
        return true;
    }

    public boolean applyWhiteBalance(@NonNull Camera.Parameters params, @NonNull WhiteBalance old) {
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mWhiteBalance)) {
            params.setWhiteBalance((String) mMapper.map(mWhiteBalance));
            return true;
        }
        mWhiteBalance = old;
        return false;
    }

    public boolean applyHdr(@NonNull Camera.Parameters params, @NonNull EnableMode old) {
        if (mCameraOptions == null) return false;
        if (mCameraOptions.supports(mHdr)) {
            // HDR is set through the scene mode value that mMapper gives for mHdr.
            params.setSceneMode((String) mMapper.map(mHdr));
            return true;
        }
        mHdr = old;
        return false;
    }

    public boolean applyZoom(@NonNull Camera.Parameters params, @NonNull float zoom) {
        if (mCameraOptions == null || !mCameraOptions.isZoomSupported()) return false;
        // zoom is scaled by the device's maximum zoom index and truncated: zoom 0.5 with
        // getMaxZoom 30 gives index 15, and 0.33 gives 9 (9.9 truncated).
        params.setZoom((int) (zoom * params.getMaxZoom()));
        applyParameters(params);
        return true;
    }

    @Override
    public void startAutoFocus(@Nullable final AutoFocusCallback callback, @NonNull final PointF point, final double meteringWidth, final double meteringHeight) {
        // Sizes stay 0 without a preview surface; the view size is preferred, then the stream
        // size. A zero makes AutoFocusTask report a failed focus.
        int viewWidth = 0, viewHeight = 0;
        synchronized (getInstanceLock()) {
            if (mPreview != null && mPreview.hasSurface()) {
                if (mPreview.getView() != null) {
                    viewWidth = mPreview.getView().getWidth();
                    viewHeight = mPreview.getView().getHeight();
                } else if (mPreviewStreamSize == null) {
                    viewWidth = 0;
                    viewHeight = 0;
                } else {
                    viewWidth = mPreviewStreamSize.getWidth();
                    viewHeight = mPreviewStreamSize.getHeight();
                }
            }
        }
        // The focus performance event starts on the calling thread; AutoFocusTask or
        // AutoFocusCallback closes it.
        this.cameraPerfEvent.onFocusStart();
        CameraLogger.getInstance().info("startAutoFocus viewWidthF: " + viewWidth + "; viewHeightF: " + viewHeight + ", point x= " + point.x
                + " y= " + point.y + ", meteringWidth = " + meteringWidth + ", meteringHeight = " + meteringHeight);

        schedule(null, true, new AutoFocusTask(Camera1Controller.this, callback, point, viewWidth, viewHeight, meteringWidth, meteringHeight));
    }

    @Override
    public void startAutoFocus(@Nullable final AutoFocusCallback callback, @NonNull final PointF point) {
        // Zero metering sizes make computeMeteringRect use its default half sizes of 166.5 and
        // 222.
        startAutoFocus(callback, point, 0, 0);
    }

    @NonNull
    @WorkerThread
    public static List<Camera.Area> computeFocusAreas(double x, double y, int viewWidth, int viewHeight, double meteringWidth, double meteringHeight, int offset) {
        // Maps the view point into the camera area space of -1000 to 1000 on both axes, rotates it
        // by -offset degrees and wraps one weight-1000 rectangle around it. Example: x 540 of 1080
        // and y 480 of 1920 give ratios 0.5 and 0.25, so (0, -500); with offset 0 and default
        // sizes the rect is left -166, top -722, right 166, bottom -278, while offset 90 would
        // move the point to about (-500, 0).
        double input_x = x;
        double input_y = y;
        double ratio_x = input_x / (double) viewWidth;
        double ratio_y = input_y / (double) viewHeight;
        double actual_x = ratio_x * 2000d + -1000d;
        double actual_y = ratio_y * 2000d + -1000d;
        double rotate_x = -offset * Math.PI / 180;
        double offset_x = actual_x * Math.cos(rotate_x) - actual_y * Math.sin(rotate_x);
        double offset_y = actual_x * Math.sin(rotate_x) + actual_y * Math.cos(rotate_x);
        final Rect adjusted = computeMeteringRect(offset_x, offset_y, meteringWidth, meteringHeight);
        return new ArrayList<Camera.Area>() {
            {
                add(new Camera.Area(adjusted, 1000));
            }
        };
    }

    @NonNull
    public static Rect computeMeteringRect(double x, double y, double meteringWidth, double meteringHeight) {

        double halfWidth;
        double halfHeight;
        if (meteringWidth == 0) {
            halfWidth = 166.5d;
        } else {
            halfWidth = meteringWidth;
        }

        if (meteringHeight == 0) {
            halfHeight = 222d;
        } else {
            halfHeight = meteringHeight;
        }
        // The metering sizes act as half sizes. Each edge is clamped to -1000..1000 and the casts
        // truncate toward zero; bottom and right never fall below top and left. Example: y 950
        // with half height 222 gives top 728 and bottom 1000, since 1172 is clamped.
        int top = (int) Math.min(Math.max(y - halfHeight, -1000), 1000);
        int bottom = (int) Math.max(Math.min(y + halfHeight, 1000), top);
        int left = (int) Math.min(Math.max(x - halfWidth, -1000), 1000);
        int right = (int) Math.max(Math.min(x + halfWidth, 1000), left);
        CameraLogger.getInstance().info("computeMeteringArea: " + "left" + ":" + left + "top" + ":" + top + "right" + ":" + right + "bottom" + ":" + bottom);
        return new Rect(left, top, right, bottom);
    }

    @Override
    public void takePictureSnapshot(@NonNull final PictureSnapshotCallback callback) {
        CameraLogger.getInstance().info("Camera1 takePictureSnapshot outside");
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                CameraLogger.getInstance().info("Camera1 takePictureSnapshot inside");
                // A request arriving while a capture is in progress is ignored; a snapshot uses
                // rotation 0 and the uncropped snapshot size, with mPictureRotation handed to the
                // recorder.
                if (isTakingPicture()) {
                    return;
                }
                PictureParams params = new PictureParams();
                params.location = mLocation;
                params.snapshot = true;
                params.facing = mFacing;
                params.size = getUncroppedSnapshotSize();
                params.rotation = 0;
                mPictureRecorder = new SnapshotRecorder(camera, params, Camera1Controller.this, Camera1Controller.this,
                        callback, mPictureRotation);
                mPictureRecorder.take();
            }
        });
    }

    @Override
    public void takePicture() {
        takePictureInternal(false);
    }

    @Override
    public void takePicture(Set<NamedValue> params) {
        takePictureInternal(false);
    }

    @Override
    public void takeRawPicture(Set<NamedValue> params) {
        takePictureInternal(true);
    }

    @Override
    public void takeRawPicture() {
        takePictureInternal(true);
    }

    public final void takePictureInternal(boolean isYuvPicture) {
        CameraLogger.getInstance().info("Camera1 takePicture outside, is YUV Picture: " + isYuvPicture);

        // The capture performance event starts before scheduling and is ended in onPictureResult.
        cameraPerfEvent.onTakePictureStart();

        final boolean finalIsYuvPicture = isYuvPicture;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                CameraLogger.getInstance().info("Camera1 takePicture inside, isTaking: " + isTakingPicture() + "; isZSD\uff1a" + mOpenZSD);
                if (isTakingPicture()) return;
                PictureParams params = new PictureParams();
                params.snapshot = false;
                params.location = mLocation;
                params.rotation = getPictureRotation();
                params.size = getPictureSize();
                params.facing = mFacing;
                // The raw variant uses the YUV recorder, the other the JPEG recorder.
                if (finalIsYuvPicture) {
                    mPictureRecorder = new YuvPictureRecorder(camera, params, Camera1Controller.this, 0);
                } else {
                    mPictureRecorder = new JpegPictureRecorder(camera, params, Camera1Controller.this, 0);
                }
                // Without a capture size, as before binding, the request fails at once:
                // onPictureResult(null) clears the recorder and dispatches error 7.
                if (mCaptureSize == null) {
                    onPictureResult(null);
                    return;
                }
                // The recorder is prepared with the same capture size startPreview set as the
                // picture size.
                mPictureRecorder.prepare(camera, mCaptureSize.getWidth(), mCaptureSize.getHeight());
                mPictureRecorder.take();
            }
        });
    }

    @Override
    public void tryStartPreview() {
        if (canStartPreview()) {
            startPreview("from user");
        }
    }

    @Override
    public void tryStopPreview() {
        // Stopping uses the same check as starting, so it only stops when the camera is available
        // and bound.
        if (canStartPreview()) {
            stopPreview();
        }
    }

    public void startPreview(String reason) {
        CameraLogger.getInstance().info("Camera1 - startPreview: " + reason + ", this: " + this);
        // Needs an open camera and both sizes from bindToSurface; listeners are told of the stream
        // size first, then the preview view is sized with the swap flag from flip(0, 1).
        mCameraCallbacks.onCameraPreviewStreamSizeChanged();
        PreviewSize previewSizeForView = getPreviewSizeForView();
        boolean swapped = flip(0, 1);
        mPreview.setStreamSize(previewSizeForView.getWidth(), previewSizeForView.getHeight(), swapped);
        Camera.Parameters params = this.camera.getParameters();
        // The camera's preview format is recorded for the frame manager and onPreviewFrame;
        // stopPreview resets it to 0.
        mPreviewFormat = params.getPreviewFormat();
        params.setPreviewSize(mPreviewStreamSize.getWidth(), mPreviewStreamSize.getHeight());
        params.setPictureSize(mCaptureSize.getWidth(), mCaptureSize.getHeight());
        applyParameters(params);
        CameraLogger.getInstance().info("performance_log, camera1 - startPreview: " + "; previewSize : " + mPreviewStreamSize + "; previewSizeForView: " + previewSizeForView
                + ", wapflip: " + swapped + "\n" + "; pictureSize: " + mCaptureSize + ", displayOffset: " + mDisplayOffset + ", mDeviceOrientation: " + mDeviceOrientation);


        // The buffer callback is cleared and reattached, and the frame manager allocates buffers
        // from the format's bits per pixel and the stream size, all before the camera starts
        // delivering frames.
        this.camera.setPreviewCallbackWithBuffer(null);
        this.camera.setPreviewCallbackWithBuffer(this);
        this.mFrameManager.allocate(ImageFormat.getBitsPerPixel(mPreviewFormat), mPreviewStreamSize);

        try {
            this.camera.startPreview();
        } catch (Exception e) {
            CameraLogger.getInstance().error("Camera1 - startPreview: " + reason + " error: " + e + "; reason: 5");
            // A failed start surfaces as CameraError code 5.
            throw new CameraError(e, 5);
        }
        CameraLogger.getInstance().debug("Camera1 start preview");
    }

    @Override
    public void openZSD(boolean openZsd) {
        // The flag is stored first so openCamera applies it to a later camera; the scheduled run
        // only turns ZSD on, and false leaves an open camera's parameters unchanged.
        mOpenZSD = openZsd;
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                if (mOpenZSD && camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    applyZsdMode(parameters);
                    applyParameters(parameters);
                }
            }
        });
    }

    public void applyZsdMode(Camera.Parameters parameters) {
        // Writes two device-specific keys as raw strings; a device that rejects them makes the
        // following applyParameters return false.
        parameters.set("zsd-mode", "on");
        int mrtkCamModePhoto = 1;
        parameters.set("mtk-cam-mode", mrtkCamModePhoto);
    }

    public boolean applyParameters(Camera.Parameters params) {
        // A rejected set is logged, reported to CameraUtils.onParametersError and returned as
        // false instead of thrown.
        try {
            this.camera.setParameters(params);
            return true;
        } catch (Exception e) {
            CameraUtils.onParametersError();
            CameraLogger.getInstance().info("setParameters Exception !!");
            return false;
        }
    }

    @Override
    public void addCallbackBuffer(@NonNull final byte[] buffer) {
        schedule(null, true, new Runnable() {
            @Override
            public void run() {
                // Runs on the scheduled path and is dropped if the camera has closed by then.
                if (camera != null) camera.addCallbackBuffer(buffer);
            }
        });
    }

    @Override
    public void updateStreamSize() {
        // Only mPreviewStreamSize is recomputed; unlike onSurfaceChanged, mCaptureSize and the
        // running preview are left alone.
        if (camera != null) {
            synchronized (getInstanceLock()) {
                Camera.Parameters parameters = camera.getParameters();
                List<PreviewSize> previewSizes = convertPreviewSizes(parameters.getSupportedPreviewSizes());
                PreviewSize newSize = computePreviewStreamSize(previewSizes);
                this.mPreviewStreamSize = newSize;
            }
        }
    }

    public boolean applyExtraParams(@NonNull Camera.Parameters parameters) {
        Set<NamedValue> extraParams = mExtraParams;
        // Strings are set through their label and integers through their value; other NamedValue
        // types are skipped. True is returned whenever a set exists, even an empty one.
        if (extraParams != null) {
            for (NamedValue param : extraParams) {
                if (param instanceof StringValue) {
                    parameters.set(param.getName(), ((StringValue) param).getLabel());
                    continue;
                }
                if (param instanceof IntValue) {
                    parameters.set(param.getName(), ((IntValue) param).getValue());
                }
            }
            return true;
        }
        return false;
    }

    public final void setDisplayOrientation(int displayOrientation) throws CameraError {
        try {
            CameraLogger.getInstance().info("Camera1 - setDisplayOrientation: " + displayOrientation);
            // Any failure becomes CameraError code 1, the code openCamera uses for a failed open.
            this.camera.setDisplayOrientation(displayOrientation);
        } catch (Exception e) {
            throw new CameraError(1);
        }
    }


    @Nullable
    public List<PreviewSize> convertPreviewSizes(@Nullable List<Camera.Size> sizes) {
        // A null list stays null; otherwise order is kept and sizes PreviewSize.equals finds equal
        // are dropped, so [1920x1080, 1280x720, 1920x1080] becomes two entries.
        if (sizes == null) return null;
        List<PreviewSize> result = new ArrayList<>(sizes.size());
        for (Camera.Size size : sizes) {
            PreviewSize candidate = new PreviewSize(size.width, size.height);
            if (!result.contains(candidate)) {
                result.add(candidate);
            }
        }
        return result;
    }

    @Override
    public void setLocation(@Nullable Location location) {
        // The new value is stored at once so openCamera applies it later; the scheduled run writes
        // it to an open camera.
        final Location oldLocation = mLocation;
        mLocation = location;
        schedule(mLocationTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyLocation(params, oldLocation)) {
                        applyParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setZoom(float zoom, @Nullable PointF[] fingers, boolean notify) {
        // The run reads mZoomValue when it executes, so the latest stored zoom is applied;
        // listeners hear the zoom passed to this call only when notify is set and applyZoom
        // succeeded.
        mZoomValue = zoom;
        schedule(mZoomTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters parameters = camera.getParameters();
                    boolean applied = applyZoom(parameters, mZoomValue);
                    if (applied) {
                        applyParameters(parameters);
                        if (notify) {
                            mCameraCallbacks.dispatchOnZoomChanged(zoom, fingers);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setExposureCorrection(float EVvalue, @NonNull float[] bounds, @Nullable PointF[] fingers, boolean albumCorrection) {

        schedule(mExposureCorrectionTask, true, new Runnable() {
            @Override
            public void run() {
                if (mCameraOptions == null || !mCameraOptions.isExposureCorrectionSupported()) {
                    return;
                }
                // EV is clamped to the camera's range, stored, then divided by the step and
                // truncated into an index: with step 0.5, EV 1.2 gives 2.4, so index 2.
                float value = EVvalue;
                float max = mCameraOptions.getExposureCorrectionMax();
                float min = mCameraOptions.getExposureCorrectionMin();
                if (value < min) value = min;
                else if (value > max) value = max;
                final float newEV = value;
                mExposureCorrectionValue = newEV;
                Camera.Parameters params = camera.getParameters();
                params.setExposureCompensation((int) (newEV / params.getExposureCompensationStep()));
                applyParameters(params);
                // The change is dispatched only when albumCorrection is set and bounds is
                // non-null.
                if (albumCorrection) {
                    if (bounds != null) {
                        mCameraCallbacks.dispatchOnExposureCorrectionChanged(newEV, bounds, fingers);
                    }
                }
            }
        });
    }


    @Override
    public void setPlaySounds(boolean playSounds) {
        // The choice is stored for onPictureShutter, and the run checks again whether the system
        // sound can be turned off.
        mPlaySounds = playSounds;
        schedule(mPlaySoundsTask, true, new Runnable() {
            @Override
            public void run() {
                applyShutterSoundSetting();
            }
        });
    }

    @Override
    public void setHdr(@NonNull EnableMode hdr) {
        // The old mode is kept so applyHdr can roll back when the new one is unsupported;
        // setWhiteBalance and setFlash follow the same pattern.
        final EnableMode old = mHdr;
        mHdr = hdr;
        schedule(mHdrTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyHdr(params, old)) {
                        applyParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setWhiteBalance(@NonNull WhiteBalance whiteBalance) {
        final WhiteBalance old = mWhiteBalance;
        mWhiteBalance = whiteBalance;
        schedule(mWhiteBalanceTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyWhiteBalance(params, old)) {
                        applyParameters(params);
                    }
                }
            }
        });
    }

    @Override
    public void setFlash(@NonNull FlashMode flash) {
        final FlashMode old = mFlash;
        mFlash = flash;
        schedule(mFlashTask, true, new Runnable() {
            @Override
            public void run() {
                if (camera != null) {
                    Camera.Parameters params = camera.getParameters();
                    if (applyFlash(params, old)) {
                        applyParameters(params);
                    }
                }
            }
        });

    }

    @Override
    public void setAudio(@NonNull ToggleState audio) {
        // Only the stored value changes; no camera parameter is touched.
        if (mAudio != audio) {
            mAudio = audio;
        }
    }

    // Clears the focus and metering areas once an auto focus run has timed out.
    public Runnable focusResetTask = new Runnable() {
        @Override
        public void run() {
            // Listeners get a failed focus end with no callback or point; then focus is cancelled,
            // each area list the device supports is cleared, and applyFocusMode replaces the auto
            // mode AutoFocusTask set.
            if (!isCameraAvailable()) return;
            if (mCameraCallbacks != null) {
                mCameraCallbacks.dispatchOnFocusEnd(null, false, null);
            }
            camera.cancelAutoFocus();
            Camera.Parameters params = camera.getParameters();
            int maxAFArea = params.getMaxNumFocusAreas();
            int maxAEArea = params.getMaxNumMeteringAreas();
            if (maxAFArea > 0) {
                params.setFocusAreas(null);
            }
            if (maxAEArea > 0) {
                params.setMeteringAreas(null);
            }
            applyFocusMode(params);
            applyParameters(params);
        }
    };

}
