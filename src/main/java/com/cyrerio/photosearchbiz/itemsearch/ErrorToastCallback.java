/*
 * Acts as a one-argument Kotlin function that, when invoked with an error string, shows a toast
 * with a fixed localized load-error message and ignores the string itself. One shared instance is
 * created in the static initializer, and callers pass it as the failure callback of an image load.
 */
package com.cyrerio.photosearchbiz.itemsearch;

import app.common4.AppUtils2;

import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a toast when a preview image fails to load.
 */
public final class ErrorToastCallback extends Lambda implements Function1 {
    public static final ErrorToastCallback INSTANCE;

    public final void onImageLoadFailed(@NotNull String it) {
        String message = AppUtils2.getAppContext().getString(R.string.rendercore_img_load_error);
        AppUtils2.showToast2(message);
    }


    @Override
    public Object invoke(Object error) {
        // The cast assumes a String argument; any other non-null type throws ClassCastException.
        onImageLoadFailed((String) error);
        return Unit.INSTANCE;
    }

    public ErrorToastCallback() {
        // The 1 is the arity that Lambda reports for this function.
        super(1);
    }

    static {
        ErrorToastCallback callback = new ErrorToastCallback();
        INSTANCE = callback;
    }
}
