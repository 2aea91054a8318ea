/*
 * Zero-argument Kotlin function that dismisses its popup when run. showCourseEndDialog installs it
 * as the right-button action, so both buttons of the course-end dialog only close it.
 */
package app.onlineclass;

import app.popup2.PopupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDismissAction extends Lambda implements Function0 {
    public final PopupController popup;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        this.popup.dismiss();
    }

    public ConfirmDismissAction(PopupController popup) {
        super(0);
        this.popup = popup;
    }
}
