/*
 * Sends page tracking events on visibility changes: onShown reports the scan stay, and onHidden
 * reports the scan page shown.
 */
package app.scan.ui.loading;

import app.search.tracking.PhotoPageTracker;
import app.lib.module.photosearch.api.bounds.BoundsCallback;

public final class CameraLoadingListener implements BoundsCallback {
    @Override
    public void onShown() {
        PhotoPageTracker.INSTANCE.reportScanStay();
    }

    @Override
    public void onHidden() {
        PhotoPageTracker.INSTANCE.showScanPage();
    }
}
