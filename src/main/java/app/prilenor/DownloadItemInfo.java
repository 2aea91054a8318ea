/*
 * Reads one download record's fields (track type, size, cost time, timestamp, load type, host,
 * rtt, last receive time, protocol) from JSON with opt accessors, so absent keys fall back to
 * defaults instead of throwing.
 */
package app.prilenor;

import org.json.JSONObject;

public class DownloadItemInfo {
    public void parse(JSONObject itemInfo) throws Throwable {
        // A null object is accepted and simply skipped.
        if (itemInfo == null)
            return;
        int trackType = itemInfo.optInt("trackType");
        long size = itemInfo.optLong("size");
        long costTime = itemInfo.optLong("costTime");
        long timestamp = itemInfo.optLong("timestamp");
        String loadType = itemInfo.optString("loadType");
        String host = itemInfo.optString("host");
        long rtt = itemInfo.optLong("rtt");
        long lastDataRecv = itemInfo.optLong("last_data_recv");
        String protocol = itemInfo.optString("protocol");
    }
}
