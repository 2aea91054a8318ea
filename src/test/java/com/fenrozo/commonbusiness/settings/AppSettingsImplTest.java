/*
 * Checks the generated settings class from two sides. Built through SettingsInstanceManager, it
 * must be the `$$Impl` type and fill in defaults when nothing is stored. Built directly over an
 * in-memory MapStorage, it must survive malformed stored JSON and cache parsed values until
 * `updateSettings` brings a reply. After that reply it must give the new scalar value and a fresh
 * parsed object.
 */
package com.fenrozo.commonbusiness.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.framework.sdk.core.settings.api.SettingsSource;
import app.framework.sdk.core.settings.api.SettingsStorage;
import app.lifecycle.core.settings.model.HomeSettings;
import app.settings3.internal.ContextHolder;
import app.settings3.internal.SettingsInstanceManager;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsImplTest {

    @Test
    public void frameworkMakesTheGeneratedSettingsWithDefaults() {
        // Both extra arguments are passed as null, so this checks that the framework can build the
        // settings without them.
        IAppSettings settings = new SettingsInstanceManager().getSettings(IAppSettings.class, null, null);
        // The returned object must be the generated implementation class, not a proxy or a
        // hand-written type.
        assertEquals("com.fenrozo.commonbusiness.settings.IAppSettings$$Impl", settings.getClass().getName());
        assertNotNull(settings.studyRoomSettings());
        assertNotNull(settings.uploadSettings());
        // With nothing stored, the popup dialog setting falls back to 0.
        assertEquals(0, settings.newUserPopupDialogSettings());
    }

    @Test
    public void replyIsStoredAndDropsTheCachedValue() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        MapStorage storage = new MapStorage();
        // The key matches the one `urlSettings()` reads, so the impl finds unparseable JSON in
        // storage.
        storage.putString("s_url_settings", "{not json");
        IAppSettings$$Impl settings = new IAppSettings$$Impl(storage);
        // Malformed stored JSON gives the default.
        assertNotNull(settings.urlSettings());
        HomeSettings before = settings.studyRoomSettings();
        // The same instance on a second call shows that the parsed value is cached and not
        // re-parsed on each read.
        assertSame(before, settings.studyRoomSettings());

        // "dialog_type" 3 is the value `newUserPopupDialogSettings()` must return afterwards, and
        // an empty object under "s_study_room_settings" forces a new parse of that setting.
        JSONObject json = new JSONObject().put("dialog_type", 3).put("s_study_room_settings", new JSONObject());
        settings.updateSettings(new SettingsSource(json, json.toString()));

        assertEquals(3, settings.newUserPopupDialogSettings());
        // A different instance after the update shows that the update threw away the cached study
        // room value.
        assertNotSame(before, settings.studyRoomSettings());
    }

    /**
     * In-memory SettingsStorage over a HashMap; `apply` has nothing to flush. `getInt` unboxes, so
     * reading a missing key throws NullPointerException. `getBoolean` returns false for a missing
     * or non-Boolean value.
     */
    static final class MapStorage implements SettingsStorage {
        final Map<String, Object> values = new HashMap<>();

        public boolean contains(String key) { return values.containsKey(key); }
        public String getString(String key) { return (String) values.get(key); }
        public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
        public int getInt(String key) { return (Integer) values.get(key); }
        public void putString(String key, String value) { values.put(key, value); }
        public void putBoolean(String key, boolean value) { values.put(key, value); }
        public void putInt(String key, int value) { values.put(key, value); }
        public void apply() { }
    }
}
