/*
 * Keeps named pools of reusable WebViews in a static map, one pool per key, created on demand by
 * Companion.getOrCreate. recycle pushes a view and obtain pops the most recently added one, so the
 * list acts as a stack. After destroyAll, the pool is emptied, removed from the map and stops
 * storing views, handing later ones to WebViewRecycler instead. recycle, obtain and destroyAll
 * synchronize on the pool instance.
 */
package app.webview.cache;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.core.webx.pool.recycle.WebViewRecycler;
import app.plugin.Container;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPool {
    public final List<WebView> webViews;
    public boolean recyclingEnabled;
    public final String cacheKey;
    @NotNull
    public static final WebViewPool.Companion Companion = new WebViewPool.Companion((DefaultConstructorMarker) null);
    public static final HashMap<String, WebViewPool> instances = new HashMap<>();

    public WebViewPool(String cacheKey) {
        this.cacheKey = cacheKey;
        this.webViews = (List) (new ArrayList());
        this.recyclingEnabled = true;
    }

    public final int getSize() {
        return this.webViews.size();
    }

    public final synchronized void recycle(@NotNull WebView webView) {

        Intrinsics.checkNotNullParameter(webView, "webView");
        // After destroyAll, recyclingEnabled is false, so a recycled view is destroyed rather than
        // stored.
        if (this.recyclingEnabled) {
            this.webViews.add(webView);
        } else {
            this.destroyWebView(webView);
        }
    }

    @Nullable
    public final synchronized <T> T obtain() {

        WebView result = null;
        if (this.recyclingEnabled) {
            List<WebView> cached = this.webViews;
            if (cached.isEmpty()) {
                cached = null;
            }

            // Takes from the end of the list, so views come back last-in, first-out. An empty or
            // disabled pool returns null.
            WebView last = cached != null ? cached.remove(this.webViews.size() - 1) : null;

            if (last instanceof Object) {
                result = last;
            }
        }

        // The cast to T is unchecked, so asking for the wrong subtype fails with a
        // ClassCastException at the caller's assignment.
        return (T) result;
    }

    public final void destroyWebView(@NotNull WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        WebViewRecycler.recycle(webView, Container.getContext());
    }

    public WebViewPool(String cacheKey, DefaultConstructorMarker marker) {
        this(cacheKey);
    }

    public final synchronized void destroyAll() {
        Iterator iterator = this.webViews.iterator();
        while (iterator.hasNext()) {
            WebView webView = (WebView) iterator.next();
            this.destroyWebView(webView);
        }
        this.webViews.clear();
        // The pool is removed from the map, so a later getOrCreate with the same key builds a
        // fresh, enabled pool.
        WebViewPool.Companion.remove(this.cacheKey);
        this.recyclingEnabled = false;
    }

    public static final class Companion {
        public Companion() {
        }
        @NotNull
        public final WebViewPool getOrCreate(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            HashMap<String, WebViewPool> poolMap = WebViewPool.instances;
            WebViewPool pool = poolMap.get(key);
            if (pool == null) {
                pool = new WebViewPool(key, (DefaultConstructorMarker) null);
                poolMap.put(key, pool);
            }

            return pool;
        }
        public final boolean remove(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return WebViewPool.instances.remove(key) != null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
