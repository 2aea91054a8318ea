package app.platform.base.util.env;

import android.content.Context;

import ws.util.ProcessUtils;

/**
 * Checks that the code runs where the app's settings live: the main process. The solution
 * service registers its settings listener only there.
 */
public final class EnvChecker {

    private EnvChecker() {
    }

    public static boolean isAvailable(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
