/*
 * Typed access to analytics settings stored through PrefsHelper. A lazily created singleton holds
 * one helper. Getters read values with defaults, and the timeout and session interval getters also
 * clamp them. Setters for batch size, timeout, session interval and flag skip the write when the
 * value equals a static copy of the last value set in this process.
 */
package analytics.core;

import android.content.Context;

public class PrefsManager {


    public PrefsHelper prefs;
    public static PrefsManager instance;

    /**
     * The Context of the first call builds the instance, and Contexts passed on later calls are
     * ignored.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(context);
                }
            }
        }

        return instance;
    }

    /**
     * Public, so callers can also build separate managers. Each one gets its own helper over the
     * same preference file.
     */
    public PrefsManager(Context context) {
        prefs = new PrefsHelper(context);
    }

    public static String appKeyPref = "";
    public static String channelPref = "";
    public static String softwarePref = "pre_info_software";
    public static String userIdPref = "";
    public static String referrerPref = "";
    public static String imsiPref = "";
    public static String uniqueIdPref = "";
    public static String appVersionPref = "";
    public static String sessionIntervalPref = "";
    public static String flagPref = "";
    public static String batchSizePref = "";
    public static String timeoutPref = "";
    public static String customPref = "";
    public static String customDefault = "";
    /**
     * The static fields hold in-memory copies of the last values set and start at these numbers.
     * They are not loaded from preferences, so a first set equal to the start value is skipped.
     * For example, setFlag(1) in a fresh process writes nothing because flagValue already starts
     * at 1.
     */
    public static long sessionInterval = 300000L;
    public static int flagValue = 1;
    public static int batchSize = 0;
    public static int timeout = 0;

    public void setAppKey(String appKey) {
        prefs.putString(appKeyPref, appKey);
    }

    public String getUniqueId() {
        return prefs.getString(uniqueIdPref, "");
    }

    public String getImsi() {
        return prefs.getString(imsiPref, "");
    }

    public String getAppKey() {
        return prefs.getString(appKeyPref, "");
    }

    public String getChannel() {
        return prefs.getString(channelPref, "");
    }

    public String getAppVersion() {
        return prefs.getString(appVersionPref, "");
    }

    /**
     * The default is 15000 ms, and any stored value below 8000 is raised to 8000. A stored 5000
     * gives 8000, and a stored 20000 gives 20000.
     */
    public int getTimeout() {
        return prefs.getInt(timeoutPref, 15 * 1000) < 8 * 1000 ? 8000 : prefs
                .getInt(timeoutPref, 15 * 1000);
    }

    public String getReferrer() {
        return prefs.getString(referrerPref, "");
    }

    public String getUserId() {
        return prefs.getString(userIdPref, "");
    }

    /**
     * The default is 300000 ms, which is five minutes. Stored values at or below 1000 become 1000,
     * so a stored 500 gives 1000.
     */
    public long getSessionInterval() {
        long interval = prefs.getLong(sessionIntervalPref, 300000L);
        if (interval <= 1000L) {
            interval = 1000L;
        }

        return interval;
    }

    /**
     * The fallback comes from customDefault, which setCustomDefault keeps only in memory.
     */
    public String getCustomField() {
        return prefs.getString(customPref, customDefault);
    }

    /**
     * Returns 300 when nothing is stored, even though the static batchSize starts at 0.
     */
    public int getBatchSize() {
        return prefs.getInt(batchSizePref, 300);
    }

    public void setChannel(String channel) {
        prefs.putString(channelPref, channel);
    }

    /**
     * Saves under softwarePref, and DeviceInfo2.getImsi reads the value back from there.
     */
    public void setSoftware(String imsi) {
        prefs.putString(softwarePref, imsi);
    }

    public void setAppVersion(String appVersion) {
        prefs.putString(appVersionPref, appVersion);
    }

    public void setUserId(String userId) {
        prefs.putString(userIdPref, userId);
    }

    public void setCustomField(String customField) {
        // Null or empty input is ignored, so this method cannot clear an earlier value.
        if (customField != null && customField.length() != 0) {
            prefs.putString(customPref, customField);
        }

    }

    public void setBatchSize(int size) {
        // Sizes of zero or below are ignored. For example, setBatchSize(0) leaves both the static
        // copy and the stored value unchanged.
        if (size > 0 && size != batchSize) {
            batchSize = size;
            prefs.putInt(batchSizePref, size);
        }

    }

    public void setTimeout(int timeoutParam) {
        if (timeoutParam > 0 && timeoutParam != timeout) {
            timeout = timeoutParam;
            prefs.putInt(timeoutPref, timeoutParam);
        }
    }

    public void saveString(String key, String value) {
        prefs.putString(key, value);
    }

    public void setSessionInterval(long interval) {
        // Only positive intervals that differ from the last one set are saved. getSessionInterval
        // then raises anything stored to at least 1000.
        if (interval > 0L && interval != sessionInterval) {
            sessionInterval = interval;
            prefs.putLong(sessionIntervalPref, interval);
        }

    }

    public int getFlag() {
        return prefs.getInt(flagPref, 1);
    }

    /**
     * There is no range check, so any int that differs from the static copy is stored.
     */
    public void setFlag(int flag) {
        if (flag != flagValue) {
            flagValue = flag;
            prefs.putInt(flagPref, flag);
        }

    }

    public void setCustomDefault(String defaultValue) {
        customDefault = defaultValue;
    }
}
