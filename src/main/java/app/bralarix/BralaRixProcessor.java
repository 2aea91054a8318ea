/*
 * Runs one finger-reading session at a time and keeps its state in shared fields. start attaches
 * the controller, builds a new camera and tracker, and opens the camera.
 * CameraOpenCallback.onReady starts the tracker, and a fixed finger reaches takePhoto through
 * TrackerListener.onResult. takePhoto sets busy and pauses the tracker, and the photo goes to
 * runProcedure, which either builds a result at once or starts the controller's procedure, whose
 * outcome is posted to worker. dispatchResult and error paths end in finishProcedure, which either
 * calls stop or restarts the tracker, so active and busy gate every late callback.
 */
package app.bralarix;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;

import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import app.bralarix.capture.Camera2;
import app.bralarix.capture.CameraFactory;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.capture.OpenCallback;
import app.bralarix.capture.PhotoCallback;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.controller.IBralaRixController;
import app.camera.camera2.PreviewSize;
import bralarix.api.procedure.BralaRixProcedure;
import bralarix.finger.detect.FingerResult;
import bralarix.finger.detect.FingerTracker;
import bralarix.finger.detect.FingerTrackerFactory;
import bralarix.finger.detect.PelsaNixService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 指读处理器：一次指读由控制器（IBralaRixController）驱动。打开相机，手指跟踪器在预览帧上找指尖，
 * 指尖固定后拍照，把照片和指尖位置交给控制器的业务流程（BralaRixProcedure），流程的结果回调给
 * BralaRixListener。各阶段的事件通知所有的 BralaRixMonitor（观察者、页面和当前控制器）。
 * BralaRixSdk.createProcessor 创建。
 */
public final class BralaRixProcessor {
    private static final String TAG = "BralaRixSDK.BralaRixProcessor";

    /**
     * Each start builds a new camera from cameraFactory with context and a new tracker from
     * fingerTrackerFactory, which is handed pelsaNixService.
     */
    public final PelsaNixService pelsaNixService;
    public final CameraFactory cameraFactory;
    public final FingerTrackerFactory fingerTrackerFactory;
    public final Context context;

    /** Observers added by the SDK (feedback, performance) and the monitors of the pages. */
    public final CopyOnWriteArraySet<BralaRixMonitor> monitors = new CopyOnWriteArraySet<>();

    /** The controller of the running session; null when stopped. */
    @Nullable
    public IBralaRixController currentController;

    /**
     * Receives results and error codes; stop clears it, so a reportError after stop reaches no
     * one.
     */
    @Nullable
    public BralaRixListener listener;

    /**
     * Reset by start and overwritten by each runProcedure, so it holds the points of the session's
     * latest photo.
     */
    @NotNull
    public final ResultBuilder resultBuilder = new ResultBuilder();

    /** Procedure results and the controller's monitor calls run here, one after another. */
    public final HandlerWorker worker = new HandlerWorker("BralaRixProcessor");

    /**
     * Captured from the controller at start and not cleared by stop; takePhoto does nothing while
     * it is null.
     */
    @Nullable
    public BralaRixConfig config;
    /**
     * Set by start and cleared by stop; TrackerListener.isReady reads its isActive.
     */
    @Nullable
    public Camera2 camera;
    @Nullable
    public FingerTracker tracker;
    /** The procedure of the current reading, which takes the photo's result; null between readings. */
    @Nullable
    public BralaRixProcedure interceptor;
    /**
     * The latest frame from onPelsaNix or onPreviewFrame; stop leaves it in place.
     */
    @Nullable
    public PreviewFrame currentFrame;
    /**
     * The last finger from onFingerMove, onFingerFixed or onResult; buildImageInfo falls back to
     * it when no photo point is recorded.
     */
    @Nullable
    public FingerResult currentFingerResult;
    /**
     * Set by runProcedure and cleared by finishProcedure and stop; dispatchResult passes it to the
     * validity check and to the monitors.
     */
    @Nullable
    public CapturedPhoto currentPhoto;

