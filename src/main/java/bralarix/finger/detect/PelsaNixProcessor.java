/*
 * Runs a repeating hand-detection loop over camera preview frames, then focuses the camera once
 * the finger is stable. onPreviewFrame2 copies frames under the lock into safePreviewFrame, and
 * startPelsaNixInternal hands that copy to PelsaNixService.detect. Results come back through
 * onDetectHandPos or onNoHandFound, which run on the work scheduler, update FingerPosRecorder and
 * notify the listener. Each handler then either pauses and focuses, or marks the pass done and
 * calls tryDoNextPelsaNix. A new pass starts only when processing is on, the last result has been
 * handled and the retry interval has elapsed. Warning and error timers report to the listener when
 * no fixed finger ends them in time.
 */
package bralarix.finger.detect;

import android.graphics.Point;
import android.os.SystemClock;
import android.os.Trace;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.camera.camera2.PreviewSize;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSchedulers;
import app.bralarix.capture.Camera2;
import app.bralarix.capture.FocusCallback;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.capture.PreviewListener;
import bralarix.sdk.cache.ImgSaveHelper;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;

/*
（1） 开始对手指进行检测，找到可用的有效手指结果，调用onResult()
（2） 判断手指位置是否固定？找到固定的手指位置，调用onFingerFixed()，取消后续手指检测，开始聚焦
 */
public final class PelsaNixProcessor implements PreviewListener, HandDetectListener, FingerTracker {
   /**
    * Set by init4 and cleared by pause and stop. While it is false, frames are not copied,
    * onDetectHandPos drops its results and tryDoNextPelsaNix starts no pass.
    */
   public volatile boolean processing;
   /**
    * True when no detection pass is waiting on a result. A new pass needs this and
    * pelsaNixTimeout both true.
    */
   public volatile boolean pelsaNixDone;
   public final Camera2 camera;
   public final PelsaNixService pelsaNixService;
   public BralaRixConfig bralaRixConfig;
   /**
    * The result last passed to onFingerFixed. Later results that the listener's isSamePosition
    * judges to be at the same place are skipped. It is cleared by start(), stop() and a failed
    * focus.
    */
   public FingerResult fixedResult;
   /**
    * True once the retry interval has elapsed since the last pass began. Clearing the retry timer
    * also sets it, so a cancelled timer counts as elapsed.
    */
   public boolean pelsaNixTimeout;
   /**
    * Collects detected positions. It decides stability through isStable and isLongFixed, and
    * supplies the finger point used for focusing and for getFingerPosition.
    */
   public final FingerPosRecorder handPositionTracker;
   /**
    * The processor's own copy of the latest preview frame, read and written under the lock. It is
    * null until a frame arrives while processing, and stop() sets it back to null.
    */
   public PreviewFrame safePreviewFrame;
   /**
    * Set when onDetectHandPos handles a result. The timeout handlers use it to choose between the
    * not-fixed and the no-finger exception.
    */
   public volatile boolean hasGotValidFinger;
   /**
    * Tracker stability as of the latest recorded result. It decides whether a result is stored as
    * fixed and whether focusing may begin.
    */
   public boolean handFixed;
   public Disposable retryDetectTimer;
   /**
    * Warning and error timers. startTimeoutTimer starts both together and clearTimeoutTimer
    * disposes both together.
    */
   public Disposable timeoutTimer;
   public Disposable handErrorTimer;
   public final FingerTrackerListener callback;
   /**
    * Guards safePreviewFrame. Frame copying, the detect() call, the debug image save and stop()
    * each hold it while touching the frame.
    */
   public final Object lock;

   static {
       new Companion(null);
   }

    /**
     * Reported through onFailure when the copied frame holds zero bytes. The retry timer is not
     * rearmed after it.
     */
    public static final class EmptyPreviewFrameException extends IllegalStateException{

