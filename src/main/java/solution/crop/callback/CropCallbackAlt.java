/*
 * Forwards crop overlay visibility to the photo page tracker singleton: showing records a crop
 * page view and hiding reports the crop stay.
 */
package solution.crop.callback;

import app.photo.core.overlay.rect.provider.VisibilityCallback;
import app.search.tracking.PhotoPageTracker;

public final class CropCallbackAlt implements VisibilityCallback {
    @Override
    public void onShow() {
        PhotoPageTracker.INSTANCE.showCropPage();
    }

    @Override
    public void onHide() {
        PhotoPageTracker.INSTANCE.reportCropStay();
    }
}
