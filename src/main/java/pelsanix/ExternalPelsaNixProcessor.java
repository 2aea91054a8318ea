/*
 * Drives finger detection through an external detection service and turns its fixed results into
 * finger and camera-focus events for a listener. init4 registers this object as the service's
 * callback and starts detection; pause and stop detach it, and stop also stops the service. The
 * isProcessing flag gates both incoming results and delayed focus reports, and lastFingerPoint
 * remembers the last reported finger so repeats at the same target are dropped until start clears
 * it.
 */
package pelsanix;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.SystemClock;

import app.camera.camera2.PreviewSize;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSchedulers;
import app.bralarix.capture.Camera2;
import app.bralarix.capture.FocusCallback;
import bralarix.finger.detect.FingerResult;
import bralarix.finger.detect.FingerTracker;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import org.jetbrains.annotations.NotNull;

/**
 * Adapts a PelsaNixService to the FingerTracker contract. Only fixed results that point at a
 * new target reach the listener, and each one leads to a camera focus or to an immediate
 * focus-success report.
 */
public final class ExternalPelsaNixProcessor implements FingerTracker, PelsaNixService.PelsaNixCallback {

    public final  FingerTracker.FingerTrackerListener pelsaNixCallback;
    /**
     * True between init4 and the next pause or stop; results and focus successes that arrive while
     * it is false are dropped.
     */
    public boolean isProcessing = false;
    public final PelsaNixService pelsaNixService;
    /**
     * Last finger passed to the listener; null after start, which makes the next fixed result
     * count as a new target.
     */
    public FingerResult lastFingerPoint;
    public final Camera2 camera;

    public ExternalPelsaNixProcessor(
            @NotNull Camera2 camera,
            @NotNull PelsaNixService pelsaNixService,
            @NotNull FingerTracker.FingerTrackerListener pelsaNixCallback) {
        super();
        this.camera = camera;
        this.pelsaNixService = pelsaNixService;
        this.pelsaNixCallback = pelsaNixCallback;
    }

    @Override
    @SuppressLint("CheckResult")
    public void init4(@NotNull BralaRixConfig bralaRixConfig) {
        // A second init4 while running is ignored, so the service is not initialised twice.
        if (this.isProcessing) {
            BralaRixLog.debug("BralaRixSDK.ExternalPelsaNixProcessor", "start finger detect but isProcessing so ignore");
            return;
        }

        this.isProcessing = true;
        BralaRixLog.debug("BralaRixSDK.ExternalPelsaNixProcessor", "start finger detect");
        // Runs init, then setCallback, then startDetect, so detection begins only after this
        // object is registered to receive results.
        this.pelsaNixService.init();
        this.pelsaNixService.setCallback(this);
        this.pelsaNixService.startDetect();
    }

    @Override
    @NotNull
    public Point getLastPoint() {
        // Answers with the service's current preview-space point, not with lastFingerPoint.
        return pelsaNixService.getPreviewPoint();
    }

