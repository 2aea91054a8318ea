package sdk.monitor.worker.log;

import android.util.Log;

/**
 * Stand-in for the APM SDK's logger (performance monitoring, served by no registry): logcat only.
 */
public final class Logger2 {
    private static final Logger2 INSTANCE = new Logger2();

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w("APM-Trace", message);
    }
}
