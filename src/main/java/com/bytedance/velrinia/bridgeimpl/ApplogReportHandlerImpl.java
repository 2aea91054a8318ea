/*
 * Receives app-log reports from the bridge as an event name plus JSON-object text and sends them
 * through AppLogSender. FeatureDataHandlerImpl routes its uploads here too.
 */
package com.bytedance.velrinia.bridgeimpl;

import com.bytedance.teldalix.bridgebasic.ApplogReportHandler;

import bridge.DelegateHolder;
import lib.core.log.Logger2;
import common.tracking.AppLogSender;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplogReportHandlerImpl implements ApplogReportHandler {
    public static final String TAG = "BRG";

    public static ApplogReportHandlerImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(){
        DelegateHolder.instance.getBridge().registerApplogReport(this);
    }

    @Override
    public void applogReport(String event, String params) {
        Logger2.INSTANCE.debug(TAG, "Applog report! event: " + event + ", params:" + params);
        // params must be a JSON object's text. "[]" or malformed input throws, is logged, and the
        // event is not sent.
        try {
            JSONObject pParams = new JSONObject(params);
            AppLogSender.send(event, pParams);
        } catch (JSONException e) {
            Logger2.INSTANCE.error(e, "", "");
        }
    }


    public static final class InstanceHolder {
        public static final ApplogReportHandlerImpl INSTANCE = new ApplogReportHandlerImpl();
    }
}