    @Override
    public void start() {
        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "clearLastFingerPos");
        this.lastFingerPoint = null;
    }

    @Override
    public void pause() {
        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "sleep finger detect");
        // Unlike stop, pause leaves the service running and only detaches this callback; calling
        // init4 again initialises the service anew and resumes detection.
        this.isProcessing = false;
        this.pelsaNixService.setCallback(null);
    }

    public final void focusCamera() {
        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "focusCamera");
        // Measured with elapsedRealtime, so wall-clock changes do not affect the reported focus
        // time.
        final long startTime = SystemClock.elapsedRealtime();
        FocusCallback focusCallback = new FocusCallback() {
            @Override
            public void onFocusSuccess() {
                Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        // The check runs on the work scheduler, after the thread switch, so a
                        // pause or stop that happened while the camera focused suppresses the
                        // report.
                        if (!ExternalPelsaNixProcessor.this.isProcessing) {
                            BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "focusCamera onFocusSuccess isProcessing is false");
                            return;
                        }
                        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "onFocusSuccess");
                        ExternalPelsaNixProcessor.this.pelsaNixCallback.onCameraFocusSuccess(SystemClock.elapsedRealtime() - startTime);
                    }
                }).subscribeOn(BralaRixSchedulers.getWorkScheduler()).subscribe();

            }

            @Override
            public void onFocusFail() {
                BralaRixLog.error("BralaRixSDK.ExternalPelsaNixProcessor", "focusCamera onFocusFailed");
            }

            @Override
            public void onFocusStart() {
                BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "focusCamera onStartFocus");
                // The listener's onFinish fires when focusing starts, ahead of the focus-success
                // report, the same order as the no-focus path in onFingerDetected.
                ExternalPelsaNixProcessor.this.pelsaNixCallback.onFinish();
            }
        };

        // Focuses at the service's current preview point, not at lastFingerPoint.
        Camera2.CameraFocuser.doFocus$default(camera, pelsaNixService.getPreviewPoint(), 0.0D, 0.0D, focusCallback, 6, null);
    }

    @Override
    public void stop() {
        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "stop finger detect");
        this.isProcessing = false;
        this.pelsaNixService.setCallback(null);
        this.pelsaNixService.stop();
    }

    @Override
    @NotNull
    public Point getFingerPosition(@NotNull PreviewSize photoSize, int rotate) {
        return pelsaNixService.getPicturePoint();
    }

    @Override
    public boolean isStarted() {
        return pelsaNixService.isDetectReady();
    }

    @Override
    public void onFingerDetected(@NotNull PelsaNixResult pelsaNixResult) {
        // Results that are not fixed are dropped without logging.
        if (!pelsaNixResult.isFixed()) {
            return;
        }

        if (!this.isProcessing) {
            BralaRixLog.warn("BralaRixSDK.ExternalPelsaNixProcessor", "onPelsaNix but isProcessing is false");
            return;
        }

        // The finger uses preview-space coordinates and carries the service's detection duration.
        FingerResult fingerResult = new FingerResult(
                0,
                pelsaNixResult.getPreviewPoint().x,
                pelsaNixResult.getPreviewPoint().y,
                true,
                pelsaNixResult.getDetectDuration()
        );
        FingerResult lastFinger = this.lastFingerPoint;
        Point lastPoint;
        // On the first result after start there is no last point, and null is passed to both
        // sameness checks.
        if (lastFinger == null) {
            lastPoint = null;
        } else {
            lastPoint = new Point(lastFinger.getFingerX(), lastFinger.getFingerY());
        }

        // The result is dropped only when both the service and the listener call the two points
        // the same target; a no from either one lets it through.
        Point currentPoint = new Point(fingerResult.getFingerX(), fingerResult.getFingerY());
        // ignore a finger that is still pointing at the same target
        if (this.pelsaNixService.checkIsSameTarget(lastPoint, currentPoint, 0) && this.pelsaNixCallback.isSamePosition(lastPoint, currentPoint, 0)) {
            BralaRixLog.warn("BralaRixSDK.ExternalPelsaNixProcessor", "onDetectHandPos checkIsSameTarget is true");
            return;
        }

        BralaRixLog.info("BralaRixSDK.ExternalPelsaNixProcessor", "onPelsaNix pelsaNixResult:" + pelsaNixResult);
        this.pelsaNixCallback.onFingerFixed(fingerResult);

        // Stored only after the listener has been told, and only for results that passed the
        // sameness filter.
        this.lastFingerPoint = fingerResult;
        // Refocuses when the listener asks for it or the camera is not focused; otherwise it
        // reports finish and an immediate focus success of 0 ms, so the listener gets the same two
        // calls in either case.
        if (this.pelsaNixCallback.isEnabled() || !this.camera.isFocused()) {
            focusCamera();
        } else {
            this.pelsaNixCallback.onFinish();
            this.pelsaNixCallback.onCameraFocusSuccess(0L);
        }

    }

}
