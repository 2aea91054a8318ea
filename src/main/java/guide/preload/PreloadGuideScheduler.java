/*
 * Schedules the guide video preload by posting PreloadTask's shared instance on the main handler,
 * five seconds later.
 */
package guide.preload;

import com.fenrozo.common.utility.context.BaseApplication;

import org.jetbrains.annotations.NotNull;

public final class PreloadGuideScheduler {

    @NotNull
    public static final PreloadGuideScheduler instance = new PreloadGuideScheduler();

    public final void schedulePreload() {
        BaseApplication.Companion.getMainHandler().postDelayed(PreloadTask.instance, 5000);
    }
}
