/*
 * Static wrappers that open the same preferences file by name on each call; every write uses
 * apply(), which updates memory at once and disk later. Keys fall into groups: the token under the
 * raw user id, its time under userId + "_active_time", and per-book values under the prefixes
 * "page_", "modify_time_" and "catalog_" plus the book id.
 */
package app.jalvonia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The click-read SDK's stored values, in one preferences file. A user's access token is kept under
 * the user id itself, so getString(context, userId) reads the token too.
 */
public class PrefUtil {
    public static final String PREF_NAME = "jalvonia_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key gives "" instead of null, so callers test for empty text; getToken uses
        // this, so "" means no stored token.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean.
     */
    public static void setBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Token and active time go in one edit and one apply, so they are written together.
     */
    public static void saveToken(Context context, String userId, String accessToken, long activeTime) {
        prefs(context).edit()
                .putString(userId, accessToken)
                .putLong(userId + "_active_time", activeTime)
                .apply();
    }

    public static String getToken(Context context, String userId) {
        return getString(context, userId);
    }

    public static String getStoredToken(Context context, String userId) {
        return getToken(context, userId);
    }

    public static void clearToken(Context context, String userId) {
        // Removes both keys that saveToken wrote.
        prefs(context).edit().remove(userId).remove(userId + "_active_time").apply();
    }

    public static void savePage(Context context, String bookId, int page) {
        // Example: bookId "b1" with page 12 stores 12 under "page_b1".
        putInt(context, "page_" + bookId, page);
    }

    public static int getLastPage(Context context, String bookId) {
        // 0 when no page was saved for the book.
        return getInt(context, "page_" + bookId, 0);
    }

    public static void saveModifyTime(Context context, String bookId, String modifyTime) {
        putString(context, "modify_time_" + bookId, modifyTime);
    }

    public static String getModifyTime(Context context, String bookId) {
        // "" when no modify time was saved for the book.
        return getString(context, "modify_time_" + bookId);
    }

    public static void saveLastCatalog(Context context, String bookId, String catalogTitle) {
        putString(context, "catalog_" + bookId, catalogTitle);
    }

    public static String getLastCatalog(Context context, String bookId) {
        // "" when no catalog title was saved for the book.
        return getString(context, "catalog_" + bookId);
    }
}
