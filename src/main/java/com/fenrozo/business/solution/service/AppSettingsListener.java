/*
 * A single shared listener that passes the app-settings JSON from each settings update to the
 * search sample manager, which loads its config from it. The instance is built once in the static
 * initializer and registered by DeviceListener.
 */
package com.fenrozo.business.solution.service;

import imagesearch.sample.SearchSampleManager;
import app.settings3.SettingsUpdateListener;
import app.settings3.api.SettingsData;

import org.json.JSONObject;

public final class AppSettingsListener implements SettingsUpdateListener {

    public static final AppSettingsListener instance;

    @Override
    public final void onSettingsUpdated(SettingsData it) {
        SearchSampleManager manager = SearchSampleManager.INSTANCE;
        JSONObject appSettings = it.getAppSettings();
        // Runs on every update, so the sample config follows the most recent app settings.
        manager.loadConfig(appSettings);
    }


    static {
        AppSettingsListener listener = new AppSettingsListener();
        instance = listener;
    }
}
