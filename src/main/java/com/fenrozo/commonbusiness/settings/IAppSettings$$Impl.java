/*
 * Serves the IAppSettings values from per-key JSON strings in a SettingsStorage, parsing each one
 * with Gson only when it is first read. updateSettings copies the known keys from a SettingsSource
 * reply into storage as raw text, commits them with one apply(), and evicts the matching entries
 * from mCachedSettings. Each object getter then reads its key: from the cache if present,
 * otherwise by parsing storage, otherwise from a default built through ConfigHelper with
 * mInstanceCreator. The parsed object or default is cached until the next update evicts it. Every
 * getter first records the key with ExposedManager and, when that key is exposed, logs the
 * caller's stack through IEnsure. Whether updateSettings fetches a source itself, when given none,
 * depends on SettingsVersionStore state for this interface's key.
 */
package com.fenrozo.commonbusiness.settings;

import androidx.annotation.Nullable;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrozo.commonbusiness.settings.provider.OnlineClassSettings;
import com.fenrozo.commonbusiness.settings.provider.ProtocolSettings;
import com.fenrozo.commonbusiness.settings.provider.UploadSettings;

import java.util.concurrent.ConcurrentHashMap;

import app.lifecycle.core.settings.FileManagerSettings;
import app.lifecycle.core.settings.model.BaseComplianceSettings;
import app.lifecycle.core.settings.model.CropSettings;
import app.lifecycle.core.settings.model.DictionarySettings;
import app.lifecycle.core.settings.model.EyesConvertSettings;
import app.lifecycle.core.settings.model.HomeSettings;
import app.lifecycle.core.settings.model.ParentsBindingSettings;
import app.lifecycle.core.settings.model.PersonalNameCardSettings;
import app.lifecycle.core.settings.model.TapVideoSettings;
import app.lifecycle.core.settings.model.WebViewOfflineSettings;
import app.lifecycle.core.settings.model.WhiteListSettings;
import app.lifecycle.core.settings.model.WxShareAppIdSettings;
import app.lifecycle.core.settings.model.ZeroIntegerHolder;
import app.framework.sdk.core.settings.api.SettingsSource;
import app.framework.sdk.core.settings.api.SettingsStorage;
import app.framework.sdk.core.settings.api.exposed.ExposedManager;
import app.framework.sdk.core.settings.internal.AppContext;
import app.framework.sdk.core.settings.internal.ConfigCreator;
import app.framework.sdk.core.settings.internal.ConfigHelper;
import app.framework.sdk.core.settings.internal.SettingsSourceProvider;
import app.framework.sdk.core.settings.internal.SettingsVersionStore;
import apm.core.EnsureHelper;

import org.json.JSONObject;

public class IAppSettings$$Impl implements IAppSettings {
    /**
     * Compared with the version saved under this interface's key in SettingsVersionStore. When
     * they differ and updateSettings gets no source, it fetches one and writes this value back. On
     * later calls the versions agree and the other fetch rules apply.
     */
    public static final int VERSION = -948091969;

