package rndis.sdk;

import android.util.Log;

/**
 * Stands in for the RNDIS USB camera SDK's log (rndis.sdk.RndisLog; the SDK is outside code no
 * registry serves): writes the line to logcat.
 */
public final class RndisLog {
    private RndisLog() {
    }

    public static void log(String message) {
        Log.i("RndisLog", String.valueOf(message));
    }
}
