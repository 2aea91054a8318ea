/*
 * Sends offline download and info events to EventTracker with status, channel, url, version and
 * time fields.
 */
package app.offline;

import org.json.JSONObject;

import pay.EventTracker;
import app.storage3.UrlConfig2;

public class OfflineReporter {
    /**
     * Builds a fresh object without common parameters; if any put throws, the event is not sent.
     */
    public static void reportDownload(String status, String channel, String url, String version, long time) {
        try {
            JSONObject data = new JSONObject();
            data.put("status", status);
            data.put("channel", channel);
            data.put("url", url);
            data.put("version", version);
            data.put("time", time);
            EventTracker.getInstance().track("wallet_rd_offline_web_download", data);
        } catch (Exception e) {
        }
    }

    /**
     * Adds the fields to the common parameters from UrlConfig2.buildParams; a failed put still
     * sends the event with whatever was added.
     */
    public static void reportInfo(String status, String channel, String url, String version, long time) {
        JSONObject params = UrlConfig2.buildParams("", "");
        JSONObject data = params;
        try {
            data.put("status", status);
            data.put("channel", channel);
            data.put("url", url);
            data.put("version", version);
            data.put("time", time);
        } catch (Exception e) {
        }
        EventTracker.getInstance().track("wallet_weboffline_info", params);
    }
}
