/*
 * Closes the image_upload phase. execute reports the time elapsed since UploadStart marked
 * "image_upload", a success or fail label, the caller's upload event and duration, the retry flag
 * UploadStart stored, the auth pick way AuthPickStart stored, and the pre-upload flag, then logs
 * the flags. UploadMonitor builds it and runs it only in photo-search mode.
 */
package app.upload3;

import app.search.perf.PerfReporter;

import app.util4.AppLogger;
import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @Description: 上传结束
 */
public final class UploadEnd extends Lambda implements Function0 {
    public final boolean success;
    public final String uploadEvent;
    public final long duration;
    public final boolean isPreUpload;

    public final void execute() {
        // Both flags are read from UploadMonitor's statics at report time, so if no start event
        // ran in photo-search mode they keep their defaults: local pick and no retry.
        PerfReporter.INSTANCE.reportImageUpload(
                "image_upload",
                ElapsedTimer.getElapsedTime("image_upload"),
                this.success ? "img_upload_success" : "img_upload_fail",
                this.uploadEvent,
                UploadMonitor.getIsRetry(UploadMonitor.INSTANCE),
                this.duration, UploadMonitor.getIsAuthFromLocal(UploadMonitor.INSTANCE) ?
                        "auth_pick_way_local" : "auth_pick_way_net",
                isPreUpload
        );
        AppLogger.INSTANCE.logInfo("UploadMonitor",
                "onUploadEnd   success:" + this.success +
                        "  isPreUpload:" + this.isPreUpload +
                        "   isAuthFromLocal:" +
                        UploadMonitor.getIsAuthFromLocal(UploadMonitor.INSTANCE) +
                        "  isRetry:" + UploadMonitor.getIsRetry(UploadMonitor.INSTANCE));
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public UploadEnd(boolean success, String uploadEvent, long duration, boolean isPreUpload) {
        super(0);
        this.success = success;
        this.uploadEvent = uploadEvent;
        this.duration = duration;
        this.isPreUpload = isPreUpload;
    }
}
