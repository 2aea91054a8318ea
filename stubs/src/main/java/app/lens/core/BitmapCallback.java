package app.lens.core;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Stand-in for the camera SDK's bitmap callback (the camera SDK is served by no registry): a taken
 * picture's data, decoded, arrives here; null when it can't be decoded.
 */
public interface BitmapCallback {

  void onBitmapReady(@Nullable Bitmap bitmap);
}
