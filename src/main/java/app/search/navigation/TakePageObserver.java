/*
 * On camera frame open, logs the take page stay time; on close, pushes the take page, logs its
 * show and restarts its timer.
 */
package app.search.navigation;

import app.search.tracking.PhotoPageTracker;
import camera.frame.LifecycleCallback;

public final class TakePageObserver implements LifecycleCallback {
    @Override // camera.frame.LifecycleCallback
    public void onOpen() {
        PhotoPageTracker.INSTANCE.reportTakeStay();
    }

    @Override // camera.frame.LifecycleCallback
    public void onClose() {
        PhotoPageTracker.INSTANCE.showTakePage();
    }
}