    /**
     * One static instance turns stored JSON text into model objects for every getter and every
     * instance of this class. A Gson instance can be shared by several threads at once, so
     * concurrent getters need no locking around it.
     */
    public static final Gson GSON = new Gson();
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds parsed settings objects under the same keys used in storage. Getters add entries and
     * updateSettings removes an entry whenever it rewrites that key, so a getter sees new stored
     * text only after that eviction. ConcurrentHashMap rejects null values, which is why every
     * getter checks for null before put.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    // Creates the default instances of the settings model types.
    public final ConfigCreator mInstanceCreator = new ConfigCreator() {
        @Override
        public <T> T create(Class<T> type) {
            // Each branch compares by class identity and builds that same class, which is what
            // lets the unchecked (T) cast hold. A subclass passed as type matches no branch and
            // falls through to null.
            if (type == HomeSettings.class) {
                return (T) new HomeSettings();
            }
            if (type == WhiteListSettings.class) {
                return (T) new WhiteListSettings();
            }
            if (type == WebViewOfflineSettings.class) {
                return (T) new WebViewOfflineSettings();
            }
            if (type == TapVideoSettings.class) {
                return (T) new TapVideoSettings();
            }
            if (type == FileManagerSettings.class) {
                return (T) new FileManagerSettings();
            }
            if (type == OnlineClassSettings.class) {
                return (T) new OnlineClassSettings();
            }
            if (type == BaseComplianceSettings.class) {
                return (T) new BaseComplianceSettings();
            }
            if (type == EyesConvertSettings.class) {
                return (T) new EyesConvertSettings();
            }
            if (type == DictionarySettings.class){
                return (T) new DictionarySettings();
            }
            if (type == ZeroIntegerHolder.class){
                return (T) new ZeroIntegerHolder();
            }
            if (type == ProtocolSettings.class){
                return (T) new ProtocolSettings();
            }
            if (type == ParentsBindingSettings.class ){
                return (T) new ParentsBindingSettings();
            }
            if (type == CropSettings.class){
                return (T) new CropSettings();
            }
            if (type == PersonalNameCardSettings.class){
                return (T) new PersonalNameCardSettings();
            }
            if (type == WxShareAppIdSettings.class){
                return (T) new WxShareAppIdSettings();
            }
            return null;
        }
    };
    /**
     * May be null. Getters then skip storage and cache a default, and updateSettings writes
     * nothing and records no reply data.
     */
    public SettingsStorage mStorage;
    /**
     * Records every key access in the getters and supplies the isExposed() switch that decides, in
     * updateSettings, when the version is recorded and whether an unmarked key triggers a fetch.
     */
    public ExposedManager mExposedManager;
    /**
     * Looked up once here and possibly null. Every report through it is guarded, so without an
     * ensurer the getters and updateSettings still return and write normally, only without
     * diagnostics.
     */
    public IEnsure iEnsure;

