/*
 * Callback with a bitmap handler and a separate completion handler.
 */
package callbacks;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmap(Bitmap bitmap);
    void onDone();

}
