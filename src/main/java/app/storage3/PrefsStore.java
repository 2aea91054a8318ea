/*
 * Stores ints and string maps in the default SharedPreferences of AppConfig.context, with maps
 * written as Java-serialized objects encoded in Base64. Every method does nothing, or loadMap
 * returns null, when that context is null.
 */
package app.storage3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import pay.AppConfig;

public class PrefsStore {
    public static void saveInt(String key, int value) {
        Context context = AppConfig.context;
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // commit writes synchronously, unlike saveMap and remove, which use apply.
            prefs.edit().putInt(key, value).commit();
        }
    }
    public static Map<String, String> loadMap(String key) {
        Context context = AppConfig.context;
        if (context == null) return null;
        Map<String, String> result = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The "NO" default marks a missing key, so only stored strings are decoded.
            String str = prefs.getString(key, "NO");
            if (!"NO".equals(str)) {
                byte[] data = Base64.decode(str, Base64.NO_WRAP);
                bais = new ByteArrayInputStream(data);
                ois = new ObjectInputStream(bais);
                // A missing key and unreadable data both end with null, so callers cannot tell
                // them apart.
                result = (Map<String, String>) ois.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bais != null) bais.close();
                if (ois != null) ois.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    public static void saveMap(String key, Map<String, String> map) {
        Context context = AppConfig.context;
        if (context == null) return;
        // Empty maps are ignored here, so clearing a key needs remove.
        if (map == null || map.size() <= 0) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            // The map must be serializable; on a write failure the error is printed and nothing is
            // stored.
            oos.writeObject(map);
            // NO_WRAP keeps the encoding on one line and matches the flag loadMap decodes with.
            String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP));
            editor.putString(key, productBase64);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) oos.close();
                if (baos != null) baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the key asynchronously via apply; saveMapToPrefs calls it before saveMap.
     */
    public static void remove(String key) {
        Context context = AppConfig.context;
        if (context == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }
}
