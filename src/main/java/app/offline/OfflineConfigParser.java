/*
 * Turns the offline config JSON into an OfflineConfig, copying each channel object's fields and
 * its html_files, ajax_path and host arrays. Channels are copied without validation;
 * OfflineDataManager.isValidChannel filters them later.
 */
package app.offline;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineConfigParser {

    /**
     * Returns null only for null input; missing keys yield defaults, since optInt gives 0 and
     * optString gives an empty string, so the string fields are never null.
     */
    public static OfflineConfig parse(JSONObject requestBody) {
        if (requestBody == null) {
            return null;
        }

        OfflineConfig config = new OfflineConfig();
        // resolveStatus enables offline mode only when android_status is 1; a missing key reads as
        // 0.
        config.status = requestBody.optInt("android_status");
        JSONArray offline = requestBody.optJSONArray("offline");
        if (offline!= null && offline.length() > 0) {
            for (int i=0; i<offline.length(); i++) {
                JSONObject offlineJson = (JSONObject) offline.opt(i);
                if (offlineJson == null) {
                    continue;
                }
                OfflineChannel channel = new OfflineChannel();
                channel.channel = offlineJson.optString("channel");
                channel.url = offlineJson.optString("url");
                channel.version = offlineJson.optString("version");
                channel.assetPath = offlineJson.optString("asset_path");
                channel.htmlPath = offlineJson.optString("html_path");
                channel.htmlFile = offlineJson.optString("html_file");

                JSONArray htmlFileArray = offlineJson.optJSONArray("html_files");
                if (htmlFileArray != null && htmlFileArray.length() > 0) {
                    for (int j=0; j<htmlFileArray.length(); j++) {
                        JSONObject htmlJson = htmlFileArray.optJSONObject(j);
                        // Array items that are not objects are skipped, so a bad entry drops only
                        // that file.
                        if (htmlJson == null) {
                            continue;
                        }
                        channel.htmlFiles.add(new HtmlFileEntry(htmlJson.optString("path"), htmlJson.optString("file")));
                    }
                }

                JSONArray jsArray = offlineJson.optJSONArray("ajax_path");
                if (jsArray != null && jsArray.length() > 0) {
                    for (int j=0; j<jsArray.length(); j++) {
                        // Items go through optString, so non-string items become text and empty
                        // strings are kept, unlike the SDK version list below.
                        channel.ajaxPaths.add(jsArray.optString(j));
                    }
                }

                JSONArray hosts = offlineJson.optJSONArray("host");
                if (hosts != null && hosts.length() > 0) {
                    for (int j=0; j<hosts.length(); j++) {
                        channel.hosts.add(hosts.optString(j));
                    }
                }
                config.channels.add(channel);
            }
        }

        JSONArray versions = requestBody.optJSONArray("android_sdk_version");
        if (versions != null && versions.length() > 0) {
            for (int i=0; i<versions.length(); i++) {
                // Blank entries are skipped so they never count as a blocked version in
                // resolveStatus.
                if(!TextUtils.isEmpty(versions.optString(i)))
                config.sdkVersions.add(versions.optString(i));
            }
        }

        return config;
    }
}
