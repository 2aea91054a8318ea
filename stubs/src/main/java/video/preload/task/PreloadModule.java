package video.preload.task;

import android.util.Log;

/**
 * Stands in for the preload SDK's module object (video.preload, served by no registry). Its callers
 * (the courseware preload tasks and their runner) use it only as the SDK's log: debug and error lines
 * go to logcat under the tag "PreloadModule".
 */
public final class PreloadModule {
    public static final PreloadModule instance = new PreloadModule();

    private static final String TAG = "PreloadModule";

    private PreloadModule() {
    }

    public void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }
}
