/*
 * Builds descriptive device strings for reports and caches them in static fields, so each is put
 * together once per process. The device model string combines brand, product and the screen size
 * from getDisplayMetrics. The OS string combines the Android release, SIM operator, network type
 * and the ID from DeviceIds.getUniqueId, so it depends on DeviceIds.init having stored a Context.
 * getImsi prefers the value saved under PrefsManager.softwarePref and falls back to a live
 * DeviceIds.getImsi lookup.
 */
package analytics.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo2 {

    /**
     * Empty means the package lookup has not yet succeeded, so a failed lookup is retried on the
     * next call.
     */
    public static String appVersion = "";
    /**
     * Null until getDeviceModel first runs. TextUtils.isEmpty treats null and "" alike.
     */
    public static String deviceModel;
    public static String osInfo;

    public static String getAppVersion(Context con) {
        if (appVersion.equals("")) {
            try {
                PackageInfo pkgInfo = con.getPackageManager().getPackageInfo(
                        con.getPackageName(), 0);
                if (pkgInfo != null) {
                    appVersion = pkgInfo.versionName;
                }
            } catch (Exception e) {
                LogUtil.logError("UMSAgent", DeviceInfo2.class, e.toString());
            }
        }
        return appVersion;
    }

    /**
     * 手机品牌名
     */
    public static String getDeviceModel(Context context) {
        // The width comes first. For a 1080 by 2340 screen the string ends with ",dpi:1080*2340",
        // and each dimension is read through its own getDisplayMetrics call.
        if (TextUtils.isEmpty(deviceModel)) {
            StringBuilder builder = new StringBuilder();
            builder.append("m-type:").append(Build.BRAND)
                    .append(" ").append(Build.PRODUCT);

            builder.append(",dpi:")
                    .append(DeviceInfo2.getScreenWidth(context)).append("*")
                    .append(DeviceInfo2.getScreenHeight(context));
            deviceModel = builder.toString();
        }
        return deviceModel;
    }

    /**
     * 获取手机版本信息
     */
    public static String getOsInfo(Context context) {
        if (TextUtils.isEmpty(osInfo)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            StringBuilder builder = new StringBuilder();
            builder.append("os:Android");
            // An exception from a telephony call stops the appends partway. The partial text is
            // still cached in osInfo, so later calls return it without retrying.
            try {
                builder.append(",version:").append(
                        Build.VERSION.RELEASE);
                builder.append(",c-type:").append(tm.getSimOperatorName());
                // getNetworkType appends the integer network constant, not a name.
                builder.append(",c-net-type:").append(tm.getNetworkType());
                /* 硬件相关信息 */
                builder.append(",deviceId:").append(DeviceIds.getUniqueId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            osInfo = builder.toString();
        }

        return osInfo;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * 获取屏幕度量
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager winManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place with the default display's current size in pixels.
        winManager.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }


    /**
     * 获取Imsi
     */
    public static String getImsi(Context appContext) {
        // Reads the entry written by PrefsManager.setSoftware. If it is null or empty, a live IMSI
        // lookup is returned, and that value is not saved back.
        PrefsHelper spref = new PrefsHelper(appContext);
        String imsi = spref.getString(PrefsManager.softwarePref, "");
        if (imsi == null || imsi.equalsIgnoreCase("")) {
            imsi = DeviceIds.getImsi();
        }
        return imsi;
    }

}
