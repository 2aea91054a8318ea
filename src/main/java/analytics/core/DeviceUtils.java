package analytics.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Device facts the analytics agent reports: permission checks, the network type, and the digest
 * behind its unique id.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * MD5 of the string as lower-case hex; the unique id is the digest of the device's ids.
     */
    public static String digest(String value) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(value.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * What the hardware says of itself, so two devices with the same (or no) Android id still differ.
     */
    public static String getDeviceKey(Context context) {
        return Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "WIFI", "MOBILE" (or the mobile subtype's name when known), or "" when offline.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        String subtype = info.getSubtypeName();
        return subtype != null && subtype.length() > 0 ? subtype : "MOBILE";
    }
}