        public EmptyPreviewFrameException(@NotNull String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * Passed by the timeout handlers when onDetectHandPos has already handled a finger result.
     */
    public static final class HandNotFixedException extends IllegalStateException{

        public HandNotFixedException(@NotNull String message){
            super(message);
            Intrinsics.checkNotNullParameter(message,"message");
        }
    }

    /**
     * The timeout handlers' counterpart for when no finger result has been handled yet.
     */
    public static final class NoFingerFoundException extends IllegalStateException{
        public NoFingerFoundException(@NotNull String message){
            super(message);
            Intrinsics.checkNotNullParameter(message,"message");
        }
    }

    /**
     * Replaces the config, then arms or clears the warning and error timers according to
     * getNeedTimeoutCheck. A session starts only if it is not processing or no pass is awaiting a
     * result. A repeated call while a pass is pending therefore leaves that pass alone, but its
     * timers are still reset.
     */
    @Override
    public void init4(@NotNull BralaRixConfig bralaRixConfig) {
        Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
        BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "start");
        SystemClock.elapsedRealtime();
        this.bralaRixConfig = bralaRixConfig;
        if (bralaRixConfig.getNeedTimeoutCheck()) {
            startTimeoutTimer();
        } else {
            clearTimeoutTimer();
        }

        if (!isProcessing() || (pelsaNixDone)) {
            processing = true;
            camera.setPreviewListener2(this);
            // Takes the stability left by earlier results, so a session resumed after pause(),
            // which keeps tracker history, stays fixed.
            handFixed = handPositionTracker.isStable();

            callback.onStart();
            // If no frame has been copied yet, this only arms the retry timer. Passes then keep
            // polling until onPreviewFrame2 supplies a frame.
            startPelsaNixInternal();
        } else {
            BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "start isProcessing and pelsaNixDone is false so return");
        }
    }
    @Override
    @NotNull
    public Point getLastPoint() {
       return this.handPositionTracker.getLastPoint();
    }
    /**
     * Reports the tracker's stability, not whether init4 has run.
     */
    @Override
    public boolean isStarted(){
       return this.handPositionTracker.isStable();
    }
    /**
     * Only forgets the fixed result, so the next result at that position is no longer skipped as a
     * repeat. It starts nothing.
     */
    @Override
    public void start() {
        BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "clearShareResource");
        fixedResult = null;
    }

    /**
     * Stops passes and timers but, unlike stop(), keeps the preview listener, frame copy, tracker
     * history and service state. Setting pelsaNixDone lets a later init4 or tryDoNextPelsaNix
     * start a pass.
     */
    @Override
    public void pause() {
        BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "sleep");
        processing = false;
        clearRetryDetectTimer();
        clearTimeoutTimer();
        pelsaNixDone = true;
    }

    /**
     * Disposes the retry timer and marks the interval as elapsed. startRetryDetectTimer resets
     * that flag, so callers pair the two when rearming.
     */
    public final void clearRetryDetectTimer() {
        BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "clearRetryDetectTimer");
        Disposable timer = retryDetectTimer;
        if (timer != null) {
            timer.dispose();
        }

        retryDetectTimer = null;
        pelsaNixTimeout = true;
    }

    /**
     * Disposes both the warning and the error timer, so neither fires after this call.
     */
    public final void clearTimeoutTimer() {
        BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "clearTimeoutTimer");
        Disposable timer = timeoutTimer;
        if (timer != null) {
            timer.dispose();
        }

        timeoutTimer = null;
        timer = handErrorTimer;
        if (timer != null) {
            timer.dispose();
        }

        handErrorTimer = null;
    }
    /**
     * Swaps width and height for frames at 90 or 270 degrees, so the center is in upright
     * coordinates. For example, a 1920x1080 frame at 90 degrees gives (540, 960). With no frame
     * the result is (0, 0).
     */
    public final Point getPreviewCenter() {
        int width;
        int height;
        if ((this.safePreviewFrame != null && this.safePreviewFrame.getRotation() == 90) || (this.safePreviewFrame != null && this.safePreviewFrame.getRotation() == 270)) {
            width = this.safePreviewFrame != null ? this.safePreviewFrame.getSize().getHeight() : 0;
            height = this.safePreviewFrame != null ? this.safePreviewFrame.getSize().getWidth() : 0;
        } else {
            width = this.safePreviewFrame != null ? this.safePreviewFrame.getSize().getWidth() : 0;
            height = this.safePreviewFrame != null ? this.safePreviewFrame.getSize().getHeight() : 0;
        }

        int previewCenterX = width / 2;
        int previewCenterY = height / 2;
        return new Point(previewCenterX, previewCenterY);
    }

    public final int getPreviewRotation() {
        return this.safePreviewFrame != null ? this.safePreviewFrame.getRotation() : 0;
    }

    /**
     * Falls back to the configured preview width and height when no frame copy exists, as after
     * stop().
     */
    public final PreviewSize getPreviewSize() {
        PreviewSize result;
        if (this.safePreviewFrame != null) {
            PreviewSize size = this.safePreviewFrame.getSize();
            if (size != null) {
                result = size;
                return result;
            }
        }

        result = new PreviewSize(this.bralaRixConfig.getPreviewWidth(), this.bralaRixConfig.getPreviewHeight());
        return result;
    }

    /**
     * Focuses on the preview center when the listener reports isReady, otherwise on the tracked
     * finger point mapped through the preview size and rotation. Success and failure are handled
     * on the work scheduler. The duration reported on success is measured from this call.
     */
    public final void focusCamera() {
        BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "focusCamera");
        long startTime = SystemClock.elapsedRealtime();
        FocusCallback focusCallback = new FocusCallback() {
            @Override
            public void onFocusSuccess() {
                Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        Trace.endSection();
                        BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "onFocusSuccess");
                        // When reached from onDetectHandPos, processing is already false from
                        // pause(), so clearing the timers here ends the session without another
                        // pass.
                        clearTimeoutTimer();
                        pelsaNixDone = true;
                        callback.onCameraFocusSuccess(SystemClock.elapsedRealtime() - startTime);
                    }
                }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
            }

            @Override
            public void onFocusFail() {
                BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "focusCamera onFocusFailed");
                Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        Trace.endSection();
                        pelsaNixDone = true;
                        // Clearing the fixed result lets the same position be reported as fixed
                        // again on a later pass.
                        fixedResult = null;
                        // stop() drops the frame copy; a focus that fails after it (a camera
                        // error fails the focus too) does not restart detection.
                        if (safePreviewFrame != null) {
                            processing = true;
                            if (bralaRixConfig.getNeedTimeoutCheck()) {
                                startTimeoutTimer();
                            }
                        }
                        // Runs the next pass only if processing was restored above. pause()
                        // already left pelsaNixTimeout true, so that pass starts at once.
                        PelsaNixProcessor.this.tryDoNextPelsaNix();
                    }
                }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
            }

            @Override
            public void onFocusStart() {
                BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "focusCamera onStartFocus");
                // onFinish is sent as focusing begins, before success or failure is known.
                callback.onFinish();
            }
        };
        // This section is closed by Trace.endSection in the success or failure handler.
        Trace.beginSection("focusCamera");
        if (callback.isReady()) {
            Camera2.CameraFocuser.doFocus$default(camera, getPreviewCenter(), 0.0D, 0.0D, focusCallback, 6, null);
        } else {
            Camera2.CameraFocuser.doFocus$default(camera,
                handPositionTracker.getFingerPoint(getPreviewSize(),
                    getPreviewRotation()), 0.0D, 0.0D, focusCallback,
                6, null);
        }

    }

    /**
     * Fires after getErrorTimeout milliseconds and reports through onFailure. It changes no
     * detection state, so passes continue unless the listener stops them.
     */
    public final void handErrorTimeout() {
       BralaRixLog.warn("BralaRixSDK.PelsaNixProcessor", "handErrorTimeout hasGotValidFinger:" + hasGotValidFinger());
       if (hasGotValidFinger()) {
            callback.onFailure(new HandNotFixedException("手指未固定"));
          } else {
            callback.onFailure(new NoFingerFoundException("没有找到手指"));
          }

    }

    /**
     * Makes the same choice as handErrorTimeout, but fires after getWarningTimeout and reports
     * through onError.
     */
    public final void handWarningTimeout() {
        BralaRixLog.warn("BralaRixSDK.PelsaNixProcessor", "handWarningTimeout hasGotValidFinger:" + hasGotValidFinger());
        if (hasGotValidFinger()) {
            callback.onError(new HandNotFixedException("手指未固定"));
        } else {
            callback.onError(new NoFingerFoundException("没有找到手指"));
        }

    }

    public final boolean hasGotValidFinger() {
       return this.hasGotValidFinger;
    }

    public final boolean isProcessing() {
       return this.processing;
    }

    /**
     * pelsaNixDone starts true so the first pass is not blocked by a result that was never
     * requested. processing stays false until init4.
     */
    public PelsaNixProcessor(@NotNull BralaRixConfig bralaRixConfig, @NotNull Camera2 camera, @NotNull PelsaNixService pelsaNixService, @NotNull FingerTrackerListener pelsaNixCallback) {
        Intrinsics.checkNotNullParameter(bralaRixConfig, "bralaRixConfig");
        Intrinsics.checkNotNullParameter(camera, "camera");
        Intrinsics.checkNotNullParameter(pelsaNixService, "pelsaNixService");
        Intrinsics.checkNotNullParameter(pelsaNixCallback, "pelsaNixCallback");
        this.bralaRixConfig = bralaRixConfig;
        this.camera = camera;
        this.pelsaNixService = pelsaNixService;
        this.callback = pelsaNixCallback;
        this.handPositionTracker = new FingerPosRecorder(this.bralaRixConfig);
        this.pelsaNixDone = true;
        this.lock = new Object();
    }

    /**
     * Needs a frame copied by onPreviewFrame2. With none it arms the retry timer and returns, so
     * detection is tried again later.
     */
    public final void startPelsaNixInternal() {
        BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "startPelsaNixInternal");
        Trace.beginSection("doGestureDetect");
        PreviewFrame previewFrame;
        synchronized (this.lock) {
            previewFrame = this.safePreviewFrame;
            if (previewFrame == null) {
                Trace.endSection();
                BralaRixLog.warn("BralaRixSDK.PelsaNixProcessor", "startPelsaNixInternal safePreviewFrame is null");
                clearRetryDetectTimer();
                startRetryDetectTimer();
                return;
            }

            // An empty copy fails through onFailure and returns without rearming the retry timer,
            // so no further pass is scheduled from here.
            if(previewFrame.getData().length == 0){
                Trace.endSection();
                BralaRixLog.error("BralaRixSDK.PelsaNixProcessor","startPelsaNixInternal safePreviewFrame is null");
                callback.onFailure(new EmptyPreviewFrameException("startPelsaNixInternal safePreviewFrame.data is empty"));
                return;
            }

            // Both flags go false before detect(), so tryDoNextPelsaNix cannot start an
            // overlapping pass.
            pelsaNixTimeout = false;
            pelsaNixDone = false;
            callback.onPelsaNix(previewFrame);
            // detect() runs while holding the lock, so onPreviewFrame2 cannot overwrite this
            // frame's bytes until it returns. Results come back through the HandDetectListener
            // methods.
            pelsaNixService.detect(this, previewFrame, this.bralaRixConfig.getForbiddenAreaList());
            Unit unit = Unit.INSTANCE;
        }

        // Rearms the retry timer from the start of this pass. With a 300 ms retry time and a
        // result after 100 ms, the next pass starts at 300 ms. With a result after 500 ms, the
        // timer has already fired and the result handler starts the next pass at 500 ms.
        clearRetryDetectTimer();
        startRetryDetectTimer();
        Trace.endSection();
    }

    /**
     * When this timer fires, the next pass starts only if the previous result was also handled.
     * This spaces passes at least getRetryPelsaNixTime milliseconds apart.
     */
    public final void startRetryDetectTimer() {
        pelsaNixTimeout = false;
        // Observable.timer emits a single value after the delay, so the map runs once. This
        // assignment does not dispose an earlier timer, so callers clear it first.
        retryDetectTimer = Observable.timer(bralaRixConfig.getRetryPelsaNixTime(),
                TimeUnit.MILLISECONDS,
                BralaRixSchedulers.getWorkScheduler()).map(new Function() {
                   @Override
                   public Object apply(Object value) {
                      onRetryTimeout((Long) value);
                      return Unit.INSTANCE;
                   }

                    public void onRetryTimeout(@NotNull Long it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        pelsaNixTimeout = true;
                        tryDoNextPelsaNix();
                    }
                }).subscribe();
    }

    /**
     * Clears both timers before arming, so repeated init4 calls restart the countdowns instead of
     * stacking them. Which timer fires first depends on the configured warning and error timeouts.
     */
    public final void startTimeoutTimer() {
       BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "startTimeoutTimer");
       clearTimeoutTimer();
       timeoutTimer = Observable
                .timer(this.bralaRixConfig.getWarningTimeout(),
                TimeUnit.MILLISECONDS,
                BralaRixSchedulers.getWorkScheduler())
                .map(new Function() {

                    @Override
                   public Object apply(Object value) {
                      onWarningTimeout((Long) value);
                      return Unit.INSTANCE;
                   }

                    public void onWarningTimeout(@NotNull Long it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        handWarningTimeout();
                    }
                }).subscribe();
        handErrorTimer = Observable
                .timer(this.bralaRixConfig.getErrorTimeout(),
                TimeUnit.MILLISECONDS,
                BralaRixSchedulers.getWorkScheduler())
                .map(new Function() {

                    @Override
                   public Object apply(Object value) {
                      onErrorTimeout((Long) value);
                      return Unit.INSTANCE;
                   }

                    public void onErrorTimeout(@NotNull Long it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        handErrorTimeout();
                    }
                }).subscribe();
    }

    /**
     * Rechecks the three flags on the work scheduler rather than on the caller's thread. Timer,
     * focus and result paths all pass this one gate: interval elapsed, last result handled and
     * processing on.
     */
    public final void tryDoNextPelsaNix() {
            Completable.fromAction(new Action() {
                @Override
                public void run() {
                    BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "tryDoNextPelsaNix pelsaNixTimeout:" + pelsaNixTimeout + ",pelsaNixDone:" + pelsaNixDone);
                    if (pelsaNixTimeout && pelsaNixDone && isProcessing()) {
                        startPelsaNixInternal();
                    }

                }
            }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
    }

    /**
     * Clears processing first, so onPreviewFrame2 stops copying and pending onDetectHandPos work
     * returns early. It then resets the service, drops the frame under the lock, detaches from the
     * camera and resets the tracker, so the next init4 starts from empty history.
     */
    @Override
    public void stop() {
        BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "stop");
        processing = false;
        clearRetryDetectTimer();
        clearTimeoutTimer();
        pelsaNixService.reset();
        synchronized (this.lock) {
            safePreviewFrame = null;
            Unit unit = Unit.INSTANCE;
        }

        camera.setPreviewListener2(null);
        pelsaNixDone = true;
        handPositionTracker.reset();
        fixedResult = null;
    }


    /**
     * Handles a result on the work scheduler and ends in one of three ways: skip and continue,
     * report as fixed and continue, or pause and focus.
     */
    @Override
    public void onDetectHandPos(@NotNull FingerResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        /*
        （1）更新最新一笔FingerResult，并更新检测异步调度信息
         */
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                boolean hasBoolean = PelsaNixProcessor.this.isProcessing();
                BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "onDetectHandPos result:" + result + ",processing:" + hasBoolean);
                // Results arriving after pause() or stop() are dropped here; both of those already
                // set pelsaNixDone.
                if (!hasBoolean) {
                    return;
                }
                // Checks the tracker before this result is recorded. A hand that was stable and
                // now reports an unfixed result counts as a move.
                if (handPositionTracker.isStable() && !result.isFixed()) {
                    BralaRixLog.info("BralaRixSDK.PelsaNixProcessor",
                            "move hand");
                    callback.onFingerMove(result);
                }

                hasGotValidFinger = true;
                long detectDuration = pelsaNixService.getDetectDuration();
                handPositionTracker.onNewRecord(result);
                handFixed = handPositionTracker.isStable();
                callback.onResult(result);
                BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor",
                        "onDetectHandPos result:" + result + ",hasFixed:"
                  + handFixed);
                if (handFixed) {
                    BralaRixLog.info("BralaRixSDK.PelsaNixProcessor",
                            "onDetectHandPos fixed result:" + result);
                }

                if (handPositionTracker.isLongFixed()) {
                    callback.onLongTimeFingerFixed(result);
                }

                FingerResult it = fixedResult;
                FingerTrackerListener listener = callback;
                PreviewFrame frame = safePreviewFrame;
                // check if the result is same with last fixed result
                if (listener.isSamePosition(it == null ? null : new Point(it.getFingerX(), it.getFingerY()), new Point(result.getFingerX(), result.getFingerY()), frame != null ? frame.getRotation() : 0)) {
                    // The listener compares the last fixed point, which is null until a result is
                    // fixed, with the new point and frame rotation. A repeat is dropped without a
                    // second onFingerFixed.
                    BralaRixLog.warn("BralaRixSDK.PelsaNixProcessor", "onDetectHandPos checkIsSameTarget is true");
                    pelsaNixDone = true;
                    tryDoNextPelsaNix();
                } else {
                    // check if the last result can be reused
                    if (callback.shouldReport(result, handFixed, detectDuration)) {
                        // A true shouldReport means the result is not treated as fixed here; the
                        // pass is only marked done.
                        BralaRixLog.info("BralaRixSDK.PelsaNixProcessor",
                                "onDetectHandPos checkLastResultForReuse is"
                                        + " true");
                        pelsaNixDone = true;
                        tryDoNextPelsaNix();
                    } else {
                        // Only a stable result is stored and reported as fixed. When
                        // getSaveDebugImg is set, the frame copy is written raw to preview.yuv in
                        // the workspace, under the lock so onPreviewFrame2 cannot change it during
                        // the write.
                        if (handFixed) {
                            fixedResult = result;
                            callback.onFingerFixed(result);
                            if (bralaRixConfig.getSaveDebugImg()) {
                                String imgPath = bralaRixConfig.getWorkspace()
                                        + File.separator + "preview.yuv";
                                synchronized (PelsaNixProcessor.this.lock) {
                                    PreviewFrame debugFrame = safePreviewFrame;
                                    if (debugFrame != null) {
                                        ImgSaveHelper.INSTANCE.saveRawData(debugFrame.getData(), imgPath);
                                    }
                                }
                            }
                        }

                        // Focusing needs both a fixed hand and a true isPaused from the listener.
                        // pause() halts the retry loop first, so no pass runs during focus.
                        if (handFixed && callback.isPaused()) {
                            pause();
                            // If the listener is not enabled and the camera is already focused,
                            // focusing is skipped and success is reported at once with 0 ms.
                            if (!callback.isEnabled() && camera.isFocused()) {
                                clearTimeoutTimer();
                                pelsaNixDone = true;
                                callback.onFinish();
                                callback.onCameraFocusSuccess(0L);
                            } else {
                                focusCamera();
                            }

                        } else {
                            // Otherwise the loop continues, including for fixed results when
                            // isPaused is false.
                            pelsaNixDone = true;
                            tryDoNextPelsaNix();
                        }

                    }
                }
            }
        }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
    }

    /**
     * Maps the tracker's finger position from the current preview size and rotation to the given
     * photo size and rotation. With no frame, the configured preview size and rotation 0 are used.
     */
    @Override
    @NotNull
    public Point getFingerPosition(@NotNull PreviewSize photoSize, int photoRotation) {
        Intrinsics.checkNotNullParameter(photoSize, "photoSize");
        return this.handPositionTracker.mapToPhotoPoint(this.getPreviewSize()
                , photoSize, this.getPreviewRotation(), photoRotation);
    }

    /**
     * Every frame goes to the listener, but it is copied only while processing. A same-size frame
     * is copied into the existing buffer. Otherwise a new array and PreviewFrame with the incoming
     * rotation, size and format replace the copy.
     */
    @Override
    public void onPreviewFrame2(@NotNull PreviewFrame previewFrame) {
        Intrinsics.checkNotNullParameter(previewFrame, "previewFrame");
        Trace.beginSection("onPreviewData");
        callback.onPreviewFrame(previewFrame);
        if (!isProcessing()) {
            Trace.endSection();
        } else {
            synchronized (this.lock) {
                PreviewFrame frame;
                if (this.safePreviewFrame != null && (frame = this.safePreviewFrame) != null
                        && frame.hasSameSize(previewFrame)) {
                    frame = this.safePreviewFrame;
                    if (frame != null) {
                        frame.copyFrom(previewFrame);
                        Unit unit = Unit.INSTANCE;
                    }
                } else {
                    byte[] data = new byte[previewFrame.getData().length];
                    System.arraycopy(previewFrame.getData(), 0, data
                            , 0, previewFrame.getData().length);
                    this.safePreviewFrame = new PreviewFrame(data, previewFrame.getRotation(), previewFrame.getSize(), previewFrame.getFormat());
                    Unit unit = Unit.INSTANCE;
                }

            }

            Trace.endSection();
        }
    }

    /**
     * Does not check processing itself. After stop() it still reports and marks the tracker
     * invalid, but tryDoNextPelsaNix then starts no pass.
     */
    @Override
    public void onNoHandFound(@NotNull FingerResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Completable.fromAction(new Action() {
            @Override
            public void run() {
                BralaRixLog.debug("BralaRixSDK.PelsaNixProcessor", "onNoHandFound result:" + result);
                // Error code 5 skips both the move report and the clearing of the fixed result. A
                // move reports the last fixed result if there is one, otherwise this result.
                if (PelsaNixProcessor.this.handPositionTracker.isStable() && result.getErrorCode() != 5) {
                    BralaRixLog.info("BralaRixSDK.PelsaNixProcessor", "move hand");
                    FingerTrackerListener listener = PelsaNixProcessor.this.callback;
                    FingerResult moveResult = PelsaNixProcessor.this.fixedResult;
                    if (moveResult == null) {
                        moveResult = result;
                    }

                    listener.onFingerMove(moveResult);
                }

                if (result.getErrorCode() != 5) {
                    PelsaNixProcessor.this.start();
                }

                PelsaNixProcessor.this.callback.onResultReported(result);
                PelsaNixProcessor.this.handPositionTracker.markInvalid();
                PelsaNixProcessor.this.pelsaNixDone = true;
                PelsaNixProcessor.this.tryDoNextPelsaNix();
            }
        }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();
    }

        /**
         * Holds no members; the static initializer creates one instance and keeps no reference to
         * it.
         */
        public static final class Companion {
            public Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
              this();
            }
        }
    }
