/*
 * Wraps a camera preview and the recognition engine in one FrameLayout. XML attributes pick the
 * recognition mode and the layout size, and the constructor inflates the layout, finds the
 * CameraView and builds the engine over it. startCamera opens the camera and starts either the
 * word or sentence controller with an internal listener, while stopCamera closes it and stops the
 * engine; an opened flag keeps these two calls paired. Results and errors go to the callback set
 * with setBralaRixCallback. Engine monitor events reach this view only while it is attached to a
 * window, and go to the monitor set with setBralaRixMonitor.
 */
package com.fenrozo.business.finger.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welsato.common.camera.sdk.CameraView;
import com.belnodex.edu.ei.R;
import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import app.camera.controller.FingerSentenceController;
import app.camera.controller.FingerWordController;
import app.fingertap.camera.FingerCameraFactory;
import app.dialog4.PermissionUtils;
import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixListener;
import app.bralarix.BralaRixMonitor;
import app.bralarix.BralaRixProcessor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.IBralaRixController;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FingerCameraView extends FrameLayout implements BralaRixMonitor {
    /**
     * True between a startCamera that had permission and the next stopCamera; it blocks a second
     * open and a second stop.
     */
    public boolean cameraOpened;
    /**
     * 1 runs fingerProcedure and any other value runs sentenceProcedure; defaults to 1 unless the
     * finger_type attribute sets it.
     */
    public int fingerType;
    /**
     * 1 inflates the big layout and any other value the small one; defaults to 1 unless ui_size
     * sets it.
     */
    public int uiSize;
    @NotNull
    public final CameraView cameraView;
    /**
     * Assigned by initEngine at the end of the constructor.
     */
    public BralaRixProcessor engine;
    /**
     * Outside receiver for results, read on each event, so it can be swapped or cleared at any
     * time; events are dropped while it is null.
     */
    public BralaRixListener bralaRixCallback;
    /**
     * Outside receiver for monitor events, with the same null handling as bralaRixCallback.
     */
    public BralaRixMonitor monitor;
    /**
     * Fixed listener handed to the engine on every start, so replacing bralaRixCallback never
     * requires restarting a procedure.
     */
    public final BralaRixListener bralaRixListener;
    public final FingerWordController fingerProcedure;
    public final FingerSentenceController sentenceProcedure;

    static {
        new FingerCameraView.Companion(null);
    }

    // Applies the default arguments whose bits are set in mask
    public FingerCameraView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each bit stands for one argument: bit 2 drops attrs to null and bit 4 drops defStyleAttr
        // to 0. For example, mask 6 (2|4) gives this(context, null, 0), and mask 4 keeps attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public FingerCameraView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fingerType = 1;
        this.uiSize = 1;
        // Forwards each result or error to whatever bralaRixCallback holds at that moment, and
        // does nothing when it is null.
        this.bralaRixListener = (BralaRixListener)(new BralaRixListener() {
            @Override
            public void onResult(@NotNull BralaRixResult bralaRixResult) {
                Intrinsics.checkParameterIsNotNull(bralaRixResult, "bralaRixResult");
                BralaRixListener callback = FingerCameraView.this.bralaRixCallback;
                if (callback != null) {
                    callback.onResult(bralaRixResult);
                }

            }

            @Override
            public void onError(int errorCode, @NotNull Exception exception) {
                Intrinsics.checkParameterIsNotNull(exception, "exception");
                BralaRixListener callback = FingerCameraView.this.bralaRixCallback;
                if (callback != null) {
                    callback.onError(errorCode, exception);
                }

            }
        });
        if (attrs != null) {
            // Indexes 0 and 1 in getInt follow the order of this array, finger_type then ui_size,
            // so reordering the entries requires changing the indexes; recycle runs after both
            // reads.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.finger_type, R.attr.ui_size});
            this.fingerType = typedArray.getInt(0, this.fingerType);
            this.uiSize = typedArray.getInt(1, this.uiSize);
            typedArray.recycle();
        }

        // Both controllers are created once per view and reused by every startCamera, whichever
        // mode runs.
        this.fingerProcedure = new FingerWordController(context);
        this.sentenceProcedure = new FingerSentenceController(context);
        // uiSize must already be read here because it picks the layout; attaching to this view
        // makes the returned root this FrameLayout, so findViewById searches the inflated
        // children.
        View rootView = LayoutInflater.from(context).inflate(this.uiSize == 1 ? R.layout.finger_view_camera_big : R.layout.finger_view_camera_small, this, true);
        View temp = rootView.findViewById(R.id.fingercamera_camera);
        Intrinsics.checkExpressionValueIsNotNull(temp, "rootView.findViewById(R.id.fingercamera_camera)");
        this.cameraView = (CameraView)temp;
        // Runs last, after cameraView is set; the provider fetches the view through getCameraView
        // each time it is asked.
        this.initEngine();
    }

    @JvmOverloads
    public FingerCameraView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public FingerCameraView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public final void initEngine() {
        FingerCameraFactory factory = new FingerCameraFactory((FingerCameraFactory.CameraViewProvider)(new FingerCameraFactory.CameraViewProvider() {

            @Override
            @NotNull
            public CameraView getCameraView() {
                return FingerCameraView.this.getCameraView();
            }
        }));
        // mask 2: the second argument takes its default value
        this.engine = BralaRixSdk.createProcessor$default(factory, null, 2, null);
    }

    /**
     * Does nothing without the camera permission or when already opened, and it does not request
     * the permission. cameraOpened stays false in that case, so a later call can try again once
     * the permission is granted.
     */
    public final void startCamera() {
        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        if (permissionUtils.isGranted(context, "android.permission.CAMERA")) {
            if (!this.cameraOpened) {
                // The flag is set before opening, so it already blocks re-entry; close is called
                // before open so each session starts from a closed camera.
                this.cameraOpened = true;
                this.cameraView.close();
                this.cameraView.open();
                if (this.fingerType == 1) {
                    this.startFingerProcedure();
                } else {
                    this.startSentenceProcedure();
                }
            }
        }
    }

    /**
     * Both starters can be called directly, bypassing the permission check and cameraOpened, and
     * both pass the shared bralaRixListener so results still reach bralaRixCallback.
     */
    public final void startSentenceProcedure() {
        BralaRixProcessor engine = this.engine;
        if (engine != null) {
            engine.start(this.sentenceProcedure, this.bralaRixListener);
        }

    }

    public final void startFingerProcedure() {
        BralaRixProcessor engine = this.engine;
        if (engine != null) {
            engine.start(this.fingerProcedure, this.bralaRixListener);
        }

    }

    /**
     * Acts only after a successful startCamera. It clears the flag first so startCamera can reopen
     * later, then closes the preview and stops the running procedure.
     */
    public final void stopCamera() {
        if (this.cameraOpened) {
            this.cameraOpened = false;
            this.cameraView.close();
            BralaRixProcessor engine = this.engine;
            if (engine != null) {
                engine.stop();
            }
        }

    }

    @NotNull
    public final CameraView getCameraView() {
        return this.cameraView;
    }

    /**
     * Exposes the mode read from XML, so callers can tell which controller startCamera will run.
     */
    public final int getFingerType() {
        return this.fingerType;
    }

    @Override
    public void onAttachedToWindow() {
        // Registering on attach and unregistering on detach limits relaying to the time the view
        // is in a window. Every override below forwards to monitor unchanged and drops the event
        // when monitor is null.
        BralaRixProcessor engine = this.engine;
        if (engine != null) {
            engine.addMonitor((BralaRixMonitor)this);
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        BralaRixProcessor engine = this.engine;
        if (engine != null) {
            engine.removeMonitor((BralaRixMonitor)this);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onStart(@Nullable PlaceholderInfo info, @Nullable IBralaRixController controller) {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onStart(info, controller);
        }

    }

    @Override
    public void onStop() {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onStop();
        }

    }

    @Override
    public void onProcedureStart(@NotNull BralaRixProcedure bralaRixProcedure) {
        // Each not-null parameter is checked before relaying, so a null from the engine throws
        // here instead of reaching monitor.
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onProcedureStart(bralaRixProcedure);
        }

    }

    @Override
    public void onProcedureSuccess(@NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onProcedureSuccess(bralaRixProcedure, procedureResult);
        }

    }

    @Override
    public void onProcedureFail(@NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
        Intrinsics.checkParameterIsNotNull(bralaRixProcedure, "bralaRixProcedure");
        Intrinsics.checkParameterIsNotNull(procedureResult, "procedureResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onProcedureFail(bralaRixProcedure, procedureResult);
        }

    }

    @Override
    public void onPelsaNix(@NotNull PreviewFrame previewFrame) {
        Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onPelsaNix(previewFrame);
        }

    }

    @Override
    public void onFingerFixed(@NotNull FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onFingerFixed(fingerResult);
        }

    }

    @Override
    public void onFingerMove(@NotNull FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onFingerMove(fingerResult);
        }

    }

    @Override
    public void onPelsaNixPos(@NotNull FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onPelsaNixPos(fingerResult);
        }

    }

    @Override
    public void onPelsaNixFail(@NotNull FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onPelsaNixFail(fingerResult);
        }

    }

    @Override
    public void onPreviewFrame(@NotNull PreviewFrame previewFrame) {
        Intrinsics.checkParameterIsNotNull(previewFrame, "previewFrame");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onPreviewFrame(previewFrame);
        }

    }

    @Override
    public void onStartPelsaNix() {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onStartPelsaNix();
        }

    }

    @Override
    public void onLongTimeFingerFixed(@NotNull FingerResult fingerResult) {
        Intrinsics.checkParameterIsNotNull(fingerResult, "fingerResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onLongTimeFingerFixed(fingerResult);
        }

    }

    @Override
    public void onPhotoTaken(@Nullable CapturedPhoto photo, long totalTimeMs) {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onPhotoTaken(photo, totalTimeMs);
        }

    }

    @Override
    public void onBralaRixSuccess(@NotNull BralaRixResult bralaRixResult, @Nullable CapturedPhoto capturedPhoto, boolean reusePhoto) {
        Intrinsics.checkParameterIsNotNull(bralaRixResult, "bralaRixResult");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onBralaRixSuccess(bralaRixResult, capturedPhoto, reusePhoto);
        }

    }

    @Override
    public void onResultReuseFail() {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onResultReuseFail();
        }

    }

    @Override
    public void onWarning(int errorCode, @NotNull Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onWarning(errorCode, exception);
        }

    }

    @Override
    public void onError(int errorCode, @NotNull Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onError(errorCode, exception);
        }

    }

    /**
     * The latency is passed on in nanoseconds as received, with no conversion.
     */
    @Override
    public void onCameraPreviewSuccess(long latencyNs) {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onCameraPreviewSuccess(latencyNs);
        }

    }

    @Override
    public void onCameraPreviewFail(long latencyNs) {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onCameraPreviewFail(latencyNs);
        }

    }

    @Override
    public void onCameraFocusStart() {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onCameraFocusStart();
        }

    }

    @Override
    public void onCameraFocusSuccess(long focusSpendNs) {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onCameraFocusSuccess(focusSpendNs);
        }

    }

    @Override
    public void onSleep() {
        BralaRixMonitor monitor = this.monitor;
        if (monitor != null) {
            monitor.onSleep();
        }

    }

    /**
     * Can be called before or after startCamera, since bralaRixListener looks up the callback on
     * each event.
     */
    public final void setBralaRixCallback(@Nullable BralaRixListener callback) {
        this.bralaRixCallback = callback;
    }

    /**
     * Takes effect at the next monitor event; events arrive only while the view is attached.
     */
    public final void setBralaRixMonitor(@Nullable BralaRixMonitor monitor) {
        this.monitor = monitor;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
