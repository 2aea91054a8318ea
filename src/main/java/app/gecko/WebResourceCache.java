/*
 * Base for one offline package. Subclasses give the host, entry file and URL patterns. The shared
 * interceptor answers any request whose URL contains the host with the package's entry HTML, read
 * through a lazily built GeckoResLoader and wrapped by CorsResponseFactory as text/html.
 */
package app.gecko;

import android.os.Bundle;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.InputStream;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import sdk.falconx.WebResourceInterceptor;
import sdk.falconx.loader.GeckoResLoader;
import app.webresource.CorsResponseFactory;

/**
 * 本地cache及Intercept 的具体配置。
 * <p>
 * 与加载的文件路径、url强相关
 */
public abstract class WebResourceCache {

    /**
     * Created by ResLoaderFactory on the first getResLoader call, then reused by this instance.
     */
    public final Lazy resLoader = LazyKt.lazy(ResLoaderFactory.instance);


    @NotNull
    public abstract String getHostUrl();

    @NotNull
    public abstract String getEntryPath();

    @NotNull
    public abstract List<Pattern> getUrlPatterns();

    public final WebResourceResponse loadCachedResponse(WebView webView, String url) {
        WebResourceResponse webResourceResponse = null;
        if (webView != null) {
            try {
                // The entry path is loaded whatever the URL is, so every matched request gets the
                // same HTML file.
                InputStream resInputStream = getResLoader().load(getEntryPath());
                Bundle params = new Bundle();
                params.putString("url", url != null ? url : "");
                GeckoLogger.instance.info("getHtmlCache success", params);
                webResourceResponse = CorsResponseFactory.createResponse("text/html", "", resInputStream);

            } catch (Throwable e) {
                // Any failure, including a missing file, is logged with the URL and yields null.
                Bundle params = new Bundle();
                params.putString("url", url != null ? url : "");
                GeckoLogger.instance.info("getHtmlCache failed", params);
            }
        }
        return webResourceResponse;
    }

    public final GeckoResLoader getResLoader() {
        return (GeckoResLoader) this.resLoader.getValue();
    }

    @NotNull
    public final WebResourceInterceptor getInterceptor() {
        return this.interceptor;
    }

    @NotNull
    public final WebResourceInterceptor interceptor = new WebResourceInterceptor() {
        @Override
        @Nullable
        public WebResourceResponse intercept(WebView webView, String url) {
            // Host matching is a case-sensitive substring test that calls getHostUrl at request
            // time, so subclass overrides and isBoe changes apply.
            return url != null && StringsKt.contains(url, getHostUrl(), false) ? loadCachedResponse(webView, url) : null;
        }
    };
}
