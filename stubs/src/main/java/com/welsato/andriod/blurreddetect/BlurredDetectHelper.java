package com.welsato.andriod.blurreddetect;

import android.graphics.Bitmap;

/**
 * Stand-in for the blur-detection engine (a native image-model library, served by no registry).
 * The real helper scores how blurred a photo is with its native model (higher is sharper); no
 * model is shipped here, so every image scores 1, sharp, and the photo goes on to the search.
 */
public final class BlurredDetectHelper {
    private BlurredDetectHelper() {
    }

    public static double blurScore(Bitmap bitmap, int blurDetectImageLength, double divideFactor) {
        return 1d;
    }
}
