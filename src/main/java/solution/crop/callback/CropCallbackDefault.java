/*
 * Reports crop overlay visibility to the shared photo page tracker singleton. onShow records a
 * crop page view and onHide reports the crop stay.
 */
package solution.crop.callback;

import app.photo.core.overlay.rect.provider.VisibilityCallback;
import app.search.tracking.PhotoPageTracker;

public final class CropCallbackDefault implements VisibilityCallback {
    @Override
    public void onShow() {
        PhotoPageTracker.INSTANCE.showCropPage();
    }

    @Override
    public void onHide() {
        PhotoPageTracker.INSTANCE.reportCropStay();
    }
}
