/*
 * Opens the image_upload phase: execute records the retry flag in UploadMonitor and starts the
 * "image_upload" timer, which UploadEnd later reads for its elapsed time.
 */
package app.upload3;

import app.util4.ElapsedTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @Description: 上传开始
 */
public final class UploadStart extends Lambda implements Function0 {

    public final boolean isRetry;

    public final void execute() {
        UploadMonitor.setIsRetry(UploadMonitor.INSTANCE, this.isRetry);
        ElapsedTimer.markStart("image_upload");
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public UploadStart(boolean isRetry) {
        super(0);
        this.isRetry = isRetry;
    }
}
