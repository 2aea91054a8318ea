/*
 * Apply button of the extra-time popup: it marks the student in class, moves the exit time
 * forward, restarts the session count-down, schedules the extra-time notification and closes the
 * popup. Of its constructor arguments, only the popup and the open time are kept.
 */
package app.onlineclass;

import app.lifecycle.core.settings.SettingsAccessor;
import onlineclass.manager.OnlineClassManager;
import app.popup2.PopupController;
import k.i.o.b.course.CourseStateStore;
import online.drariza.trace.LoggerFactory;
import app.onlineclass.studyroom.MainHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlusTimeApplyAction extends Lambda implements Function0 {
    public final PopupController popup;
    public final long startTime;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("student plus course time " + SettingsAccessor.instance.getOnlineClassSettings().onlineClassPlusCourseTime);
        long currentTimeMillis = System.currentTimeMillis();
        OnlineClassManager.INSTANCE.setInClass(true);
        CourseStateStore.INSTANCE.setLastPlusCourseTime(currentTimeMillis);
        // With 10 minutes and now at 1 000 000 ms, the new exit time is 1 600 000. The long
        // literal keeps the product in long arithmetic.
        OnlineClassManager.INSTANCE.setExitTime(SettingsAccessor.instance.getOnlineClassSettings().onlineClassPlusCourseTime * 60000L + currentTimeMillis);
        // Must come after setExitTime, because startCountDown reads the exit time to size its
        // timer.
        OnlineClassTimerHelper.instance.startCountDown();
        MainHandler.INSTANCE.invoke(3000L, OnlineClassTimerHelper.instance.getPlusTimeTask());
        // Runs last, so cancelling the apply timer stops its onFinish from showing the course-end
        // dialog over the restarted session.
        OnlineClassTimerHelper.instance.handlePlusTimeResult(this.startTime, "apply", this.popup);
    }

    public PlusTimeApplyAction(PopupController popup, String title, String message, String text, long startTime) {
        super(0);
        this.popup = popup;
        this.startTime = startTime;
    }
}
