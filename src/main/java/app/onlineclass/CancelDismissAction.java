/*
 * Zero-argument Kotlin function that dismisses the popup it was built with. showCourseEndDialog
 * installs it as the left-button action, and invoke returns Unit because Function0 must return a
 * value.
 */
package app.onlineclass;

import app.popup2.PopupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelDismissAction extends Lambda implements Function0 {
    public final PopupController popup;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        this.popup.dismiss();
    }

    public CancelDismissAction(PopupController popup) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.popup = popup;
    }
}
