package app.jalvonia.sdk.core.util;

import android.content.Context;

/**
 * The address of the audio the click-read web pages play: a page hands it over with setPlayUrl,
 * the page's activity reads it back with getPlayUrl ("" before any).
 */
public final class PlayerUtils {
    private static final String PREFS = "jalvonia_player";

    private PlayerUtils() {
    }

    public static void setPlayUrl(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("play_url", url).apply();
    }

    public static String getPlayUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("play_url", "");
    }
}
