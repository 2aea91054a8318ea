/*
 * Tests the path from DeviceListener to SearchSampleManager. settings builds a SettingsData whose
 * first JSON object holds the search section, with the upload config stored as a JSON string.
 * onDidAndIidReady is expected to register AppSettingsListener in SettingsRegistry.listeners, and
 * onSettingsUpdated to store the parsed config only after SearchSampleManager.INSTANCE.enable().
 * tearDown clears the listener and both static fields, since they are shared by every test in the
 * run.
 */
package com.fenrozo.business.solution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenrozo.business.solution.service.AppSettingsListener;
import com.fenrozo.business.solution.service.DeviceListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings3.SettingsRegistry;
import app.settings3.api.SettingsData;
import imagesearch.sample.SearchSampleManager;

/**
 * Once the device ids exist, the solution service listens to the settings: each update hands the
 * app settings' sample upload config to SearchSampleManager, which keeps it only while sampling is
 * enabled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListenerTest {

    private static SettingsData settings(String config) throws Exception {
        // The config goes in as a string value, not a nested object, so the listener must parse it
        // itself.
        JSONObject search = new JSONObject().put("original_image_upload_config", config);
        return new SettingsData(new JSONObject().put("sdk_key_DaliPhotoSearch", search), new JSONObject());
    }

    @After
    public void tearDown() {
        SettingsRegistry.listeners.remove(AppSettingsListener.instance);
        SearchSampleManager.isEnabled = false;
        SearchSampleManager.sampleConfig = null;
    }

    @Test
    public void idsReadyRegistersTheSettingsListenerOnTheMainThread() {
        new DeviceListener().onDidAndIidReady("did", "iid");
        // The listeners map must hold true for this listener.
        assertTrue(SettingsRegistry.listeners.get(AppSettingsListener.instance));
    }

    @Test
    public void settingsUpdateLoadsTheSampleConfigWhenSamplingIsEnabled() throws Exception {
        SearchSampleManager.INSTANCE.enable();
        AppSettingsListener.instance.onSettingsUpdated(settings("{\"isEnable\":1,\"isUpload\":0,\"everydayLimit\":3}"));
        assertEquals(1, SearchSampleManager.sampleConfig.isEnable());
        assertEquals(3, SearchSampleManager.sampleConfig.getEverydayLimit());
    }

    @Test
    public void settingsUpdateIsIgnoredWhileSamplingIsOff() throws Exception {
        // This is the same kind of config as above, but enable() is never called, so sampling
        // stays at tearDown's false.
        AppSettingsListener.instance.onSettingsUpdated(settings("{\"isEnable\":1,\"everydayLimit\":3}"));
        assertNull(SearchSampleManager.sampleConfig);
    }
}
