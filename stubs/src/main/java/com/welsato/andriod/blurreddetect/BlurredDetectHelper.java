package com.welsato.andriod.blurreddetect;

import android.graphics.Bitmap;

/**
 * Stand-in for the blur-detection engine (a native image-model library, served by no registry).
 * The real helper scores how blurred a photo is with its native model; no model is shipped here,
 * so every image scores 0.
 */
public final class BlurredDetectHelper {
    private BlurredDetectHelper() {
    }

    public static double blurScore(Bitmap bitmap, int blurDetectImageLength, double divideFactor) {
        return 0d;
    }
}
