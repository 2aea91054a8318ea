/*
 * Adapts an optional no-argument callback to the dialog reporter: the reporter is built from the
 * handler passed as eventParamsMapping, and the callback fires after the superclass has handled
 * the close.
 */
package com.fenrozo.business.web;

import app.albedor.EventHandler;
import app.webdialog.WebDialogMaterial;
import app.webdialog.WebDialogReporter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Reports the dialog close as usual, then runs the optional callback. */
public final class WebDialogCallback extends WebDialogReporter {
    public final Function0<Unit> callback;

    public WebDialogCallback(Function0<Unit> callback2, EventHandler eventReporter, EventHandler eventParamsMapping) {
        super(eventParamsMapping);
        this.callback = callback2;
    }

    @Override
    public void onClose(@NotNull WebDialogMaterial material) {
        Intrinsics.checkParameterIsNotNull(material, "material");
        super.onClose(material);
        Function0<Unit> callback2 = this.callback;
        // A null callback is allowed, in which case closing only reports.
        if (callback2 != null) {
            callback2.invoke();
        }
    }
}
