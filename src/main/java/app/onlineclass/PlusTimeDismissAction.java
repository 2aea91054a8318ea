/*
 * Runs when the extra-time popup is cancelled without a button. It does exactly what the not-apply
 * button does: the course-end dialog first, then a quit report, with the apply timer cancelled and
 * the offer dismissed.
 */
package app.onlineclass;

import app.popup2.PopupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlusTimeDismissAction extends Lambda implements Function0 {
    public final PopupController popup;
    public final long startTime;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        OnlineClassTimerHelper.instance.showCourseEndDialog();
        OnlineClassTimerHelper.instance.handlePlusTimeResult(this.startTime, "quit", this.popup);
    }

    public PlusTimeDismissAction(PopupController popup, String title, String message, String text, long startTime) {
        super(0);
        this.popup = popup;
        this.startTime = startTime;
    }
}
