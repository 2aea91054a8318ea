/*
 * Routes WebView requests to lego offline packages. interceptRequest checks updater readiness and
 * CacheSwitch, then picks a handler/cache pair by LegoVersion. interceptWithCache asks the falconx
 * WebResourceHandler for a response, logging and reporting hits and reporting misses on watched
 * URLs. Each pair is built once by createCache from the classroom Gecko config and kept in a
 * static field. getCacheDir gives the one directory shared with GeckoInitializer and
 * ResLoaderFactory.
 */
package app.gecko;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import classroom.config.ClassroomConfig;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import sdk.common.storage.ExternalStorage;
import sdk.falconx.WebCacheConfig;
import sdk.falconx.WebResourceHandler;
import sdk.falconx.loader.GeckoResLoader;

/**
 * 针对webview资源走离线包加载的方案。
 * <p>
 * 按离线包类型缓存各自的拦截器。
 */
public final class SchemeHandler {

    public static final SchemeHandler instance = new SchemeHandler();

    // lego v1 离线包
    public static Pair<? extends WebResourceHandler, ? extends WebResourceCache> lego1Cache = null;
    // lego v2 离线包
    public static Pair<? extends WebResourceHandler, ? extends WebResourceCache> lego2Cache = null;

    public void warmUp(@NotNull ClassroomConfig config) {
        if (!CacheSwitch.isEnabled()) {
            return;
        }

        // Only the construction happens here; the loader is not kept, and nothing runs when
        // CacheSwitch is off.
        new GeckoResLoader(config.getAppContext(), config.getGeckoConfig().getBucket(), new File(this.getCacheDir()));
    }

    public Pair<WebResourceHandler, WebResourceCache> createCache(LegoVersion cacheType) {
        WebResourceCache legoCache = null;
        switch (cacheType) {
            case Lego1: {
                legoCache = new LegoV1Cache();
                break;
            }
            case Lego2: {
                legoCache = new LegoV2Cache();
                break;
            }
            default:
                // NoCache gets no pair; the lazy getters only pass Lego1 or Lego2.
                return null;
        }
        ClassroomConfig classroomConfig = ClassroomConfig.Companion.getInstance();
        WebCacheConfig.Builder builder = new WebCacheConfig.Builder(classroomConfig.getAppContext());
        builder.setAccessKey(classroomConfig.getGeckoConfig().getAccessKey());
        builder.setBucket(classroomConfig.getGeckoConfig().getBucket());
        builder.setRegion(classroomConfig.getGeckoConfig().getRegion());
        // Patterns are taken once here, so the handler keeps the creation-time patterns even if
        // settings change later.
        builder.setUrlPatterns(legoCache.getUrlPatterns());
        builder.setCacheUri(CollectionsKt.listOf(Uri.parse(this.getCacheDir())));
        builder.setDeviceId(classroomConfig.getAppProperty().getDeviceIdProvider().invoke());
        // The cache's interceptor, which serves the entry HTML for URLs containing its host, is
        // the only one registered.
        builder.setInterceptor(CollectionsKt.listOf(legoCache.getInterceptor()));
        builder.setVerbose(false);
        builder.setLogListener(WebLogForwarder.instance);
        WebCacheConfig webCacheConfig = builder.build();
        return new Pair<>(new WebResourceHandler(webCacheConfig), legoCache);
    }

    @NotNull
    public String getCacheDir() {
        // Uses <external root>/Android/data/<package>/web_offline when ExternalStorage reports it
        // is available, else web_offline under the app's internal files directory. The choice is
        // made on every call.
        Context context = ClassroomConfig.Companion.getInstance().getAppContext();
        String cacheDirPath;
        if (ExternalStorage.isAvailable()) {
            File externalDir = Environment.getExternalStorageDirectory();
            cacheDirPath = externalDir.getPath() + "/Android/data/" + context.getPackageName() + File.separator + "web_offline";
        } else {
            cacheDirPath = (new File(context.getFilesDir(), "web_offline")).getAbsolutePath();
        }

        return cacheDirPath;
    }

    @Nullable
    public WebResourceResponse interceptRequest(@NotNull LegoVersion type, @NotNull LegoScene scene, @Nullable WebView view, @Nullable String url) {
        // Updater readiness is checked before the switch, and either failing returns null without
        // building a cache.
        if (!GeckoUpdater.INSTANCE.checkReady()) {
            return null;
        }
        if (!CacheSwitch.isEnabled()) {
            return null;
        }
        // Builds the pair on first use for Lego1 or Lego2; NoCache gives null.
        Pair<WebResourceHandler, WebResourceCache> cache = getCacheFor(type);
        if (cache == null) {
            return null;
        }
        return this.interceptWithCache(cache, scene, view, url);
    }

    public WebResourceResponse interceptWithCache(Pair<? extends WebResourceHandler, ? extends WebResourceCache> cache, LegoScene scene, WebView webview, String url) {

        // Proceeds only with a non-null WebView and a non-empty URL; otherwise returns null.
        if (webview != null && (url == null || url.length() == 0 ? true : false) == false) {
            WebResourceHandler handler = cache.getFirst();
            WebResourceCache webResourceCache = cache.getSecond();
            WebResourceResponse response = handler.handle(webview, url);
            if (response != null) {
                Bundle params = new Bundle();
                params.putString("url", url);
                params.putString("scene", scene.toString());
                GeckoLogger.instance.info("interceptRequest result success", params);
                // 拦截命中
                GeckoReporter.instance.reportInterceptResult(0);
            } else {
                // 拦截未命中
                if (matchesAnyPattern(url, webResourceCache.getUrlPatterns())) {
                    // A miss is reported only when the URL matches one of the cache's current
                    // patterns, so requests outside the package are not counted. An empty pattern
                    // list means no miss is ever reported.
                    GeckoReporter.instance.reportInterceptResult(1);
                }
            }

            return response;
        } else {
            return null;
        }
    }

    public Pair<WebResourceHandler, WebResourceCache> getLego2Cache() {
        // The first call creates the Lego2 pair and stores it in the static field, so later calls
        // and every caller in the process share one handler.
        Object cached = lego2Cache;
        if (cached == null) {
            cached = createCache(LegoVersion.Lego2);
        }

        Pair<WebResourceHandler, WebResourceCache> result = (Pair<WebResourceHandler, WebResourceCache>) cached;
        lego2Cache = result;
        return result;
    }

    public Pair<WebResourceHandler, WebResourceCache> getCacheFor(LegoVersion type) {
        switch (type) {
            case Lego1:
                return getLego1Cache();
            case Lego2:
                return getLego2Cache();
            default:
                return null;
        }
    }

    public Pair<WebResourceHandler, WebResourceCache> getLego1Cache() {
        // Same memoization as getLego2Cache, kept in the lego1Cache field.
        Pair cached = lego1Cache;
        if (cached == null) {
            cached = createCache(LegoVersion.Lego1);
        }

        Pair<WebResourceHandler, WebResourceCache> result = cached;
        lego1Cache = result;
        return result;
    }

    public boolean matchesAnyPattern(String fromString, List<Pattern> patterns) {
        // Uses find, so a pattern may match anywhere in the URL; for example, "lego_resource"
        // finds a match in "a/lego_resource/b.js".
        Iterator patIter = patterns.iterator();

        Pattern it;
        do {
            if (!patIter.hasNext()) {
                return false;
            }

            it = (Pattern) patIter.next();
        } while (!it.matcher(fromString).find());

        // Reached only when some pattern found a match; an empty list returns false on the first
        // check.
        return true;
    }
}
