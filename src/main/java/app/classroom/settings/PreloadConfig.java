/*
 * Holds the courseware preload, render and polling settings and parses them itself: parse reads a
 * JSON string into this instance and returns it. Most switches arrive as integers and are stored
 * as value == 1, while timeouts and intervals are copied as numbers. Every field initializer
 * equals the fallback parse uses for its key, so a JSON object with none of the keys leaves the
 * same state as a new instance. parseInterceptRule reads the lego_intercept_file_prefix string
 * with the shared Gson into a KeynoteGeckoConfig.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.screenshot.GsonHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreloadConfig implements app.settings3.api.adapter.ValueParser<PreloadConfig> {
    /**
     * Off by default, matching the cocos_compressed fallback of 0; unlike legoCompressed, it needs
     * an explicit 1 to turn on.
     */
    public boolean cocosCompressed;
    @Nullable
    public KeynoteGeckoConfig interceptRule;
    public boolean androidImageSizeCheck;
    public boolean autoReloadSwitch;

    public boolean legoCompressed = true;
    public boolean useAndroidPdf = true;
    /**
     * legoRenderTimeout and cocosRenderTimeout take lego_render_time_out and cocos_render_time_out
     * unchanged, including zero or negative values.
     */
    public int legoRenderTimeout = 10;
    public int cocosRenderTimeout = 30;
    public boolean diskCacheCleaner = true;
    public boolean geckoSwitch = true;
    public boolean cocosOptimize = true;
    public boolean webviewResourcePreload = true;
    public boolean blankPageDetect = true;
    public boolean coursewarePbCache = true;
    public boolean hybridMonitorEnabled = true;
    public boolean cocosPreloadInClass = true;
    public long cocosPreloadTime = 300000L;
    /** Milliseconds between the lego and the cocos quiz controllers' group status polls. */
    public long legoPollIntervalMs = 5000L;
    /**
     * Read separately from cocos_poll_interval, so the two poll intervals can differ; both fall
     * back to 5000.
     */
    public long cocosPollIntervalMs = 5000L;

    static {
        new PreloadConfigCompanion(null);
    }

    /**
     * Accessors for the two poll intervals; each returns the value the last parse stored, or 5000
     * before any parse.
     */
    public final long legoPollInterval() {
        return this.legoPollIntervalMs;
    }

    public final long cocosPollInterval() {
        return this.cocosPollIntervalMs;
    }

    public final boolean getAutoReloadSwitch() {
        return this.autoReloadSwitch;
    }

    public final boolean getCocosOptimize() {
        return this.cocosOptimize;
    }

    public final boolean getCocosPreloadInClass() {
        return this.cocosPreloadInClass;
    }

    public final long getCocosPreloadTime() {
        return this.cocosPreloadTime;
    }

    public final int getCocosRenderTimeout() {
        return this.cocosRenderTimeout;
    }

    public final boolean getAndroidImageSizeCheck() {
        return this.androidImageSizeCheck;
    }

    public final boolean getBlankPageDetect() {
        return this.blankPageDetect;
    }

    public final boolean getCoursewarePbCache() {
        return this.coursewarePbCache;
    }

    public final boolean getDiskCacheCleaner() {
        return this.diskCacheCleaner;
    }

    public final boolean getWebviewResourcePreload() {
        return this.webviewResourcePreload;
    }

    @Nullable
    public final KeynoteGeckoConfig getInterceptRule() {
        return this.interceptRule;
    }

    public final boolean getHybridMonitorEnabled() {
        return this.hybridMonitorEnabled;
    }

    public final int getLegoRenderTimeout() {
        return this.legoRenderTimeout;
    }

    public final boolean getUseAndroidPdf() {
        return this.useAndroidPdf;
    }

    public final boolean getGeckoSwitch() {
        return this.geckoSwitch;
    }

    public final boolean getCocosCompressed() {
        return this.cocosCompressed;
    }

    public final boolean getLegoCompressed() {
        return this.legoCompressed;
    }

    /**
     * Requires a non-null string, since length() is called first; parse meets this by substituting
     * an empty string. Empty input returns null without touching Gson, and any failure while Gson
     * reads the text is swallowed, so the result is null then too.
     */
    public final KeynoteGeckoConfig parseInterceptRule(String str) {
        if (str.length() == 0) {
            return null;
        }
        KeynoteGeckoConfig keynoteGeckoConfig = null;
        try {
            keynoteGeckoConfig = GsonHolder.INSTANCE.getGson().fromJson(str, KeynoteGeckoConfig.class);
        } catch (Throwable ignored) {
        }
        return keynoteGeckoConfig;
    }

    /**
     * Each call with a JSON object overwrites every stored field, so values from an earlier parse
     * never carry over. Keys missing now reset to their fallbacks.
     */
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public PreloadConfig parse(@Nullable String str) {
        // A null value leaves all fields untouched. Only the JSONObject constructor throws
        // JSONException, so a bad or empty body leaves them untouched too.
        if (str == null) {
            return this;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            // Starts false and turns true only when cocos_preload_in_class is exactly 1, the same
            // rule the == 1 comparisons apply elsewhere.
            boolean preloadInClass = false;
            // Flags are int-coded: lego_compressed of 1, or missing, gives true, while 0 or 2
            // gives false.
            this.legoCompressed = jSONObject.optInt("lego_compressed", 1) == 1;
            this.cocosCompressed = jSONObject.optInt("cocos_compressed", 0) == 1;
            this.useAndroidPdf = jSONObject.optInt("use_android_pdf", 1) == 1;
            this.legoRenderTimeout = jSONObject.optInt("lego_render_time_out", 10);
            this.cocosRenderTimeout = jSONObject.optInt("cocos_render_time_out", 30);
            this.diskCacheCleaner = jSONObject.optInt("enable_diskcache_cleaner", 1) == 1;
            jSONObject.optInt("enable_new_quiz_cache", 1);
            this.geckoSwitch = jSONObject.optInt("gecko_switch", 1) == 1;
            jSONObject.optInt("android_bitmap_sample", 1);
            String optString = jSONObject.optString("lego_intercept_file_prefix");
            String interceptPrefix;
            // Falls back to an empty string so parseInterceptRule always gets a non-null argument;
            // a missing key therefore clears interceptRule to null.
            if (optString == null || (interceptPrefix = optString.toString()) == null) {
                interceptPrefix = "";
            }
            this.interceptRule = parseInterceptRule(interceptPrefix);
            this.cocosOptimize = jSONObject.optInt("cocos_optimize", 1) == 1;
            this.webviewResourcePreload = jSONObject.optInt("webview_resource_preload", 1) == 1;
            this.blankPageDetect = jSONObject.optInt("enable_blank_page_detect", 1) == 1;
            this.coursewarePbCache = jSONObject.optInt("enable_courseware_pb_cache", 1) == 1;
            jSONObject.optInt("first_preload_only_full_pdf", 1);
            jSONObject.optInt("enable_image_first", 0);
            jSONObject.optInt("preload_courseware_image_count", -1);
            // Like cocos_compressed and auto_reload_switch, this key falls back to 0, so the flag
            // stays off unless the JSON sends exactly 1.
            this.androidImageSizeCheck = jSONObject.optInt("enable_android_image_download_size_check", 0) == 1;
            jSONObject.optInt("enable_courseware_pipeline", 0);
            jSONObject.optInt("enable_custom_downloader", 1);
            jSONObject.optLong("preload_courseware_interval", 180000L);
            this.autoReloadSwitch = jSONObject.optInt("auto_reload_switch", 0) == 1;
            this.hybridMonitorEnabled = jSONObject.optInt("hybrid_webview_monitor_enable", 1) == 1;
            if (jSONObject.optInt("cocos_preload_in_class", 1) == 1) {
                preloadInClass = true;
            }
            this.cocosPreloadInClass = preloadInClass;
            // Copied as a long without conversion; the fallback 300000 equals the field's initial
            // value.
            this.cocosPreloadTime = jSONObject.optLong("cocos_preload_time", 300000L);
            this.legoPollIntervalMs = jSONObject.optLong("lego_poll_interval", 5000L);
            this.cocosPollIntervalMs = jSONObject.optLong("cocos_poll_interval", 5000L);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public static final class PreloadConfigCompanion {
        public PreloadConfigCompanion() {
        }

        public /* synthetic */ PreloadConfigCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