    /**
     * Volatile because tracker and camera callbacks read it from their own threads; results and
     * callbacks that arrive after stop see false and are dropped.
     */
    public volatile boolean active;
    /** True from the photo until the procedure finishes; the tracker reports nothing meanwhile. */
    public volatile boolean busy;
    /**
     * elapsedRealtime taken just before the camera opens, the base of the open durations in
     * CameraOpenCallback.
     */
    public long startTime;

    public BralaRixProcessor(@NotNull PelsaNixService pelsaNixService, @NotNull CameraFactory cameraFactory, @NotNull FingerTrackerFactory fingerTrackerFactory, @NotNull Context context) {
        // A null argument throws here, not at first use.
        Intrinsics.checkNotNullParameter(pelsaNixService, "pelsaNixService");
        Intrinsics.checkNotNullParameter(cameraFactory, "cameraFactory");
        Intrinsics.checkNotNullParameter(fingerTrackerFactory, "fingerTrackerFactory");
        Intrinsics.checkNotNullParameter(context, "context");
        this.pelsaNixService = pelsaNixService;
        this.cameraFactory = cameraFactory;
        this.fingerTrackerFactory = fingerTrackerFactory;
        this.context = context;
    }

    /**
     * Adds to the same set as addMonitor; the set keeps each monitor once, so adding one twice
     * still gives one callback.
     */
    public final void addObserver(@NotNull BralaRixMonitor monitor) {
        Intrinsics.checkNotNullParameter(monitor, "monitor");
        monitors.add(monitor);
    }

    public final void addMonitor(@NotNull BralaRixMonitor monitor) {
        Intrinsics.checkNotNullParameter(monitor, "monitor");
        monitors.add(monitor);
    }

    public final void removeMonitor(@NotNull BralaRixMonitor monitor) {
        Intrinsics.checkNotNullParameter(monitor, "monitor");
        monitors.remove(monitor);
    }

    /** A page receives the monitor callbacks while attached. */
    public final void attach(@NotNull BralaRixMonitor monitor) {
        addMonitor(monitor);
    }

    public final void detach(@NotNull BralaRixMonitor monitor) {
        removeMonitor(monitor);
    }

    public final boolean isActive() {
        return active;
    }

    @Nullable
    public final PreviewFrame getCurrentFrame() {
        return currentFrame;
    }

    @Nullable
    public final FingerResult getCurrentFingerResult() {
        return currentFingerResult;
    }

    /**
     * Sends one event to every monitor here, and to the running controller on the worker thread.
     */
    public final void notifyMonitors(@NotNull Function1<? super BralaRixMonitor, Unit> action) {
        // The copy-on-write set iterates over a snapshot, so a monitor added or removed inside
        // action does not disturb this loop.
        Iterator<BralaRixMonitor> it = monitors.iterator();
        while (it.hasNext()) {
            action.invoke(it.next());
        }
        // Read into a local once, so a concurrent stop cannot null it between the check and the
        // post; the controller's callback runs later, after this method may have returned.
        IBralaRixController controller = currentController;
        if (controller != null) {
            worker.post(new InvokeMonitorRunnable(controller, this, action));
        }
    }

