/*
 * Holds the device facts the bridge reports. The constructor reads the model, OS release, screen
 * size, first ABI and processor count once. Each memory, disk, battery, network, ringer and power
 * getter asks the matching system service through the stored context, and gives 0, -1 or false
 * when a service or battery state is missing. The static formatSize turns those byte counts into
 * readable sizes.
 */
package lib.core.app.applog.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The device facts the VelriNia SDK's hardware bridge answers with (HardwareFeatureImpl). The
 * fixed ones are read at collection; memory, disk, battery, network, mute and power mode are
 * read from the system at each call.
 */
public final class DeviceInfo {
    private final Context context;
    private final String deviceType;
    private final String osVersion;
    private final String resolution;
    private final String cpuType;
    private final String cpuCore;

    DeviceInfo(Context context) {
        // Keeps the application context when there is one, so the system-service lookups below do
        // not depend on the lifetime of the passed-in context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deviceType = Build.MODEL;
        this.osVersion = Build.VERSION.RELEASE;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel width and height of the current display metrics joined by "*", for example
        // "1080*2340".
        this.resolution = metrics.widthPixels + "*" + metrics.heightPixels;
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI; an empty array
        // gives "".
        this.cpuType = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        this.cpuCore = String.valueOf(Runtime.getRuntime().availableProcessors());
    }

    /**
     * The size in bytes divided by 1024 to the power unit (2: megabytes), rounded half up to
     * scale decimals, e.g. formatSize(1572864, 2, 2) is "1.50".
     */
    public static String formatSize(long size, int unit, int scale) {
        BigDecimal value = BigDecimal.valueOf(size);
        for (int i = 0; i < unit; i++) {
            // Dividing by 1024 always ends in a finite decimal, so the exact BigDecimal.divide
            // cannot throw; a unit of 0 or less divides nothing.
            value = value.divide(BigDecimal.valueOf(1024));
        }
        // toPlainString keeps large or tiny results out of exponent notation.
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public String getCpuType() {
        return cpuType;
    }

    public String getCpuCore() {
        return cpuCore;
    }

    /** Of the data partition: 0 the total size, 1 the available size, in bytes. */
    public long getDiskInfo(int which) {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Any value other than 0 returns the available bytes.
        return which == 0 ? stat.getTotalBytes() : stat.getAvailableBytes();
    }

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Without the service the MemoryInfo keeps its zero fields, so both memory getters
            // return 0.
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public long getMemoryTotal() {
        return memoryInfo().totalMem;
    }

    public long getMemoryAvailable() {
        return memoryInfo().availMem;
    }

    private Intent batteryStatus() {
        // A null receiver only returns the last sticky battery broadcast without registering
        // anything; this is null when none exists.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** In percent, -1 when the system gives no battery state. */
    public int getBatteryLevel() {
        Intent status = batteryStatus();
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales the level to percent with integer division, e.g. level 45 of scale 50 gives 90; a
        // missing or non-positive scale gives -1.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    public boolean isCharging() {
        Intent status = batteryStatus();
        int state = status == null ? -1 : status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery still counts as charging; a missing broadcast leaves state at -1, which
        // gives false.
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** The type of the connected network (ConnectivityManager.TYPE_*), -1 with none. */
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is not connected also gives -1.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    public boolean isMuted() {
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate both count as muted; a missing audio service counts as not muted.
        return manager != null && manager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    /** 1 in power-saving mode, else 0. */
    public int getPowerMode() {
        PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing power service reports 0.
        return manager != null && manager.isPowerSaveMode() ? 1 : 0;
    }
}
