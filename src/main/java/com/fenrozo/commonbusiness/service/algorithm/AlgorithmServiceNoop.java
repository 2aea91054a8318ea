/*
 * Implements the blur scoring contract without analysing any pixels.
 */
package com.fenrozo.commonbusiness.service.algorithm;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AlgorithmServiceNoop implements IAlgorithmService {
    @Override
    public float blurScore(@NotNull Bitmap source, int matrixDim, double scale) {
        Intrinsics.checkNotNullParameter(source, "source");
        // matrixDim and scale are ignored, so every non-null bitmap scores 1.
        return 1f;
    }
}
