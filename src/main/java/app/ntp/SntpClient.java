package app.ntp;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.common.utility.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Client that provides real time obtained via SNTP, backed by a disk cache.
 */

public class SntpClient {

    public static final SntpClient instance = new SntpClient();

    // Instance of disk cache
    public static final RealTimeDiskCache diskCache = new RealTimeDiskCache();

    // result data
    public static final PrivateChatStatus sntpClient = new PrivateChatStatus();

    // client config

    public static float maxRoundTrip = 100.0f;
    public static float maxOffset = 100.0f;
    public static int sampleCount = 600;
    /**
     * 10_000 ms is 10 seconds per request; all four values are static and read on every query.
     */
    public static int timeoutMs = 10_000;

    // implicit list of servers to query to get time
    public static String[] defaultServers = {
            "ntp1.aliyun.com",
            "ntp2.aliyun.com",
            "ntp3.aliyun.com",
            "ntp4.aliyun.com",
            "ntp5.aliyun.com",
            "ntp6.aliyun.com",
            "ntp7.aliyun.com",
            "1.us.pool.ntp.org",
    };

    // explicit list of servers the client has specified to listen to.
    public List<String> servers = Collections.synchronizedList(new ArrayList<String>());

    public static SntpClient getInstance() {
        return instance;
    }

    public static long getRealTimeMillis() {
        // Falls back to the device clock until a result is held.
        if (!isAvailable()) {
            return System.currentTimeMillis();
        }

        long deviceTimeFromBootTime = getCachedSntpTime();
        long uptime = getCachedUptime();

        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes; e.g.
        // SNTP 1,000,000 ms at uptime 40,000, now 45,000, gives 1,005,000 ms.
        return deviceTimeFromBootTime + (SystemClock.elapsedRealtime() - uptime);
    }

    /**
     * @return true if the SNTP client holds a result.
     */
    public static boolean isAvailable() {
        return sntpClient.isInitialized();
    }

    /**
     * Attempt to download RealTime time from the configured servers, falling back to the default ones
     */
    public void initializeFromDefaultServers() {
        // Defaults are added only when no server was configured, and then stay in the list.
        if (servers.size() == 0) {
            servers.addAll(Arrays.asList(defaultServers));
        }

        // Iterates a copy so concurrent addServers calls cannot disturb the loop; the first server
        // that succeeds ends it, and if every server throws, each failure is only logged.
        List<String> list = new ArrayList<>(servers);
        for (String server : list) {
            try {
                syncFromServer(server, false);
                return;
            } catch (IOException e) {
                Logger.w("SntpClient", "initialize " + server + " failed " + e);
            }
        }
    }

    /**
     * Saves the device time, RealTime, and UTC boot time to disk.
     */
    public static synchronized void cacheRealTimeInfo() {
        if (!isAvailable()) {
            Logger.i("SntpClient", "SNTP client not available. not caching RealTime info in disk");
            return;
        }

        diskCache.cacheTimes(sntpClient);
    }

    /**
     * Uses the SharedPreferences of the given context as disk cache.
     *
     * @param context android context to use

     * @return this instance
     */
    public synchronized SntpClient setCacheContext(Context context) {
        diskCache.setCache(new SharedPrefsCache(context));

        return instance;
    }

    public SntpClient addServers(List<String> servers) {
        if (servers != null) {
            this.servers.addAll(servers);
        }
        return instance;
    }

    public void syncFromServer(String serverName, boolean force) throws IOException {
        // Without force, an existing result is kept and no query is sent.
        if (SntpClient.isAvailable() && !force) {
            Logger.i("SntpClient", "RealTime already initialized from previous boot/init");
            return;
        }

        // The result is cached to disk only after queryServer returns; an IOException skips
        // caching and propagates.
        sntpClient.reset();
        queryServer(serverName);
        cacheRealTimeInfo();
    }

    public static long getCachedUptime() {
        long uptime = sntpClient.isInitialized() ? sntpClient.getDeviceUptime() : diskCache.getCachedUptime();

        // 0 is the not-cached value; this throws RuntimeException, which the IOException handler
        // in initializeFromDefaultServers does not catch.
        if (uptime == 0) {
            throw new RuntimeException("expected device time from last boot to be cached. couldn't find it.");
        }

        return uptime;
    }

    public static long getCachedSntpTime() {
        long sntpTime = sntpClient.isInitialized() ? sntpClient.getSntpTime() : diskCache.getCachedSntpTime();

        if (sntpTime == 0) {
            throw new RuntimeException("expected SNTP time from last boot to be cached. couldn't find it.");
        }

        return sntpTime;
    }

    /**
     * Sends an SNTP request to the given host.
     *
     * @param serverName host name of the server to query
     * @throws IOException if the request fails.
     */
    public long[] queryServer(String serverName) throws IOException {
        return sntpClient.requestTime(serverName, maxRoundTrip, maxOffset, sampleCount, timeoutMs);
    }
}
