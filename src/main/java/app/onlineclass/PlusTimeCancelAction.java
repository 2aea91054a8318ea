/*
 * Not-apply button of the extra-time popup. It shows the course-end dialog first, then reports the
 * open time with reason quit, cancels the apply timer and dismisses the offer. Of its constructor
 * arguments, only the popup and the open time are kept.
 */
package app.onlineclass;

import app.popup2.PopupController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlusTimeCancelAction extends Lambda implements Function0 {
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

    public PlusTimeCancelAction(PopupController popup, String title, String message, String text, long startTime) {
        super(0);
        this.popup = popup;
        this.startTime = startTime;
    }
}
