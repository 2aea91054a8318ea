package com.ss.android.common.applog;

/**
 * Stand-in for AppLog of AppLog SDK (served by no registry). The real SDK registers the
 * device with its log server and hands out the server's device id and the logged-in user id; no
 * log server is reached here: the device and install ids are those DeviceRegister gave this
 * install on TeaAgent.init (null before it, as the real SDK answers before registration); the
 * user id is the one the account SDK's stand-in hands over at login, "0" before login and after logout.
 */
public final class AppLog {
    private static volatile String userId = "0";

    private AppLog() {
    }

    public static String getServerDeviceId() {
        return DeviceRegister.getDeviceId();
    }

    /** The logged-in user's id, "0" while no user is logged in. */
    public static String getUserId() {
        return userId;
    }

    /** The account SDK's hand-over at login (the user's id) and logout (0). */
    public static void setUserId(long id) {
        userId = String.valueOf(id);
    }

    /** Unknown (null) before registration, like the device id. */
    public static String getClientId() {
        return null;
    }

    /** Unknown (null) before registration, like the device id. */
    public static String getInstallId() {
        return DeviceRegister.getInstallId();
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