    /**
     * Only the storage comes from the caller. The exposure manager and the ensurer come from
     * process-wide lookups, the former through the application context, so every instance shares
     * them.
     */
    public IAppSettings$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedManager.getInstance(AppContext.getContext());
        iEnsure = EnsureHelper.getEnsurer();
    }

    @Override
    @Nullable
    public HomeSettings studyRoomSettings() {
        // The access is recorded on every call, including cache hits. When the key is exposed, a
        // new Throwable captures the caller's stack so the log shows which code read the key, with
        // the time and thread name appended.
        mExposedManager.record("s_study_room_settings");
        boolean isExposed = ExposedManager.isExposed("s_study_room_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_study_room_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        HomeSettings value;
        // containsKey followed by get is not atomic. A concurrent updateSettings can remove the
        // entry in between, and since the map never holds null, that removal is the only way get
        // returns null here. The default built in that case is returned but not cached, so the
        // next call reparses storage.
        if (mCachedSettings.containsKey("s_study_room_settings")) {
            value = (HomeSettings) mCachedSettings.get("s_study_room_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(HomeSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_study_room_settings");
                }
            }
        } else {
            // Cache miss: read the raw text that updateSettings wrote for this key and parse it as
            // HomeSettings. Gson returns null for empty input, and the null check below handles
            // that outcome.
            if (mStorage != null && mStorage.contains("s_study_room_settings")) {
                String json = mStorage.getString("s_study_room_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<HomeSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(HomeSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                // Covers both a missing storage and a key that was never written. This default is
                // cached too, so later calls stop consulting storage until an update evicts the
                // entry.
                value = ConfigHelper.createInstance(HomeSettings.class, mInstanceCreator).createDefault();
            }
            // Only non-null values are cached because put would throw on null. For example, stored
            // text "" makes fromJson return null, so this branch returns an uncached default and
            // logs the case, and the next call reads storage again.
            if(value != null){
                mCachedSettings.put("s_study_room_settings", value);
            } else {
                value = ConfigHelper.createInstance(HomeSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_study_room_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public FileManagerSettings fileManagerSettings() {
        // Follows the same cache, storage and default path as studyRoomSettings, keyed by
        // h_s_file_manager_settings and parsed as FileManagerSettings. The key text must equal the
        // one updateSettings writes; otherwise this getter would never find stored data and would
        // serve the default permanently.
        mExposedManager.record("h_s_file_manager_settings");
        boolean isExposed = ExposedManager.isExposed("h_s_file_manager_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = h_s_file_manager_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        FileManagerSettings value;
        if (mCachedSettings.containsKey("h_s_file_manager_settings")) {
            // The cast holds because only this getter puts values under this key, and it always
            // puts a FileManagerSettings.
            value = (FileManagerSettings) mCachedSettings.get("h_s_file_manager_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(FileManagerSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null h_s_file_manager_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("h_s_file_manager_settings")) {
                String json = mStorage.getString("h_s_file_manager_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<FileManagerSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(FileManagerSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(FileManagerSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                // From here on, calls return this same object until updateSettings evicts the key,
                // so callers share one instance and changes made to it are seen by later callers.
                mCachedSettings.put("h_s_file_manager_settings", value);
            } else {
                value = ConfigHelper.createInstance(FileManagerSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = h_s_file_manager_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public TapVideoSettings newUserSettings() {
        // Reads key s_new_user_settings but returns a TapVideoSettings. The key string, not the
        // method or type name, is what links this getter to the value written by updateSettings.
        mExposedManager.record("s_new_user_settings");
        boolean isExposed = ExposedManager.isExposed("s_new_user_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_new_user_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        TapVideoSettings value;
        if (mCachedSettings.containsKey("s_new_user_settings")) {
            value = (TapVideoSettings) mCachedSettings.get("s_new_user_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(TapVideoSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_new_user_settings");
                }
            }
        } else {
            // If mStorage is null the cache still receives a default below, so even a storage-less
            // instance parses nothing and builds each default only once per key.
            if (mStorage != null && mStorage.contains("s_new_user_settings")) {
                String json = mStorage.getString("s_new_user_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<TapVideoSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(TapVideoSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(TapVideoSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_new_user_settings", value);
            } else {
                value = ConfigHelper.createInstance(TapVideoSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_new_user_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public OnlineClassSettings onlineClassSettings() {
        // Same path for key s_online_class_settings, except that every fallback calls create() on
        // the ConfigHelper result rather than createDefault(), as protocolSettings also does.
        mExposedManager.record("s_online_class_settings");
        boolean isExposed = ExposedManager.isExposed("s_online_class_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_online_class_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        OnlineClassSettings value;
        if (mCachedSettings.containsKey("s_online_class_settings")) {
            value = (OnlineClassSettings) mCachedSettings.get("s_online_class_settings");
            if (value == null) {
                // Reached only when an update removed the entry between containsKey and get; the
                // create() result is returned uncached and the race is reported.
                value = ConfigHelper.createInstance(OnlineClassSettings.class, mInstanceCreator).create();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_online_class_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_online_class_settings")) {
                String json = mStorage.getString("s_online_class_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<OnlineClassSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(OnlineClassSettings.class, mInstanceCreator).create();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(OnlineClassSettings.class, mInstanceCreator).create();
            }
            if(value != null){
                mCachedSettings.put("s_online_class_settings", value);
            } else {
                value = ConfigHelper.createInstance(OnlineClassSettings.class, mInstanceCreator).create();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_online_class_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public WhiteListSettings commonBrowserWhiteList() {
        // Key s_common_browser_white_list holds whatever text updateSettings got from optString.
        // When the reply member is a JSON object, that text is the object's serialized form, which
        // this getter then hands to Gson as WhiteListSettings.
        mExposedManager.record("s_common_browser_white_list");
        boolean isExposed = ExposedManager.isExposed("s_common_browser_white_list");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_common_browser_white_list time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        WhiteListSettings value;
        if (mCachedSettings.containsKey("s_common_browser_white_list")) {
            value = (WhiteListSettings) mCachedSettings.get("s_common_browser_white_list");
            if (value == null) {
                value = ConfigHelper.createInstance(WhiteListSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_common_browser_white_list");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_common_browser_white_list")) {
                String json = mStorage.getString("s_common_browser_white_list");
                try {
                    value = GSON.fromJson(json, new TypeToken<WhiteListSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(WhiteListSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(WhiteListSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_common_browser_white_list", value);
            } else {
                value = ConfigHelper.createInstance(WhiteListSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_common_browser_white_list");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public BaseComplianceSettings baseComplianceSettings() {
        // Same path for key s_base_compliance, yielding BaseComplianceSettings. A parse error is
        // both sent to IEnsure together with the stored text and printed as a stack trace.
        mExposedManager.record("s_base_compliance");
        boolean isExposed = ExposedManager.isExposed("s_base_compliance");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_base_compliance time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        BaseComplianceSettings value;
        if (mCachedSettings.containsKey("s_base_compliance")) {
            // No type check precedes the cast; it relies on this key only ever being cached by
            // this method.
            value = (BaseComplianceSettings) mCachedSettings.get("s_base_compliance");
            if (value == null) {
                value = ConfigHelper.createInstance(BaseComplianceSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_base_compliance");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_base_compliance")) {
                String json = mStorage.getString("s_base_compliance");
                try {
                    value = GSON.fromJson(json, new TypeToken<BaseComplianceSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(BaseComplianceSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(BaseComplianceSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_base_compliance", value);
            } else {
                value = ConfigHelper.createInstance(BaseComplianceSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_base_compliance");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public EyesConvertSettings urlSettings() {
        // Key s_url_settings, parsed as EyesConvertSettings. Because the parsed object is cached,
        // a change to the stored string takes effect only after updateSettings evicts this entry.
        mExposedManager.record("s_url_settings");
        boolean isExposed = ExposedManager.isExposed("s_url_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_url_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        EyesConvertSettings value;
        if (mCachedSettings.containsKey("s_url_settings")) {
            value = (EyesConvertSettings) mCachedSettings.get("s_url_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(EyesConvertSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_url_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_url_settings")) {
                String json = mStorage.getString("s_url_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<EyesConvertSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(EyesConvertSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(EyesConvertSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_url_settings", value);
            } else {
                value = ConfigHelper.createInstance(EyesConvertSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_url_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public WebViewOfflineSettings webViewOfflineSettings() {
        // Key s_webview_offline_resource_settings, parsed as WebViewOfflineSettings.
        // updateSettings handles each key independently, so the order in which keys are written
        // there does not affect this getter.
        mExposedManager.record("s_webview_offline_resource_settings");
        boolean isExposed = ExposedManager.isExposed("s_webview_offline_resource_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_webview_offline_resource_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        WebViewOfflineSettings value;
        if (mCachedSettings.containsKey("s_webview_offline_resource_settings")) {
            value = (WebViewOfflineSettings) mCachedSettings.get("s_webview_offline_resource_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(WebViewOfflineSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_webview_offline_resource_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_webview_offline_resource_settings")) {
                String json = mStorage.getString("s_webview_offline_resource_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<WebViewOfflineSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(WebViewOfflineSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(WebViewOfflineSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_webview_offline_resource_settings", value);
            } else {
                value = ConfigHelper.createInstance(WebViewOfflineSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_webview_offline_resource_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public ParentsBindingSettings profileSettings() {
        // Key s_profile_settings, parsed as ParentsBindingSettings, with createDefault() fallbacks
        // on every path that has no parsed value.
        mExposedManager.record("s_profile_settings");
        boolean isExposed = ExposedManager.isExposed("s_profile_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_profile_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        ParentsBindingSettings value;
        if (mCachedSettings.containsKey("s_profile_settings")) {
            value = (ParentsBindingSettings) mCachedSettings.get("s_profile_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(ParentsBindingSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_profile_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_profile_settings")) {
                String json = mStorage.getString("s_profile_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<ParentsBindingSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(ParentsBindingSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(ParentsBindingSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_profile_settings", value);
            } else {
                value = ConfigHelper.createInstance(ParentsBindingSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_profile_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public ProtocolSettings protocolSettings() {
        // Key s_protocol_settings, parsed as ProtocolSettings. Like onlineClassSettings, its
        // fallbacks call create() on the ConfigHelper result.
        mExposedManager.record("s_protocol_settings");
        boolean isExposed = ExposedManager.isExposed("s_protocol_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_protocol_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        ProtocolSettings value;
        if (mCachedSettings.containsKey("s_protocol_settings")) {
            value = (ProtocolSettings) mCachedSettings.get("s_protocol_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(ProtocolSettings.class, mInstanceCreator).create();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_protocol_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_protocol_settings")) {
                String json = mStorage.getString("s_protocol_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<ProtocolSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(ProtocolSettings.class, mInstanceCreator).create();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(ProtocolSettings.class, mInstanceCreator).create();
            }
            if(value != null){
                mCachedSettings.put("s_protocol_settings", value);
            } else {
                value = ConfigHelper.createInstance(ProtocolSettings.class, mInstanceCreator).create();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_protocol_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public PersonalNameCardSettings shareCardSettings() {
        // Key s_share_card_enable, parsed as PersonalNameCardSettings. The report strings name
        // this key, so the log entries from the exposure check and the error paths can be matched
        // to this getter.
        mExposedManager.record("s_share_card_enable");
        boolean isExposed = ExposedManager.isExposed("s_share_card_enable");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_share_card_enable time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        PersonalNameCardSettings value;
        if (mCachedSettings.containsKey("s_share_card_enable")) {
            value = (PersonalNameCardSettings) mCachedSettings.get("s_share_card_enable");
            if (value == null) {
                value = ConfigHelper.createInstance(PersonalNameCardSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_share_card_enable");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_share_card_enable")) {
                String json = mStorage.getString("s_share_card_enable");
                try {
                    value = GSON.fromJson(json, new TypeToken<PersonalNameCardSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(PersonalNameCardSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(PersonalNameCardSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_share_card_enable", value);
            } else {
                value = ConfigHelper.createInstance(PersonalNameCardSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_share_card_enable");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public DictionarySettings dictionarySettings() {
        // Key s_dictionary_settings, parsed as DictionarySettings, with the same caching rules: a
        // parse failure or missing key caches the default, while a null parse result does not.
        mExposedManager.record("s_dictionary_settings");
        boolean isExposed = ExposedManager.isExposed("s_dictionary_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_dictionary_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        DictionarySettings value;
        if (mCachedSettings.containsKey("s_dictionary_settings")) {
            value = (DictionarySettings) mCachedSettings.get("s_dictionary_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(DictionarySettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_dictionary_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_dictionary_settings")) {
                String json = mStorage.getString("s_dictionary_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<DictionarySettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(DictionarySettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(DictionarySettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_dictionary_settings", value);
            } else {
                value = ConfigHelper.createInstance(DictionarySettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_dictionary_settings");
                }
            }
        }
        return value;
    }

    @Override
    @Nullable
    public CropSettings fingerSettings() {
        // Key s_finger_settings, parsed as CropSettings. Key name, cache key and report strings
        // must all use the same text for eviction in updateSettings to reach this entry.
        mExposedManager.record("s_finger_settings");
        boolean isExposed = ExposedManager.isExposed("s_finger_settings");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_finger_settings time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        CropSettings value;
        if (mCachedSettings.containsKey("s_finger_settings")) {
            value = (CropSettings) mCachedSettings.get("s_finger_settings");
            if (value == null) {
                value = ConfigHelper.createInstance(CropSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_finger_settings");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_finger_settings")) {
                String json = mStorage.getString("s_finger_settings");
                try {
                    value = GSON.fromJson(json, new TypeToken<CropSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(CropSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(CropSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_finger_settings", value);
            } else {
                value = ConfigHelper.createInstance(CropSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_finger_settings");
                }
            }
        }
        return value;
    }

    /**
     * No key of the settings reply carries it (updateSettings stores none), so its default.
     */
    @Override
    public UploadSettings uploadSettings() {
        // Each call builds a new UploadSettings and returns its create() result. Nothing is
        // recorded with ExposedManager, read from storage or cached, so two calls may return
        // different objects.
        return new UploadSettings().create();
    }

    @Override
    public int newUserPopupDialogSettings() {
        // The value is a primitive, so there is no cache. Each call reads dialog_type straight
        // from storage, which is why updateSettings writes this key with putInt and evicts nothing
        // for it.
        mExposedManager.record("dialog_type");
        boolean isExposed = ExposedManager.isExposed("dialog_type");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = dialog_type time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        int result;
        // For example, a reply containing {"dialog_type": 2} is stored by putInt and returned here
        // as 2. Without storage or the key, the value comes from the ZeroIntegerHolder default
        // through intValue().
        if (mStorage != null && mStorage.contains("dialog_type")) {
            result = mStorage.getInt("dialog_type");
        } else {
            result = ConfigHelper.createInstance(ZeroIntegerHolder.class, mInstanceCreator)
                           .createDefault()
                           .intValue();
        }
        return result;
    }

    @Override
    @Nullable
    public WxShareAppIdSettings wxShareAppIdSettings() {
        // Key s_wechat_setting, parsed as WxShareAppIdSettings, following the same cache, storage
        // and default order as the other object getters.
        mExposedManager.record("s_wechat_setting");
        boolean isExposed = ExposedManager.isExposed("s_wechat_setting");
        if (isExposed && iEnsure != null) {
            iEnsure.reportLogException(new Throwable(), "get settings key = s_wechat_setting time = " + ExposedManager.currentTime() +" thread name = " + Thread.currentThread().getName());
        }
        WxShareAppIdSettings value;
        if (mCachedSettings.containsKey("s_wechat_setting")) {
            value = (WxShareAppIdSettings) mCachedSettings.get("s_wechat_setting");
            if (value == null) {
                value = ConfigHelper.createInstance(WxShareAppIdSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null s_wechat_setting");
                }
            }
        } else {
            if (mStorage != null && mStorage.contains("s_wechat_setting")) {
                String json = mStorage.getString("s_wechat_setting");
                try {
                    value = GSON.fromJson(json, new TypeToken<WxShareAppIdSettings>(){}.getType());
                } catch (Exception e) {
                    value = ConfigHelper.createInstance(WxShareAppIdSettings.class, mInstanceCreator).createDefault();
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "gson from json error" + json );
                    }
                    e.printStackTrace();
                }
            } else  {
                value = ConfigHelper.createInstance(WxShareAppIdSettings.class, mInstanceCreator).createDefault();
            }
            if(value != null){
                mCachedSettings.put("s_wechat_setting", value);
            } else {
                value = ConfigHelper.createInstance(WxShareAppIdSettings.class, mInstanceCreator).createDefault();
                if (iEnsure != null) {
                    iEnsure.ensureNotReachHere("value == null key = s_wechat_setting");
                }
            }
        }
        return value;
    }

    /**
     * Every versionStore call below uses one key: the h_s_settings storage key joined with this
     * interface's class name. data may be null, in which case the method may fetch a source
     * itself.
     */
    public void updateSettings(SettingsSource data) {
        SettingsVersionStore versionStore = SettingsVersionStore.getInstance(AppContext.getContext());
        // Without given data, fetch it depending on the locally stored version state.
        if (data == null) {
            // A stored version other than VERSION triggers a fetch of a source from the provider.
            // Recording VERSION afterwards sends later null-data calls to the else branch.
            if (VERSION != versionStore.getVersion("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings")) {
                data = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("");
                try {
                    // With exposure on, VERSION is recorded only when a source was obtained, so an
                    // empty fetch is retried on the next call. With exposure off, it is recorded
                    // whether or not data arrived.
                    if (mExposedManager.isExposed()) {
                        if (data != null) {
                            versionStore.putVersion("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings", VERSION);
                        }
                    } else {
                        versionStore.putVersion("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings", VERSION);
                    }
                } catch (Throwable t) {
                    // If the exposure check throws, the version is still recorded when data
                    // arrived, and the failure goes to IEnsure rather than to the caller.
                    if (data != null) {
                        versionStore.putVersion("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error");
                    }
                }
            } else {
                // Versions agree. A source is fetched when versionStore.matches reports true for
                // this key with an empty argument. Otherwise, a fetch happens only when exposure
                // is on and the key is not marked.
                if (versionStore.matches("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings", "")) {
                    data = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("");
                } else {
                    try {
                        if (data == null && mExposedManager.isExposed()
                         && !versionStore.isMarked("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings")) {
                            data = SettingsSourceProvider.getInstance(AppContext.getContext()).getSource("");
                            // clearMark runs only after getSource returns, whether or not it
                            // produced data. If getSource throws, the mark stays and the error is
                            // reported.
                            versionStore.clearMark("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings");
                        }
                    } catch (Throwable t) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettingsStatic error");
                        }
                    }
                }
            }
        }
        // Whether passed in or fetched, a source is applied only when storage exists. Otherwise
        // neither storage nor the version store's reply data changes.
        if (data != null && mStorage != null) {
            JSONObject json = data.getJsonObject();
            if (json != null) {
                // Each known key is copied only when present. A reply that omits a key leaves that
                // key's stored text and cached object as they were, while a present key overwrites
                // storage and evicts the cache. For example, a reply holding only s_url_settings
                // changes urlSettings() alone.
                if (json.has("s_study_room_settings")) {
                    // optString turns a nested object or array member into its JSON text, which is
                    // the form the getters later parse with Gson.
                    mStorage.putString("s_study_room_settings", json.optString("s_study_room_settings"));
                    // The eviction must accompany the write, because getters read storage only on
                    // a cache miss. Without it, urlSettings and the rest would keep returning the
                    // previously parsed object.
                    mCachedSettings.remove("s_study_room_settings");
                }
                if (json.has("h_s_file_manager_settings")) {
                    mStorage.putString("h_s_file_manager_settings", json.optString("h_s_file_manager_settings"));
                    mCachedSettings.remove("h_s_file_manager_settings");
                }
                if (json.has("s_webview_offline_resource_settings"))  {
                    mStorage.putString("s_webview_offline_resource_settings", json.optString("s_webview_offline_resource_settings"));
                    mCachedSettings.remove("s_webview_offline_resource_settings");
                }
                if (json.has("s_new_user_settings"))  {
                    mStorage.putString("s_new_user_settings", json.optString("s_new_user_settings"));
                    mCachedSettings.remove("s_new_user_settings");
                }
                if (json.has("s_common_browser_white_list"))  {
                    mStorage.putString("s_common_browser_white_list", json.optString("s_common_browser_white_list"));
                    mCachedSettings.remove("s_common_browser_white_list");
                }
                if (json.has("s_online_class_settings"))  {
                    mStorage.putString("s_online_class_settings", json.optString("s_online_class_settings"));
                    mCachedSettings.remove("s_online_class_settings");
                }
                if (json.has("s_base_compliance"))  {
                    mStorage.putString("s_base_compliance", json.optString("s_base_compliance"));
                    mCachedSettings.remove("s_base_compliance");
                }
                if (json.has("s_url_settings"))  {
                    mStorage.putString("s_url_settings", json.optString("s_url_settings"));
                    mCachedSettings.remove("s_url_settings");
                }
                if (json.has("s_dictionary_settings"))  {
                    mStorage.putString("s_dictionary_settings", json.optString("s_dictionary_settings"));
                    mCachedSettings.remove("s_dictionary_settings");
                }
                if (json.has("dialog_type"))  {
                    // optInt yields 0 when the member cannot be read as a number, so such a reply
                    // stores 0 rather than leaving the old value.
                    mStorage.putInt("dialog_type", json.optInt("dialog_type"));
                }
                if (json.has("s_protocol_settings"))  {
                    mStorage.putString("s_protocol_settings", json.optString("s_protocol_settings"));
                    mCachedSettings.remove("s_protocol_settings");
                }
                if (json.has("s_profile_settings"))  {
                    mStorage.putString("s_profile_settings", json.optString("s_profile_settings"));
                    mCachedSettings.remove("s_profile_settings");
                }
                if (json.has("s_finger_settings"))  {
                    mStorage.putString("s_finger_settings", json.optString("s_finger_settings"));
                    mCachedSettings.remove("s_finger_settings");
                }
                if (json.has("s_share_card_enable"))  {
                    mStorage.putString("s_share_card_enable", json.optString("s_share_card_enable"));
                    mCachedSettings.remove("s_share_card_enable");
                }
                if (json.has("s_wechat_setting"))  {
                    mStorage.putString("s_wechat_setting", json.optString("s_wechat_setting"));
                    mCachedSettings.remove("s_wechat_setting");
                }
            }
            // apply runs even when the response carried no JSON object. The version store then records
            // the reply text, which the fetch decision (versionStore.matches) compares with the latest.
            mStorage.apply();
            versionStore.putData("h_s_settings_com.fenrozo.commonbusiness.settings.IAppSettings", data.getRawText());
        }
    }
}
