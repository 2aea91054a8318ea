package app.lib.share.sdk.main.api.callback;

import android.graphics.Bitmap;

/**
 * Stands in for the outside share SDK's image load callback (no registry serves the SDK).
 */
public interface ImageLoadCallback {
    void onSuccess(Bitmap bitmap);

    void onFailed();
}
