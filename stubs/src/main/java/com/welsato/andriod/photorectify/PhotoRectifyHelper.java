package com.welsato.andriod.photorectify;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * Stand-in for the photo-direction engine (a native image-model library, served by no registry).
 * The real helper loads its model from the assets and predicts how far a photo is rotated; no
 * model is shipped here, so every photo is taken as upright (0) and the confidences stay unset.
 */
public final class PhotoRectifyHelper {
    private PhotoRectifyHelper() {
    }

    public static PhotoRectifyHelper create(AssetManager assetManager, int inputWidth, int inputHeight) {
        return new PhotoRectifyHelper();
    }

    public int predict(Bitmap bitmap, float[] confidence) {
        return 0;
    }

    public void release() {
    }
}
