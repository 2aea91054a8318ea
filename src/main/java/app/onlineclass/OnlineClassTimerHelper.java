/*
 * Runs the timers of an online tutoring session, keeping them in static fields that every caller
 * shares. startCountDown counts down to the manager's exit time, posting the remaining
 * milliseconds each second and sending a one-time homework reminder. When that time runs out it
 * either offers extra time or, if the manager is already paused, shows the course-end dialog. The
 * extra-time offer pauses the manager and starts a 60-second apply timer that relabels the popup's
 * button. Each of the popup's three actions ends through handlePlusTimeResult, and applying moves
 * the exit time and calls startCountDown again. A separate timer counts down the teacher-matching
 * time held in the manager's time live data.
 */
package app.onlineclass;

import android.os.CountDownTimer;

import com.belnodex.edu.ei.R;

import app.lifecycle.core.settings.SettingsAccessor;
import onlineclass.manager.OnlineClassManager;
import app.context2.AppConfig;
import app.popup2.PopupController;
import k.i.o.b.course.CourseStateStore;
import online.drariza.trace.ClassroomTracker;
import online.drariza.trace.LoggerFactory;
import app.onlineclass.studyroom.OnlineClassUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineClassTimerHelper {

    @NotNull
    public static final OnlineClassTimerHelper instance = new OnlineClassTimerHelper();

    /**
     * Apply timer of the open extra-time popup. Its own onFinish sets it back to null, while
     * handlePlusTimeResult only cancels it.
     */
    public static CountDownTimer applyTimer;

    @Nullable
    public static CountDownTimer courseTimer;

    public static CountDownTimer matchTeacherTimer;

    /**
     * Task that PlusTimeApplyAction posts three seconds after extra time is granted.
     */
    @NotNull
    public static Runnable plusTimeTask = PlusCourseTimeTask.instance;

    /**
     * These static accessors ignore the helper argument and read or write the static fields
     * directly.
     */
    public static final CountDownTimer getApplyTimer(OnlineClassTimerHelper helper) {
        return applyTimer;
    }

    public static final void setApplyTimer(OnlineClassTimerHelper helper, CountDownTimer countDownTimer) {
        applyTimer = countDownTimer;
    }

    public static final void setMatchTeacherTimer(OnlineClassTimerHelper helper, CountDownTimer countDownTimer) {
        matchTeacherTimer = countDownTimer;
    }

    @NotNull
    public final Runnable getPlusTimeTask() {
        return plusTimeTask;
    }

    @Nullable
    public final CountDownTimer getCourseTimer() {
        return courseTimer;
    }

    /**
     * Reports how long the popup stayed open in whole seconds: opened at 10 000 ms and closed at
     * 25 700 ms gives 15 700 / 1000 = 15. The apply timer is cancelled before the dismiss, which
     * keeps its onFinish from later showing the course-end dialog and reporting a second close as
     * out_time.
     */
    public final void handlePlusTimeResult(long startTime, String reason, final PopupController popupController) {
        ClassroomTracker.INSTANCE.reportTutorEndDelayPopupClose((int) ((System.currentTimeMillis() - startTime) / 1000), reason);
        CountDownTimer countDownTimer = applyTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        popupController.dismiss();
    }

    // Counts down the 60 seconds the student has to apply for extra time
    public final void showApplyDialog(final PopupController popupController) {
        applyTimer = new CountDownTimer(60 * 1000, 1000) {

            // Runs only if no action cancelled the timer first. It posts true to the status live
            // data, closes the offer, shows the course-end dialog and reports the full 60 seconds,
            // then clears the field.
            public void onFinish() {
                OnlineClassManager.INSTANCE.getStatusLiveData().postValue(true);
                popupController.dismiss();
                instance.showCourseEndDialog();
                ClassroomTracker.INSTANCE.reportTutorEndDelayPopupClose(60, "out_time");
                CountDownTimer applyTimer = OnlineClassTimerHelper.getApplyTimer(instance);
                if (applyTimer != null) {
                    applyTimer.cancel();
                }
                setApplyTimer(instance, null);
            }

            public void onTick(long millisUntilFinished) {
                // Seconds are truncated, so 59 400 ms left shows 59.
                String string = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_apply_count_down, Long.valueOf(millisUntilFinished / ((long) 1000)));
                popupController.setText(string);
            }
        };
        CountDownTimer countDownTimer = applyTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * Both buttons only dismiss this dialog. Cancelling the session timer stops any further
     * remaining-time ticks if that timer is still running.
     */
    public final void showCourseEndDialog() {
        String string = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_tutor_class_end);
        String string2 = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_can_wait_teacher);
        PopupController createPopup = AppConfig.INSTANCE.getWidgetFactory().createController();
        createPopup.setTitle(string);
        createPopup.setMessage(string2);
        createPopup.setIndex(3);
        createPopup.setSecondaryButtonText(null);
        createPopup.setText("确定");
        createPopup.setRightClickAction(new ConfirmDismissAction(createPopup));
        createPopup.setLeftClickAction(new CancelDismissAction(createPopup));
        createPopup.show();
        OnlineClassManager.INSTANCE.getStatusLiveData().postValue(true);
        CountDownTimer countDownTimer = courseTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("show course end dialog");
    }

    /**
     * Pausing before the popup opens means that, while the flag stays set, the next session expiry
     * ends with the course-end dialog instead of a second offer.
     */
    public final void showPlusCourseTimeDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        OnlineClassManager.INSTANCE.setPaused(true);
        // This same timestamp is handed to all three actions as startTime, and
        // handlePlusTimeResult turns it into the open duration.
        CourseStateStore.INSTANCE.setLastPopupPlusCourseDialogTime(currentTimeMillis);
        final String string = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_apply_plus_course_time);
        final String string2 = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_not_apply);
        final String str = "申请 60s";
        final PopupController createPopup = AppConfig.INSTANCE.getWidgetFactory().createController();
        createPopup.setTitle(string);
        createPopup.setMessage((String) null);
        createPopup.setIndex(3);
        createPopup.setSecondaryButtonText(string2);
        // This is only the starting label; each tick of the apply timer overwrites it with the
        // formatted count-down.
        createPopup.setText(str);
        PopupController popupController = createPopup;
        createPopup.setOnCancel(new PlusTimeDismissAction(popupController, string, string2, str, currentTimeMillis));
        createPopup.setRightClickAction(new PlusTimeApplyAction(popupController, string, string2, str, currentTimeMillis));
        createPopup.setLeftClickAction(new PlusTimeCancelAction(popupController, string, string2, str, currentTimeMillis));
        createPopup.show();
        showApplyDialog(createPopup);
        ClassroomTracker.INSTANCE.reportTutorEndDelayPopup();
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("plus course time dialog show");
    }

    public final void startCountDown() {
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("start count down task");
        final long exitTime = OnlineClassManager.INSTANCE.getExitTime() - System.currentTimeMillis();
        // A time already past the exit time posts true to the status live data and starts no
        // timer, so neither dialog appears. Exactly 0 is not caught here: a CountDownTimer with 0
        // ms finishes on start, which leads straight to the dialogs.
        if (exitTime < 0) {
            OnlineClassManager.INSTANCE.getStatusLiveData().postValue(true);
            return;
        }
        OnlineClassManager.INSTANCE.getRoomIdLiveData().postValue(Long.valueOf(exitTime));
        courseTimer = new CountDownTimer(exitTime, 1000) {
            public void onFinish() {
                if (OnlineClassManager.INSTANCE.isPaused()) {
                    instance.showCourseEndDialog();
                } else {
                    instance.showPlusCourseTimeDialog();
                }
            }

            public void onTick(long millisUntilFinished) {
                OnlineClassManager.INSTANCE.getRoomIdLiveData().postValue(Long.valueOf(millisUntilFinished));
                long remindTime = SettingsAccessor.instance.getOnlineClassSettings().onlineClassRemindSubmitHomeworkRemainingTime;
                // Remind once, within the second the remaining time reaches the configured threshold
                if (millisUntilFinished < remindTime && millisUntilFinished >= remindTime - 1000 && !OnlineClassManager.INSTANCE.isInClass()) {

                    // Whole minutes, truncated: 300 000 ms gives 5 and 90 000 ms gives 1.
                    String string = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_course_remaining_time, Long.valueOf(remindTime / 60000));

                    String string2 = AppConfig.INSTANCE.getApplication().getString(R.string.onlineclass_submit_homework_hint);
                    OnlineClassUtil.INSTANCE.showNotification(string, string2);
                }

            }
        };
        CountDownTimer countDownTimer = courseTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public final void startMatchCountDown() {
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("startMatchTeacherCountDown");
        // The count-down starts from whatever the time live data holds. Null becomes 0, and a 0 ms
        // timer finishes at once without ticking.
        Long value = OnlineClassManager.INSTANCE.getTimeLiveData().getValue();
        final long longValue = value != null ? value.longValue() : 0;
        matchTeacherTimer = new CountDownTimer(longValue, 1000) {
            public void onFinish() {
                setMatchTeacherTimer(instance, null);
            }

            public void onTick(long millisUntilFinished) {
                // Ticks write back into the same live data, so a start after stopMatchCountDown
                // continues from the last value posted rather than the original one.
                OnlineClassManager.INSTANCE.getTimeLiveData().postValue(millisUntilFinished);
            }
        };
        CountDownTimer countDownTimer = matchTeacherTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        CourseStateStore.INSTANCE.setMatchTeacherStartTime(System.currentTimeMillis());
    }

    /**
     * Cancels without clearing the field or the live data, so the last posted remaining time stays
     * visible.
     */
    public final void stopMatchCountDown() {
        LoggerFactory.getLogger("OnlineClassFloatServiceHelper").info("stopMatchTeacherCountDown");
        CountDownTimer countDownTimer = matchTeacherTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
