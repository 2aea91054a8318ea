/*
 * Fetches user-profile feature data from a remote service for each package, caches the packed
 * response on disk, and keeps the parsed profiles in memory by name. initNative loads the native
 * library, then loads the cache and restores per-package update times; until it succeeds,
 * updateSinglePackage does nothing. updateSinglePackage throttles requests per package, and
 * fetchProfile posts the response bytes as a ProfileBytesTask. dispatchUpdate then either stores
 * and reloads those bytes (normal) or applies them directly (debug). All shared state is static:
 * profiles, version, update times and the preferences handle.
 */
package app.profile.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.velrinia.userprofile.UserProfileService;
import com.bytedance.security.Sword.Sword;
import com.sdk.http.client.ConverterFactory;
import com.sdk.http.config.RequestTimeouts;
import com.sdk.rest.Call;
import com.sdk.rest.Response2;
import com.sdk.rest.Retrofit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common3.AppContext;
import app.download.MonitorReporter;
import app.log.Logger2;
import app.share.data.ShareDataManager;
import app.storage2.PreferenceUtils;
import app.thread.HandlerRegistry;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import k.i.u0.d0.e;
import k.i.u0.d0.g_2;
import lib.core.callback.LogCallback;

public final class UserProfileUpdater {
    public static final UserProfileUpdater updater = new UserProfileUpdater();

    /**
     * Current profiles by name. A normal update clears the map before refilling it; a debug update
     * only adds or replaces entries.
     */
    public static final Map<String, UserProfile> profiles = new ConcurrentHashMap();

    /**
     * Holds keys recorded during this process only and is never restored, so needsUpdate is true
     * on each key's first call after start.
     */
    public static final Set<String> updatedPackages = new LinkedHashSet();

    /**
     * Last update time in milliseconds per key, mirrored to preferences as JSON under update_time.
     */
    public static final Map<String, Long> updateTimes = new LinkedHashMap();

    /**
     * Set by initNative; volatile so that updateSinglePackage on other threads sees the outcome of
     * the load.
     */
    public static volatile boolean nativeLoaded = false;

    /**
     * Null when no application context existed at class initialization; update times are then
     * neither saved nor restored.
     */
    @Nullable
    public static final SharedPreferences prefs;

    /**
     * The flag is raised before loading and lowered again on failure. In that case the error is
     * logged and reported, and neither the cache nor the update times are loaded.
     */
    public final void initNative(@NotNull LogCallback report) {
        Intrinsics.checkParameterIsNotNull(report, "report");
        nativeLoaded = true;
        try {
            System.loadLibrary("bdsword");
        } catch (Throwable e) {
            nativeLoaded = false;
            Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
            report.log(e.toString());
            return;
        }

        // The cache is applied as a normal update, so its version becomes the baseline that later
        // normal requests send.
        this.loadCache();
        this.restoreUpdateTimes();
    }

