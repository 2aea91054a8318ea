/*
 * Runnable that opens the image picker on the given activity through WebViewWrapper, so a storage
 * permission request can run it later.
 */
package app.webview.wrapper;

import android.app.Activity;

public final class ImageChooserTask implements Runnable {

    public final Activity activity;

    @Override
    public final void run() {
        WebViewWrapper.instance.startImageChooser(this.activity);
    }

    public ImageChooserTask(Activity activity) {
        this.activity = activity;
    }
}
