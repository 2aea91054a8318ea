/*
 * Tests the settings config that SettingsConfigProviderImpl builds. The provider hands back one
 * cached config object. With every network marked disconnected, its request service answers
 * without success and without settings. The storage its factory creates turns a null value into an
 * empty string and ignores a null key.
 */
package com.fenrozo.commonbusiness.settings.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.framework.sdk.core.settings.api.SettingsStorage;
import app.settings3.SettingsConfig;
import app.settings3.api.SettingsResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The settings config the app gives the settings SDK (ServiceImplFactory's SettingsConfigProvider). */
@RunWith(RobolectricTestRunner.class)
public class SettingsConfigProviderImplTest {

    @Test
    public void offlineTheSettingsRequestAnswersNoSettings() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network the ConnectivityManager knows is replaced, through the Robolectric shadow,
        // with a disconnected one of the same type, so the device looks fully offline.
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            shadowOf(cm).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, info.getType(), 0, false, NetworkInfo.State.DISCONNECTED));
        }
        SettingsConfigProviderImpl provider = new SettingsConfigProviderImpl();
        SettingsConfig config = provider.getConfig();
        // A second call must return the very same config, so the provider builds it once and keeps
        // it.
        assertSame(config, provider.getConfig());
        // The request runs offline and returns directly; the response must show failure with no
        // settings payload.
        SettingsResponse response = config.getRequestService().request();
        assertFalse(response.success);
        assertNull(response.settings);
    }

    @Test
    public void aNullValueIsStoredAsEmptyAndANullKeyIsDropped() {
        // The name passed to the factory selects which backing store the storage uses.
        SettingsStorage storage = new SettingsConfigProviderImpl().getConfig().storageFactory.create("up_settings_test");
        storage.putString("token", null);
        storage.putString(null, "lost");
        assertEquals("", storage.getString("token"));
        // The null key must not end up stored under the empty string.
        assertFalse(storage.contains(""));
    }
}
