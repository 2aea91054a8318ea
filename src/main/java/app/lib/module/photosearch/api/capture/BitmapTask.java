/*
 * CameraListener subclass that adds an onBitmap hook, empty unless overridden, whose bitmap may be
 * null.
 */
package app.lib.module.photosearch.api.capture;

import android.graphics.Bitmap;

import com.welsato.common.camera.sdk.CameraListener;

import org.jetbrains.annotations.Nullable;

public class BitmapTask extends CameraListener {
    public void onBitmap(@Nullable Bitmap bitmap) {
    }
}
