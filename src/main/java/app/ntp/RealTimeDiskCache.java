/*
 * Stores and reads the last SNTP time, the matching device uptime and the derived boot time
 * through a pluggable KeyValueCache. Until setCache is called, every read returns 0 and every
 * write is skipped. SntpClient treats a 0 read as missing data and throws.
 */
package app.ntp;

import com.bytedance.common.utility.Logger;

public class RealTimeDiskCache {
    public static String BOOT_TIME_KEY = "realtime_cached_boot_time";
    public static String UPTIME_KEY = "realtime_cached_device_uptime";
    public static String SNTP_TIME_KEY = "realtime_cached_sntp_time";
    public KeyValueCache cache = null;

    public void setCache(KeyValueCache cache) {
        this.cache = cache;
    }

    public long getCachedUptime() {
        if (isCacheUnavailable()) {
            return 0L;
        }
        return cache.getLong(UPTIME_KEY, 0L);
    }

    public long getCachedSntpTime() {
        if (isCacheUnavailable()) {
            return 0L;
        }
        return cache.getLong(SNTP_TIME_KEY, 0L);
    }

    public void cacheTimes(PrivateChatStatus sntpClient) {
        if (isCacheUnavailable()) {
            return;
        }
        long sntpTime = sntpClient.getSntpTime();
        long deviceUptime = sntpClient.getDeviceUptime();
        // Example: an SNTP time of 5,000,000 ms taken at an uptime of 2,000,000 ms gives a boot
        // time of 3,000,000 ms.
        long bootTime = sntpTime - deviceUptime;
        Logger.d("SntpClient", String.format("Caching real time info to disk sntp [%s] device [%s] boot [%s]", sntpTime, deviceUptime, bootTime));
        cache.putLong(BOOT_TIME_KEY, bootTime);
        cache.putLong(UPTIME_KEY, deviceUptime);
        cache.putLong(SNTP_TIME_KEY, sntpTime);
    }

    /**
     * Logs a warning on every call while no cache is set, so each skipped read or write leaves a
     * log entry.
     */
    public final boolean isCacheUnavailable() {
        if (cache == null) {
            Logger.w("SntpClient",  "Cannot use disk caching strategy for RealTime. CacheInterface unavailable");
            return true;
        }
        return false;
    }
}