    /**
     * Starts a session of the controller: a running one is stopped first.
     */
    public final void start(@NotNull IBralaRixController controller, @NotNull BralaRixListener bralaRixListener) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(bralaRixListener, "bralaRixListener");
        // Stopping first releases the old camera, tracker and procedure and detaches the old
        // controller before new ones are made.
        if (active) {
            stop();
        }
        BralaRixLog.info(TAG, "start controller:" + controller.name());
        BralaRixConfig bralaRixConfig = controller.getConfig();
        config = bralaRixConfig;
        currentController = controller;
        listener = bralaRixListener;
        // Set before the camera opens, so the new tracker's isEnabled and shouldReport see a live
        // session.
        active = true;
        busy = false;
        // Clears finger points left from an earlier session.
        resultBuilder.reset();
        // The controller is attached before the onStart event is posted to it through
        // notifyMonitors.
        controller.onAttach(this);
        notifyMonitors(monitor -> {
            monitor.onStart(null, controller);
            return Unit.INSTANCE;
        });
        Camera2 newCamera = cameraFactory.create(context, bralaRixConfig.getCameraFacing(), bralaRixConfig.getCameraApiLevel(), bralaRixConfig);
        camera = newCamera;
        FingerTracker newTracker = fingerTrackerFactory.create(bralaRixConfig, newCamera, pelsaNixService, new TrackerListener());
        // The tracker is prepared but not started here; CameraOpenCallback.onReady starts it once
        // the camera is ready.
        newTracker.init4(bralaRixConfig);
        tracker = newTracker;
        startTime = SystemClock.elapsedRealtime();
        newCamera.start(bralaRixConfig.getOpenZSD(), bralaRixConfig.getCameraFacing(), null, null, new CameraOpenCallback());
    }

    /**
     * Ends the session: stops the procedure, the tracker and the camera, and lets the controller go.
     */
    public final void stop() {
        // A second stop, for example from an error path followed by finishProcedure, does nothing.
        if (!active) {
            return;
        }
        BralaRixLog.info(TAG, "stop");
        // Sent before currentController is cleared, so the controller still receives onStop.
        notifyMonitors(OnStopAction.INSTANCE);
        // Cleared before the parts are stopped, so callbacks fired during teardown already see an
        // inactive session.
        active = false;
        busy = false;
        // Teardown order: procedure, tracker, camera, then the controller's onDetach; config,
        // currentFrame and currentFingerResult are kept.
        BralaRixProcedure runningProcedure = interceptor;
        if (runningProcedure != null) {
            runningProcedure.stop();
        }
        interceptor = null;
        FingerTracker runningTracker = tracker;
        if (runningTracker != null) {
            runningTracker.stop();
        }
        tracker = null;
        Camera2 runningCamera = camera;
        if (runningCamera != null) {
            runningCamera.stop();
        }
        camera = null;
        IBralaRixController controller = currentController;
        if (controller != null) {
            controller.onDetach();
        }
        currentController = null;
        listener = null;
        currentPhoto = null;
    }

    /**
     * Hands the result to the monitors and the listener, then ends this reading. A result the
     * controller finds invalid is not handed on.
     */
    public final void dispatchResult(@NotNull BralaRixResult bralaRixResult, boolean reused) {
        Intrinsics.checkNotNullParameter(bralaRixResult, "bralaRixResult");
        // A result that arrives after stop is dropped without notifying anyone.
        if (!active) {
            return;
        }
        CapturedPhoto photo = currentPhoto;
        IBralaRixController controller = currentController;
        // With no controller the result is not checked and goes straight to the monitors and
        // listener.
        if (controller != null && !controller.isValidBralaRix(bralaRixResult, photo)) {
            BralaRixLog.info(TAG, "dispatchResult invalid result, reused:" + reused);
            // reused only decides whether the reuse-failure event is sent; an invalid result ends
            // the reading either way.
            if (reused) {
                notifyMonitors(OnResultReuseFailAction.INSTANCE);
            }
            finishProcedure();
            return;
        }
        notifyMonitors(monitor -> {
            // The third argument says whether a photo backs the result; on the runProcedure path
            // currentPhoto is set first, so it is true there.
            monitor.onBralaRixSuccess(bralaRixResult, photo, photo != null);
            return Unit.INSTANCE;
        });
        BralaRixListener bralaRixListener = listener;
        if (bralaRixListener != null) {
            bralaRixListener.onResult(bralaRixResult);
        }
        finishProcedure();
    }

    /**
     * Default-argument bridge: bit 2 of mask gives reused its default, false.
     */
    public static void dispatchResult$default(BralaRixProcessor processor, BralaRixResult bralaRixResult, boolean reused, int mask, Object marker) {
        // Bit 2 of mask stands for the second parameter: mask 2 turns reused into false, mask 0
        // keeps the caller's value.
        if ((mask & 2) != 0) {
            reused = false;
        }
        processor.dispatchResult(bralaRixResult, reused);
    }

    /**
     * Logs and forwards only; the session goes on unless the caller stops it. Codes used here: 1
     * and 4 from the tracker, 6 for a failed photo, 9 for a camera that failed to open.
     */
    public final void reportError(int code, @NotNull Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        BralaRixLog.error(TAG, "reportError code:" + code + ", " + exception);
        BralaRixListener bralaRixListener = listener;
        if (bralaRixListener != null) {
            bralaRixListener.onError(code, exception);
        }
    }

    /**
     * Ends one reading: the session ends when the controller says so, else the tracker looks for
     * the next finger.
     */
    public final void finishProcedure() {
        // busy is cleared first so the tracker, which reads isPaused and shouldReport, may report
        // again once restarted.
        busy = false;
        interceptor = null;
        currentPhoto = null;
        IBralaRixController controller = currentController;
        // After stop only the per-reading fields are cleared.
        if (!active || controller == null) {
            return;
        }
        // Checked after every reading, valid or not; a controller that ends its session here gets
        // a full stop.
        if (controller.isSessionEnd()) {
            stop();
            return;
        }
        FingerTracker runningTracker = tracker;
        if (runningTracker != null) {
            // Restarts the tracker that takePhoto paused.
            runningTracker.start();
        }
    }

    /**
     * The finger is fixed: take the photo, then run the controller's procedure on it.
     */
    public final void takePhoto(@NotNull FingerResult fingerResult) {
        Camera2 runningCamera = camera;
        BralaRixConfig bralaRixConfig = config;
        // busy drops a second fixed finger while a reading runs; camera is null after stop.
        if (runningCamera == null || bralaRixConfig == null || busy) {
            return;
        }
        // Set before the photo so shouldReport returns false and the tracker reports nothing
        // meanwhile.
        busy = true;
        FingerTracker runningTracker = tracker;
        if (runningTracker != null) {
            runningTracker.pause();
        }
        // Captured so the callback can report how long the photo took.
        final long photoStart = SystemClock.elapsedRealtime();
        // The second argument is the negation of the config's takeYuvPhoto; a false return means
        // no photo was started.
        if (!runningCamera.takePhoto2(new PhotoCallback() {
            @Override
            public void onSuccess(@Nullable CapturedPhoto capturedPhoto) {
                // Reported even when the photo is null.
                long duration = SystemClock.elapsedRealtime() - photoStart;
                notifyMonitors(monitor -> {
                    monitor.onPhotoTaken(capturedPhoto, duration);
                    return Unit.INSTANCE;
                });
                // A null photo goes down the error path: code 6, then the reading ends.
                if (capturedPhoto == null) {
                    onError();
                    return;
                }
                runProcedure(capturedPhoto);
            }

            @Override
            public void onError() {
                notifyMonitors(OnErrorCode6Action.INSTANCE);
                reportError(6, new ErrorCode6Exception());
                finishProcedure();
            }
        }, !bralaRixConfig.getTakeYuvPhoto())) {
            // A photo is being taken already.
            busy = false;
            // Undoes the pause and busy flag so the session does not stay stuck without a reading.
            if (runningTracker != null) {
                runningTracker.start();
            }
        }
    }

    public final void runProcedure(@NotNull CapturedPhoto photo) {
        // A photo that arrives after stop is dropped and currentPhoto stays null.
        if (!active) {
            return;
        }
        currentPhoto = photo;
        FingerTracker runningTracker = tracker;
        // With no tracker both points are (0, 0).
        Point previewPoint = runningTracker != null ? runningTracker.getLastPoint() : new Point();
        // Maps the finger into the photo's size and rotation, which can differ from the preview's.
        Point photoPoint = runningTracker != null ? runningTracker.getFingerPosition(new PreviewSize(photo.width, photo.height), photo.rotation) : new Point();
        resultBuilder.record(previewPoint, photoPoint);
        IBralaRixController controller = currentController;
        BralaRixProcedure bralaRixProcedure = controller != null ? controller.getProcedure() : null;
        if (controller == null || bralaRixProcedure == null) {
            // No procedure: the result is built at once with a null third part; buildImageInfo
            // returns the photo point recorded just above, so its frame and finger arguments go
            // unused here.
            dispatchResult(new BralaRixResult(resultBuilder.buildFingerInfo(), resultBuilder.buildImageInfo(currentFrame, currentFingerResult), null), false);
            return;
        }
        // Held so stop can stop a procedure still running.
        interceptor = bralaRixProcedure;
        notifyMonitors(new OnProcedureStartAction(bralaRixProcedure));
        bralaRixProcedure.start(controller.getConfig(), photo, photoPoint, controller.buildOcrExtraJson(), new BralaRixProcedure.ProcedureListener() {
            @Override
            public void onSuccess(@NotNull ProcedureResult procedureResult) {
                // Both outcomes are posted to worker, so they are handled one after another off
                // the procedure's callback thread.
                worker.post(new ProcedureSuccessRunnable(BralaRixProcessor.this, procedureResult));
            }

            @Override
            public void onFailure(@NotNull ProcedureResult procedureResult, int errorCode, @NotNull Exception exception) {
                worker.post(new ProcedureFailRunnable(BralaRixProcessor.this, procedureResult, errorCode, exception));
            }
        });
    }

    /**
     * Camera open results: the tracker starts once the camera is ready.
     */
    public final class CameraOpenCallback implements OpenCallback {
        @Override
        public void onOpened() {
            long duration = SystemClock.elapsedRealtime() - startTime;
            notifyMonitors(monitor -> {
                monitor.onCameraPreviewSuccess(duration);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void onError(boolean isFatal) {
            // An open failure reports code 9 and ends the whole session.
            notifyMonitors(new OnCameraPreviewFailAction(SystemClock.elapsedRealtime() - startTime));
            reportError(9, new IllegalStateException("camera open fail, fatal:" + isFatal));
            stop();
        }

        @Override
        public void onReady() {
            FingerTracker runningTracker = tracker;
            // The started check keeps a repeated onReady from restarting a running tracker; a late
            // onReady after stop does nothing.
            if (active && runningTracker != null && !runningTracker.isStarted()) {
                runningTracker.start();
            }
        }
    }

    /**
     * The finger tracker's events, handed on to the monitors.
     */
    public final class TrackerListener implements FingerTracker.FingerTrackerListener {
        @Override
        public void onStart() {
            notifyMonitors(OnStartPelsaNixAction.INSTANCE);
        }

        @Override
        public void onFinish() {
            notifyMonitors(OnSleepAction.INSTANCE);
        }

        @Override
        public boolean isEnabled() {
            // Lets the tracker stop working once the session ends.
            return active;
        }

        @Override
        public boolean isReady() {
            Camera2 runningCamera = camera;
            return runningCamera != null && runningCamera.isActive();
        }

        @Override
        public boolean isPaused() {
            // True while a photo or procedure runs, which pauses the tracker.
            return busy;
        }

        @Override
        public void onPelsaNix(@NotNull PreviewFrame frame) {
            currentFrame = frame;
            notifyMonitors(new OnPelsaNixAction(frame));
        }

        @Override
        public void onFingerMove(@NotNull FingerResult result) {
            currentFingerResult = result;
            notifyMonitors(new OnFingerMoveAction(result));
        }

        @Override
        public void onFingerFixed(@NotNull FingerResult result) {
            currentFingerResult = result;
            notifyMonitors(new OnFingerFixedAction(result));
        }

        @Override
        public boolean isSamePosition(@Nullable Point first, @Nullable Point second, int tolerance) {
            IBralaRixController controller = currentController;
            // With no controller no two points count as the same place.
            return controller != null && controller.isFingerInRange(first, second, tolerance);
        }

        @Override
        public void onLongTimeFingerFixed(@NotNull FingerResult result) {
            notifyMonitors(new OnLongTimeFingerFixedAction(result));
        }

        @Override
        public void onPreviewFrame(@NotNull PreviewFrame frame) {
            currentFrame = frame;
            notifyMonitors(new OnPreviewFrameAction(frame));
        }

        @Override
        public void onResult(@NotNull FingerResult result) {
            currentFingerResult = result;
            notifyMonitors(new OnPelsaNixPosAction(result));
            // The tracker's result is what starts a photo; takePhoto ignores it while busy.
            takePhoto(result);
        }

        @Override
        public void onResultReported(@NotNull FingerResult result) {
            BralaRixLog.debug(TAG, "onResultReported " + result);
        }

        @Override
        public boolean shouldReport(@NotNull FingerResult result, boolean fixed, long timestamp) {
            // Only a fixed finger is reported, and only during an active session with no reading
            // running.
            return active && !busy && fixed;
        }

        @Override
        public void onCameraFocusSuccess(long time) {
            notifyMonitors(new OnCameraFocusSuccessAction(time));
        }

        @Override
        public void onError(@NotNull Exception exception) {
            notifyMonitors(new OnInternalErrorAction(exception));
            // Tracker errors are reported as code 4 and the session goes on.
            reportError(4, exception);
        }

        @Override
        public void onFailure(@NotNull Exception exception) {
            notifyMonitors(new OnErrorCode1Action(exception));
            // Tracker failures are reported as code 1 without stopping the session.
            reportError(1, exception);
        }
    }

    /**
     * The finger's place in the preview and in the photo of the current reading, for the result.
     */
    public static final class ResultBuilder {
        @Nullable
        private Point previewPoint;
        @Nullable
        private Point photoPoint;

        public final void record(@NotNull Point previewPoint, @NotNull Point photoPoint) {
            // Copies are stored, so later changes to the tracker's Point objects do not alter the
            // recorded ones.
            this.previewPoint = new Point(previewPoint);
            this.photoPoint = new Point(photoPoint);
        }

        public final void reset() {
            previewPoint = null;
            photoPoint = null;
        }

        @NotNull
        public final Point buildFingerInfo() {
            // Returns (0, 0) before anything is recorded; each call gives a new Point the caller
            // may change.
            return previewPoint != null ? new Point(previewPoint) : new Point();
        }

        /**
         * The finger in the photo; before a photo, the tracker's last finger result.
         */
        @NotNull
        public final Point buildImageInfo(@Nullable PreviewFrame frame, @Nullable FingerResult fingerResult) {
            if (photoPoint != null) {
                return new Point(photoPoint);
            }
            // Before any photo, for example right after start, the last finger result's
            // coordinates are used, or (0, 0) when there is none.
            return fingerResult != null ? new Point(fingerResult.getFingerX(), fingerResult.getFingerY()) : new Point();
        }
    }

    /** The photo could not be taken (error code 6). */
    public static final class ErrorCode6Exception extends Exception {
        public ErrorCode6Exception() {
            super("take photo fail");
        }
    }

    /** Error code 7 of a reading. */
    public static final class ErrorCode7Exception extends Exception {
        public ErrorCode7Exception() {
            super("bralarix error 7");
        }
    }

    /** A procedure failed; its result carries the details. */
    public static final class FailureContext extends Exception {
        public FailureContext() {
            super("procedure fail");
        }
    }

    /** A procedure failed with a message. */
    public static final class ProcedureFailure extends Exception {
        public ProcedureFailure(@NotNull String message) {
            super(message);
        }
    }
}
