package com.ss.android.common.applog;

/**
 * Stand-in for AppLog of AppLog SDK (served by no registry). The real SDK registers the
 * device with its log server and hands out the server's device id and the logged-in user id; no
 * log server is reached here, so nothing is registered and the device id stays unknown (null), as
 * the real SDK answers before registration. No user is signed in with it, so the user id is "0"
 * (the app's callers take it as non-null and read it as a number).
 */
public final class AppLog {
    private AppLog() {
    }

    public static String getServerDeviceId() {
        return null;
    }

    public static String getUserId() {
        return "0";
    }

    /** Unknown (null) before registration, like the device id. */
    public static String getClientId() {
        return null;
    }

    /** Unknown (null) before registration, like the device id. */
    public static String getInstallId() {
        return null;
    }

    /** The app id (aid) the app gave with its TeaConfig; 0 before TeaAgent.init. */
    public static int getAppId() {
        TeaConfig config = TeaAgent.getConfig();
        return config == null || config.appContext == null ? 0 : config.appContext.getAid();
    }

    /** The encryption switches the app gives the SDK with its TeaConfig. */
    public interface ILogEncryptConfig {
        boolean getRecoverySwitch();

        boolean getEncryptSwitch();

        boolean getEventV3Switch();
    }

    /** An event of the old form: no log server, nothing is sent. */
    public static void onEvent(android.content.Context context, String category, String tag, String label, long value, long extValue, org.json.JSONObject extJson) {
    }
}
