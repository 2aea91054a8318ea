/*
 * Declares one float score computed from a bitmap, a matrix dimension and a scale.
 */
package com.fenrozo.commonbusiness.service.algorithm;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface IAlgorithmService {
    float blurScore(@NotNull Bitmap source, int matrixDim, double scale);
}