    public final void updateSinglePackage(@NotNull JSONObject singlePkgInfo, int updateType) throws JSONException {
        Intrinsics.checkParameterIsNotNull(singlePkgInfo, "singlePkgInfo");
        if (!nativeLoaded) {
            return;
        }

        // The key is the package JSON's serialized text, so packages are told apart by that exact
        // string.
        String key = singlePkgInfo.toString();
        Intrinsics.checkNotNullExpressionValue(key, "singlePkgInfo.toString()");
        synchronized(this) {
            // The time is recorded before fetching, so a failed fetch still blocks another attempt
            // for twelve hours. Off the main thread the fetch runs inline and holds this lock
            // until the network call ends; on the main thread it goes to HandlerRegistry.execute
            // instead.
            if (updater.needsUpdate(key)) {
                updater.recordUpdateTime(key);
                if (!HandlerRegistry.INSTANCE.isMainThread()) {
                    updater.fetchProfile(singlePkgInfo, updateType);
                } else {
                    HandlerRegistry.INSTANCE.execute((Runnable)(new ProfileJsonTask(key, singlePkgInfo, updateType)));
                }
            }

            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Version of the last applied normal update; it stays 0 until one is applied and is sent with
     * normal requests.
     */
    public static long version;

    /**
     * Replaces the cache file. The old file is deleted first, so null bytes leave no file at all,
     * and missing parent directories are created.
     */
    public final void saveCache(byte[] bytes) {
        try {
            String path = this.getCacheFilePath();
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }

                if (bytes != null) {
                    if (!file.exists()) {
                        File parent = file.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }

                        file.createNewFile();
                    }

                    try {
                        FilesKt.writeBytes(file, bytes);
                    } catch (Exception e) {
                        Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
                    }
                }
            }
        } catch (Throwable t) {
            // Other failures, such as one from createNewFile, propagate unchecked.
            throw sneakyThrow(t);
        }
    }

    public final void loadCache() {
        // A missing cache file or a failed unpack leaves the current profiles untouched.
        byte[] unpacked = this.unpackData(this.readCache());
        if (unpacked != null) {
            this.applyProfileJson(new String(unpacked, Charsets.UTF_8), 0);
        }
    }

    public final void recordUpdateTime(String key) throws JSONException {
        synchronized(this) {
            // The whole map is rewritten to preferences on every call, and apply commits it
            // asynchronously.
            updatedPackages.add(key);
            updateTimes.put(key, System.currentTimeMillis());
            JSONObject json = new JSONObject();

            for (Map.Entry<String, Long> entry : updateTimes.entrySet()) {
                json.put(entry.getKey(), entry.getValue().longValue());
            }

            SharedPreferences prefs = UserProfileUpdater.prefs;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor putEditor = editor.putString("update_time", json.toString());
                    if (putEditor != null) {
                        putEditor.apply();
                        Unit apply = Unit.INSTANCE;
                    }
                }
            }
        }
    }

    // A package is fetched again once twelve hours have passed since its last update.
    public final boolean needsUpdate(String key) {
        // Because updatedPackages is checked first, a key whose time was restored from preferences
        // still counts as stale until it is recorded again in this process.
        Long time = updateTimes.get(key);
        return
                !updatedPackages.contains(key)
                        || time == null
                        || System.currentTimeMillis() - time > 43200000L;
    }

    /**
     * Returns null when there is no context or no cache file.
     */
    public final byte[] readCache() {
        String path = this.getCacheFilePath();
        byte[] bytes = null;
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                bytes = FilesKt.readBytes(file);
            }
        }
        return bytes;
    }

    /**
     * Debug payloads are applied with update type 1 and never written to the cache file.
     */
    public final void applyDebugData(byte[] bytes) {
        byte[] unpacked = this.unpackData(bytes);
        if (unpacked != null) {
            String json = new String(unpacked, Charsets.UTF_8);
            updater.applyProfileJson(json, 1);
        }
    }

    /**
     * Runs the network call synchronously on the calling thread; only the handling of the result
     * is posted through HandlerRegistry.
     */
    public final void fetchProfile(JSONObject pkgInfo, int updateType) {
        Map<String, String> shareMap = ShareDataManager.instance.getShareMap();
        JSONObject requestInfo = new JSONObject();

        // Every shared key-value pair becomes a top-level request field, and a pair that fails to
        // insert is logged and skipped.
        for (Map.Entry<String, String> entry : shareMap.entrySet()) {
            try {
                requestInfo.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
            }
        }

        try {
            // Debug requests send version 0 and normal ones send the current version. A share-map
            // field with the same name as either field set here is overwritten.
            requestInfo.put("user_profile_version", updateType == 0 ? version : 0L);
            requestInfo.put("package", pkgInfo);
        } catch (JSONException e) {
            Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
        }

        String requestString = requestInfo.toString();
        Intrinsics.checkNotNullExpressionValue(requestString, "requestInfo.toString()");
        String url;
        // Type 0 selects the normal endpoint; every other value selects the debug endpoint and is
        // reported as debug.
        if (updateType == 0) url = "https://profile.example/api/v1/feature/fetch";
        else url = "https://profile-debug.example/api/v1/feature/fetch/debug";

        Logger2.Logger2.debug("UFM", "request user profile, updateType is " + updateType + " request string is " + requestString);

        Retrofit apiClient = new Retrofit.Builder().baseUrl(url).addConverterFactory(new ConverterFactory()).build();

        // Connect, read and write timeouts are 15000 ms each, that is 15 seconds, with retry
        // enabled.
        RequestTimeouts reqOpt = new RequestTimeouts();
        reqOpt.connectTimeout = 15000L;
        reqOpt.readTimeout = 15000L;
        reqOpt.writeTimeout = 15000L;
        reqOpt.retryEnabled = true;

        e body = new e("application/json; charset=utf-8", requestString.getBytes(Charsets.UTF_8));

        Call<g_2> call = apiClient.create(UserProfileService.class).updateUserProfile(
                        url,
                        body,
                        reqOpt);

        String updateTypeName;
        if (updateType == 0) updateTypeName = "update_type_normal"; else updateTypeName = "update_type_debug";
        try {
            Response2<g_2> response = call.execute();
            Intrinsics.checkNotNullExpressionValue(response, "rawResponse");
            // A non-success response reports its HTTP code and error text, then returns without
            // touching profiles.
            if (!response.isSuccessful()) {
                byte[] errorBytes;
                try (InputStream errorStream = response.errorBody().b()) {
                    Intrinsics.checkNotNullExpressionValue(errorStream, "rawResponse.errorBody().`in`()");
                    errorBytes = ByteStreamsKt.readBytes(errorStream);
                }
                String errorMessage = new String(errorBytes, Charsets.UTF_8);
                int code = response.code();
                MonitorReporter.INSTANCE.reportNetworkError(null, "module_user_profile", updateTypeName, requestString, code, errorMessage,null);
                return;
            }

            byte[] responseBytes;
            try (InputStream bodyStream = response.body().b()) {
                Intrinsics.checkNotNullExpressionValue(bodyStream, "rawResponse.body().`in`()");
                responseBytes = ByteStreamsKt.readBytes(bodyStream);
            }
            // The response bytes are still packed; dispatchUpdate unpacks them when the task runs.
            HandlerRegistry.INSTANCE.execute((Runnable)(new ProfileBytesTask(responseBytes, updateType)));
        } catch (Exception ex) {
            Logger2.logException(Logger2.Logger2, ex, null, null, 6, null);
            MonitorReporter.INSTANCE.reportNetworkError(
                            null,
                            "module_user_profile",
                            updateTypeName,
                            requestString,
                            1099,
                            ex.getMessage(),
                            "See exception message!"
            );
        }
    }

    /**
     * Returns null without an application context. Otherwise it builds a fixed file name under the
     * directory given by the share key, which throws if no share source has been set.
     */
    @Nullable
    public final String getCacheFilePath() {
        Context context = AppContext.getContext();
        String path;
        if (context != null) {
            path = ShareDataManager.instance.getShareKey() + File.separator + "CD4C730DAD4D90058D71CB117887A6ED.dat";
        } else {
            path = null;
        }

        return path;
    }

    /**
     * Null bytes are ignored. A normal update is saved first and then reloaded from disk, so
     * memory is filled from what was stored. Unknown types are only logged.
     */
    public final void dispatchUpdate(byte[] bytes, int updateType) {
        if (bytes != null) {
            switch(updateType) {
                case 0:
                    updater.saveCache(bytes);
                    updater.loadCache();
                    break;
                case 1:
                    updater.applyDebugData(bytes);
                    break;
                default:
                    Logger2.Logger2.warn("UFM", "Unsupported update type " + updateType);
            }
        }
    }

    /**
     * Merges stored times into updateTimes without touching updatedPackages. A value that fails to
     * parse is logged and stops the merge at that point.
     */
    public final void restoreUpdateTimes() {
        SharedPreferences prefs = UserProfileUpdater.prefs;
        if (prefs != null) {
            String dataString = prefs.getString("update_time", "");
            if (dataString != null) {
                String data = dataString;
                try {
                    JSONObject j = new JSONObject(data);
                    Iterator it = j.keys();
                    Intrinsics.checkNotNullExpressionValue(it, "j.keys()");
                    while(it.hasNext()) {
                        String key = (String)it.next();
                        Map<String, Long> times = updateTimes;
                        times.put(key, j.getLong(key));
                    }

                } catch (JSONException e) {
                    Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
                }
            }
        }
    }

    /**
     * Logs the full payload at debug level before parsing it.
     */
    public final void applyProfileJson(String profileJson, int updateType) {
        Logger2.Logger2.debug("UFM", "updateProfileFromString, " + profileJson + ", updateType is " + updateType);
        synchronized(this) {
            try {
                JSONObject json = new JSONObject(profileJson);
                long newVersion = json.optLong("version");
                // A normal update with the same version is skipped entirely. Any different
                // version, higher or lower, replaces the stored one and clears all profiles: with
                // 5 stored, payload 5 aborts, while payload 4 or 6 reloads. A payload without a
                // version reads as 0.
                if (updateType == 0) {
                    if (newVersion == version) {
                        Logger2.Logger2.debug("UFM", "version == mVersion, abort this update");
                        return;
                    }

                    version = newVersion;
                    profiles.clear();
                }

                // Entries are keyed by name, so a later entry with a repeated name wins; entries
                // the parser rejects are skipped.
                JSONArray updates = json.optJSONArray("update");
                if (updates != null) {
                    int i = 0;
                    for(int count = updates.length(); i < count; ++i) {
                        UserProfile.UserProfileParser parser = UserProfile.factory;
                        JSONObject item = updates.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(item, "updates.getJSONObject(i)");
                        UserProfile parsed = parser.parse(item);
                        if (parsed != null) {
                            UserProfile profile = parsed;
                            profiles.put(profile.getName(), profile);
                        }
                    }

                    Unit apply = Unit.INSTANCE;
                }

            } catch (JSONException e) {
                Logger2.logException(Logger2.Logger2, e, null, null, 6, null);
            }

        }
    }

    // Unpacks the protected payload and then inflates the gzip data inside it.
    @Nullable
    public final byte[] unpackData(byte[] bytes) {
        // A null input yields null, and a null from Sword.clientUnpacked is logged and yields
        // null. A gzip or read failure propagates unchecked to callers such as loadCache.
        try {
            if (bytes != null) {
                byte[] clientUnpacked = Sword.clientUnpacked(bytes, bytes.length);
                if (clientUnpacked == null) {
                    Logger2.Logger2.warn("UFM", "Sword.clientUnpacked failed!");
                    return null;
                }
                InputStream gzipStream = new GZIPInputStream((InputStream)(new ByteArrayInputStream(clientUnpacked)));
                return ByteStreamsKt.readBytes(gzipStream);
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable escapes unchanged; the
        // return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    static {
        // Runs once at class load and opens a private preferences file named after this class.
        Context context = AppContext.getContext();
        prefs = context != null ? PreferenceUtils.getSharedPreferences(context, UserProfileUpdater.class.getName(), Context.MODE_PRIVATE) : null;
    }
}
