/*
 * Reports a failed image load to the user as a toast. A single shared instance serves as the
 * one-argument failure callback for the board's image loading.
 */
package com.bytedance.photosearch.markboard.veldetix;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ImageLoadErrorLogger extends Lambda implements Function1 {

    /**
     * 单例
     */
    public static final ImageLoadErrorLogger INSTANCE = new ImageLoadErrorLogger();

    public ImageLoadErrorLogger() {
        // The value 1 is the lambda's arity, matching the single argument taken by invoke.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to String, so a non-string argument throws ClassCastException; Unit
        // is returned to satisfy the function contract.
        logError((String) obj);
        return Unit.INSTANCE;
    }

    public final void logError(@NotNull String str) {
        // The message is read from the app's string resources via the application context, not
        // from the passed text.
        String string = AppUtils2.getAppContext().getString(R.string.veldetix_img_load_error);
        AppUtils2.showToast2(string);
    }
}
