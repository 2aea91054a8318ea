/*
 * Parses a JSON object whose "downinfo" array lists download items, building one DownloadItemInfo
 * per element into downloadInfos. downloadInfos is left untouched, null by default, when the input
 * is null or the array is missing or empty. Any element that fails to parse aborts the whole parse
 * with its exception.
 */
package app.prilenor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadInfoList {
    public ArrayList<DownloadItemInfo> downloadInfos = null;

    public void parse(JSONObject json) throws Throwable {
        if (json == null)
            return;
        String str = json.optString("stream_id");
        JSONArray downloadInfoArray = json.optJSONArray("downinfo");
        if(downloadInfoArray == null || downloadInfoArray.length() <= 0)
            return;
        else
        {
            // Each non-empty parse replaces any list from an earlier call with a fresh one.
            downloadInfos = new ArrayList<DownloadItemInfo>();
            for (int i = 0; i < downloadInfoArray.length(); i++) {
                try {
                    // getJSONObject throws when element i isn't an object, unlike the opt lookups
                    // used elsewhere.
                    JSONObject downItemInfo = downloadInfoArray.getJSONObject(i);
                    DownloadItemInfo itemInfo = new DownloadItemInfo();
                    itemInfo.parse(downItemInfo);
                    downloadInfos.add(itemInfo);
                }catch (Exception e)
                {
                    // Rethrowing ends the loop, leaving downloadInfos with only the items parsed
                    // before the failing element.
                    throw e;
                }
            }
        }
    }
}
