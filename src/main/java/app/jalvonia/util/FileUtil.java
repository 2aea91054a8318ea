/*
 * Stateless static helpers that ask the system anew on each call. A null context or a missing
 * ConnectivityManager makes the network checks return false instead of throwing. Both network
 * checks look only at the active (default) network.
 */
package app.jalvonia.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

/**
 * File, network and package helpers of the click-read SDK.
 */
public class FileUtil {

    /**
     * A downloaded file with no bytes is taken as broken, so it is fetched again.
     */
    public static boolean isCorrupt(File file) {
        // File.length() is 0 for a missing file too, so a missing file also counts as corrupt.
        return file == null || file.length() == 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        // Same answer as isNetworkConnected.
        return isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected but on any other transport type, such as mobile data, gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The host app's versionCode, 0 when it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is an int field; a failed package lookup falls through to 0.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught; a null context still throws.
            e.printStackTrace();
        }
        return 0;
    }
}
