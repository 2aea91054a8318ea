package app.utility.meta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data (the application's meta-data elements).
 */
public final class MetaData {

    private static Bundle bundle(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    /**
     * The value under key, or null when the manifest has none.
     */
    public static String getString(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle meta = bundle(context);
        return meta != null ? meta.getString(key) : null;
    }

    /**
     * The value under key, or 0 when the manifest has none.
     */
    public static int getInt(Context context, String key) throws PackageManager.NameNotFoundException {
        Bundle meta = bundle(context);
        return meta != null ? meta.getInt(key) : 0;
    }
}
