/*
 * Implements the settings interface on top of a SettingsStorage, exposing an int value and a
 * parsed TestConfig object and writing new values taken from a settings source. getTestSettings
 * checks an in-memory cache first, then parses the stored JSON string, and otherwise builds a
 * default through the factory, caching any non-null result. updateSettings with a null source
 * decides from a stored version number, the exposure state and a per-key mark whether to load the
 * "classroom_core_settings" source itself. It then copies the two keys into storage, drops the
 * cached config so the next read reparses it, and records the raw text.
 */
package com.edu.classroom.base.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

import app.framework.sdk.core.settings.api.SettingsStorage;
import app.framework.sdk.core.settings.api.SettingsSource;
import app.framework.sdk.core.settings.api.exposed.ExposedManager;
import app.framework.sdk.core.settings.internal.AppContext;
import app.framework.sdk.core.settings.internal.ConfigCreator;
import app.framework.sdk.core.settings.internal.ConfigHelper;
import app.framework.sdk.core.settings.internal.SettingsSourceProvider;
import app.framework.sdk.core.settings.internal.SettingsVersionStore;
import app.classroom.settings.TestConfigFactory;
import app.classroom.settings.TestConfigParser;
import app.classroom.settings.TestConfig;
import apm.core.EnsureHelper;

import org.json.JSONObject;

public class ClassroomTestSettings$$Impl  implements ClassroomTestSettings  {
    /**
     * Compared in updateSettings with the version stored under this settings' key; a mismatch
     * makes the local source be loaded and this value be written back.
     */
    public static final int VERSION = 894627804;

    public static final Gson GSON = new Gson();

    /**
     * May be null; every read and write checks it first, and reads then fall back to -1 or to a
     * default config.
     */
    public SettingsStorage mStorage;

    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds the parsed TestConfig under "settings_for_test"; updateSettings removes the entry
     * whenever it stores a new string, so the next getTestSettings reparses it.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    // Creates the default-value factory and the parser used for "settings_for_test"
    public final ConfigCreator mInstanceCreator = new ConfigCreator() {
        @Override
        public <T> T create(Class<T> type) {
            if (type == TestConfigFactory.class) {
                return (T) new TestConfigFactory();
            }

            if (type == TestConfigParser.class) {
                return (T) new TestConfigParser();
            }

            // Only the factory and the parser are known to this creator; a request for any other
            // type gets null.
            return null;
        }
    };

    public ExposedManager mExposedManager;
    public IEnsure iEnsure;

    /**
     * The storage may be null; the exposure manager and the ensurer are looked up once here and
     * reused by both update paths.
     */
    public ClassroomTestSettings$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedManager.getInstance(AppContext.getContext());
        iEnsure = EnsureHelper.getEnsurer();
    }

    @Override
    public int getTestIntSettings() {
        // Returns -1 when the storage is null or the key is absent, so a caller cannot tell that
        // case from a stored -1.
        if (mStorage != null) {
            if (mStorage.contains("settings_for_int_test")) {
                return mStorage.getInt("settings_for_int_test");
            }
        }
        return -1;
    }

    @Override
    public TestConfig getTestSettings() {
        TestConfig settings;

        // ConcurrentHashMap never holds null values, so a null from get means updateSettings
        // removed the entry between containsKey and get; a default is built and the case is
        // reported.
        if (mCachedSettings.containsKey("settings_for_test")) {
            settings = (TestConfig) mCachedSettings.get("settings_for_test");
            if (settings == null) {
                settings = ConfigHelper.createInstance(TestConfigFactory.class, mInstanceCreator).create();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null " + "settings_for_test");
                }
            }
        } else {
            if (mStorage != null) {
                if (mStorage.contains("settings_for_test")) {
                    String cachedValue = mStorage.getString("settings_for_test");
                    // If the parser returns null, nothing is cached below and the next call parses
                    // the stored string again.
                    settings =  ConfigHelper.createInstance(TestConfigParser.class, mInstanceCreator).parseConfig(cachedValue);
                } else {
                    settings = ConfigHelper.createInstance(TestConfigFactory.class, mInstanceCreator).create();
                }
            } else {
                settings = ConfigHelper.createInstance(TestConfigFactory.class, mInstanceCreator).create();
            }
            // The null check is needed because ConcurrentHashMap.put throws on a null value.
            if (settings != null) {
                mCachedSettings.put("settings_for_test", settings);
            }
        }
        return settings;
    }

    /**
     * A non-null source is written directly; a null source means the code below first decides
     * whether to load one itself.
     */
    public void updateSettings(SettingsSource settingsData) {
        SettingsVersionStore spStorage =
                SettingsVersionStore.getInstance(AppContext.getContext());

        if (settingsData == null) {
            // A stored version other than VERSION means the local settings must be reloaded
            if (VERSION != spStorage.getVersion("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings")) {
                settingsData = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");

                try {
                    // When exposed, the version is recorded only if a source was found, so a
                    // missing source is tried again on the next call; otherwise it is recorded
                    // regardless.
                    if (mExposedManager.isExposed()) {
                        if (settingsData != null) {
                            spStorage.putVersion("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings", VERSION);
                        }
                    } else {
                        spStorage.putVersion("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If the exposure check throws, the version is still recorded when a source
                    // was found, and the error is reported.
                    if (settingsData != null) {
                        spStorage.putVersion("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStorage.matches("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings", "classroom_core_settings")) {
                // When spStorage.matches holds for this key and "classroom_core_settings", the
                // source is loaded on every call, with no version write.
                settingsData = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");
            } else {
                try {
                    // settingsData is always null here; the source is loaded only when exposed and
                    // the key is not marked, after which clearMark is called for the key.
                    if (settingsData == null && mExposedManager.isExposed() && !spStorage.isMarked("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings")) {
                        settingsData = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("classroom_core_settings");
                        spStorage.clearMark("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings");
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }

        }

        // Nothing is written when no source was given or found, or when there is no storage.
        if (settingsData != null && mStorage != null) {
            JSONObject jsonObject = settingsData.getJsonObject();
            if (jsonObject != null) {
                // Keys missing from the JSON keep their old stored values; only the string key
                // clears the cache because the int is read from storage on every call.
                if (jsonObject.has("settings_for_test")) {
                    mStorage.putString("settings_for_test", jsonObject.optString("settings_for_test"));
                    mCachedSettings.remove("settings_for_test");
                }
                if (jsonObject.has("settings_for_int_test")) {
                    mStorage.putInt("settings_for_int_test", jsonObject.optInt("settings_for_int_test"));
                }
            }
            // apply is called once after both puts, and only then is the raw text stored under
            // this settings' key.
            mStorage.apply();
            spStorage.putData("classroom_test_settings_com.edu.classroom.base.settings.ClassroomTestSettings", settingsData.getRawText());
        }
    }
}
