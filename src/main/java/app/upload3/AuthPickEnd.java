/*
 * Closes the auth_take phase of a photo-search upload. execute reports the time elapsed since
 * AuthPickStart marked "auth_take", a success or fail label, the local or network pick way read
 * from UploadMonitor's shared flag, and the caller's duration and pre-upload flag, then logs the
 * same values. UploadMonitor wraps it as a Function0 and invokes it only in photo-search mode.
 */
package app.upload3;

import app.search.perf.PerfReporter;

import app.util4.AppLogger;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @Description: AuthPick结束
 */
public final class AuthPickEnd extends Lambda implements Function0  {
    public final boolean success;
    public final long duration;
    public final boolean isPreUpload;

    public final void execute() {
        PerfReporter.reportPhotoSearch$default(
                PerfReporter.INSTANCE,
                "auth_take",
                ElapsedTimer.getElapsedTime("auth_take"),
                success ? "auth_take_success" : "auth_take_fail",
                null,
                null,
                null,
                null,
                UploadMonitor.getIsAuthFromLocal(UploadMonitor.INSTANCE) ? "auth_pick_way_local" : "auth_pick_way_net",
                duration,
                isPreUpload,
                null,
                24,
                null
        );
        AppLogger.INSTANCE.logInfo(
                "UploadMonitor",
                "onAuthPickEnd  success:" + success + "  isPreUpload:" +
                        isPreUpload + "  isAuthFromLocal:" +
                        UploadMonitor.getIsAuthFromLocal(UploadMonitor.INSTANCE)
        );
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public AuthPickEnd(boolean success, long duration, boolean isPreUpload) {
        super(0);
        this.success = success;
        this.duration = duration;
        this.isPreUpload = isPreUpload;
    }
}
