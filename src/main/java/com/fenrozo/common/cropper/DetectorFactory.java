/*
 * Builds the gesture detector for one GestureCropImageView. The view keeps this factory inside a
 * lazy value, so invoke runs on first use and creates a BitmapDensityHelp from the view's context
 * with a GestureListener bound to that same view.
 */
package com.fenrozo.common.cropper;

import android.content.Context;

import lib.shared.core.cropper.BitmapDensityHelp;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetectorFactory extends Lambda<BitmapDensityHelp> implements Function0<BitmapDensityHelp> {
    public final GestureCropImageView view;

    @Override
    @NotNull
    public final BitmapDensityHelp invoke() {
        Context context = view.getContext();
        return new BitmapDensityHelp(context, new GestureListener(view));
    }

    public DetectorFactory(GestureCropImageView view) {
        super(0);
        this.view = view;
    }
}
