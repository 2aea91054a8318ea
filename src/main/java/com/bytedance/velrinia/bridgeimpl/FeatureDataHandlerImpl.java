/*
 * Takes feature upload requests from the bridge and forwards the report text as an app-log event,
 * reusing ApplogReportHandlerImpl for parsing and sending.
 */
package com.bytedance.velrinia.bridgeimpl;

import com.bytedance.teldalix.bridgebasic.FeatureDataHandler;

import bridge.DelegateHolder;
import lib.core.log.Logger2;

public class FeatureDataHandlerImpl implements FeatureDataHandler {
    public static final String TAG = "BRG";

    public static FeatureDataHandlerImpl getInstance(){
        return InstanceHolder.INSTANCE;
    }
    public void init(){
        DelegateHolder.instance.getBridge().registerFeatureUpload(this);
    }
    @Override
    public void featureUpload(String reportParams) {

        // Every upload goes out under one fixed event name. reportParams must be JSON-object text
        // or it is dropped with a logged error.
        Logger2.INSTANCE.debug(TAG,  "featureUpload requested: " + reportParams);

        //交给applog上报处理
        ApplogReportHandlerImpl.getInstance().applogReport("teldalix_feature_engineering", reportParams);
    }

    public static final class InstanceHolder {
        public static final FeatureDataHandlerImpl INSTANCE = new FeatureDataHandlerImpl();
    }
}
