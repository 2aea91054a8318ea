/*
 * Stores upload timestamps and string tokens in upload.prefs under keys the caller chooses, using
 * the inherited put and get.
 */
package app.search.prefs;

import app.storage2.HSharedPreferences;
import org.jetbrains.annotations.NotNull;

/**
 * token 和上报数据
 */
public final class UploadPrefs extends HSharedPreferences {
    @NotNull
    public static final UploadPrefs INSTANCE;


    public final void setUploadTime(@NotNull String keyTime, long time) {
        put(keyTime, Long.valueOf(time));
    }

    public final void setTosToken(@NotNull String keyTosToken, @NotNull String value) {
        put(keyTosToken, value);
    }


    public final long getUploadTime(@NotNull String keyTime) {
        // The default passed to get is 0L, and the Number cast narrows the stored value to long.
        return ((Number) get(keyTime, Long.valueOf(0L))).longValue();
    }

    @NotNull
    public final String getTosToken(@NotNull String keyTosToken) {
        // The default passed to get is an empty string.
        return get(keyTosToken, "");
    }

    public UploadPrefs() {
        super("upload.prefs");
    }

    static {
        INSTANCE = new UploadPrefs();
    }
}
