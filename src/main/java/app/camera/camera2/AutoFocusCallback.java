/*
 * Handles the legacy camera's auto focus result for one AutoFocusTask run: it logs the outcome,
 * closes the focus performance event, reports success and point to listeners, and cancels the
 * pending focus reset.
 */
package app.camera.camera2;

import android.graphics.PointF;
import android.hardware.Camera;

import app.camera.legacy.log.CameraLogger;

public class AutoFocusCallback implements Camera.AutoFocusCallback {
    public final AutoFocusTask task;
    public final PointF point;

    public AutoFocusCallback(AutoFocusTask task, PointF point) {
        this.task = task;
        this.point = point;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraLogger.getInstance().info("onAutoFocusEnd focus result: " + (success ? "success" : "fail"));
        // The performance flag is true whether or not focus succeeded.
        task.owner.cameraPerfEvent.onFocusEnd(task.owner.getPerfCameraId(), true);
        task.owner.mCameraCallbacks.dispatchOnFocusEnd(task.callback, success, point);
        task.owner.mHandler.getHandler().removeCallbacks(task.owner.focusResetTask);
    }
}
