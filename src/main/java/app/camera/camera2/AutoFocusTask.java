/*
 * Runs one focus request at a given view point on the controller's scheduled path. It checks that
 * a camera is open, supports auto focus and has a positive view size, then turns the point into
 * one focus and metering area, switches the camera to auto focus mode and starts focusing. A focus
 * reset is posted three seconds out and is removed when AutoFocusCallback reports the result or a
 * failure path ends the run. Every failure after the camera check reports a failed focus end to
 * the caller's callback.
 */
package app.camera.camera2;

import android.graphics.PointF;
import android.hardware.Camera;

import app.camera.legacy.log.CameraLogger;

import java.util.List;

public class AutoFocusTask implements Runnable {
    public final Camera1Controller owner;
    public final AutoFocusCallback callback;
    public final PointF point;
    public final int viewWidth;
    public final int viewHeight;
    public final double meteringWidth;
    public final double meteringHeight;

    public AutoFocusTask(Camera1Controller owner, AutoFocusCallback callback,
                         PointF point, int viewWidth, int viewHeight, double meteringWidth, double meteringHeight) {
        this.owner = owner;
        this.callback = callback;
        this.point = point;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.meteringWidth = meteringWidth;
        this.meteringHeight = meteringHeight;
    }

    @Override
    public void run() {
        final Camera1Controller ref = this.owner;
        // With no camera, only the performance event is closed; no focus end reaches the callback.
        if (ref.camera == null) {
            ref.cameraPerfEvent.onFocusEnd(owner.getPerfCameraId(), false);
            return;
        }

        if (!ref.mCameraOptions.isAutoFocusSupported()) {
            CameraLogger.getInstance().error("startAutoFocus: not suppport autoFocus!");
            ref.mCameraCallbacks.dispatchOnFocusEnd(callback, false, point);
            ref.mHandler.getHandler().removeCallbacks(ref.focusResetTask);
            ref.cameraPerfEvent.onFocusEnd(owner.getPerfCameraId(), false);
            return;
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            CameraLogger.getInstance().error("startAutoFocus: Error calling autoFocus viewWidth is null!");
            ref.mCameraCallbacks.dispatchOnFocusEnd(callback, false, point);
            ref.mHandler.getHandler().removeCallbacks(ref.focusResetTask);
            ref.cameraPerfEvent.onFocusEnd(owner.getPerfCameraId(), false);
            return;
        }
        // The copy is taken when the task runs, and it is the point reported by the start, end and
        // failure dispatches.
        final PointF p = new PointF(point.x, point.y);
        final List<Camera.Area> meteringAreas = Camera1Controller.computeFocusAreas(p.x, p.y, viewWidth, viewHeight,
                meteringWidth, meteringHeight, ref.offset(0, 1));
        Camera.Parameters p2 = ref.camera.getParameters();
        int maxAFArea = p2.getMaxNumFocusAreas();
        int maxAEArea = p2.getMaxNumMeteringAreas();
        // Each kind of area is set only when the device supports at least one.
        if (maxAFArea > 0) {
            p2.setFocusAreas(meteringAreas);
        }
        if (maxAEArea > 0) {
            p2.setMeteringAreas(meteringAreas);
        }
        p2.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        ref.applyParameters(p2);
        ref.mCameraCallbacks.dispatchOnFocusStart(callback, p);

        ref.mHandler.getHandler().removeCallbacks(ref.focusResetTask);
        // Replaces any earlier reset so only one is pending; if no result arrives within 3000 ms,
        // focusResetTask cancels focus and clears the areas.
        ref.mHandler.getHandler().postDelayed(ref.focusResetTask, 3000L);

        try {
            ref.camera.autoFocus(new AutoFocusCallback(this, p));
        } catch (RuntimeException e) {
            ref.cameraPerfEvent.onFocusEnd(owner.getPerfCameraId(), false);
            CameraLogger.getInstance().error("startAutoFocus: Error calling autoFocus" + e);
            ref.mCameraCallbacks.dispatchOnFocusEnd(callback, false, p);
            ref.mHandler.getHandler().removeCallbacks(ref.focusResetTask);
        }
    }
}
