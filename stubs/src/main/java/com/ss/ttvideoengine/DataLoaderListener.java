package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DataLoaderListener of the video engine SDK (served by no registry): what the media
 * data loader asks of and tells the app.
 */
public interface DataLoaderListener {
    String apiStringForFetchVideoModel(Map<String, String> params, String videoId, Resolution resolution);

    String authStringForFetchVideoModel(String videoId, Resolution resolution);

    void dataLoaderError(String videoId, int errorType, Error error);

    String getCheckSumInfo(String fileKey);

    HashMap<String, String> getCustomHttpHeaders(String url);

    boolean loadLibrary(String name);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress progress);

    void onLogInfo(int type, String logType, JSONObject log);

    void onLogInfoToMonitor(int type, String logType, JSONObject log);

    void onNotify(int what, long code, long param, String info);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject log);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo info);
}
