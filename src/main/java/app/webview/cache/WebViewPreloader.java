/*
 * Manages QuestionItemWebViews cached in one WebViewPool under a fixed key. newWebView creates a
 * view from the backup container and starts loading the card URL. obtainWebView hands one out,
 * preferring a pooled view, then tops the pool up to two. recycleWebView returns a view to the
 * pool, keeping at most three. Idle pooled views sit on the application context and are switched
 * to the caller's context when handed out.
 */
package app.webview.cache;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cyrerio.photosearchbiz.questioncard.webview.QuestionItemWebView;

import app.common4.AppUtils2;
import app.config2.UrlConfig2;
import app.util4.AppLogger;
import app.core.webx.pool.recycle.WebViewRecycler;
import app.plugin.ComponentRegistry;
import app.plugin.Feature;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewPreloader {
    @NotNull
    public static final WebViewPreloader INSTANCE = new WebViewPreloader();


    /**
     * The container factory is looked up under the same key that WebXHelper.init registers.
     */
    public final QuestionItemWebView createWebView(Context context) {

        //通过备份命名空间的容器管理器创建 QuestionItemWebView
        Feature container = ComponentRegistry.getComponent("WebXWebViewBackup",
                EventContainerFactory.class).createContainerWith(context, QuestionItemWebView.class, ContainerFactory.ContainerFlag.create(true));
        Intrinsics.checkExpressionValueIsNotNull(container, "WebX.getContainerManager…ateContainer.param(true))");
        return (QuestionItemWebView)container;
    }

    @NotNull
    public final Pair<Boolean, QuestionItemWebView> obtainWebView(@NotNull Context context, final int position) {

        Intrinsics.checkNotNullParameter(context, "context");
        WebViewPool pool = WebViewPool.Companion.getOrCreate("question_card_cache_key");
        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload obtainAvailableWebView position:" + position + " beforeCacheSize: " + pool.getSize());

        // obtain returns null for an empty or disabled pool, which leads to the new-view path at
        // the end of the block.
        QuestionItemWebView webView = (QuestionItemWebView)pool.obtain();

        // The returned Boolean is true only for a pooled view that had finished loading and has no
        // parent. A newly created view reports false, replacement or not, because newWebView has
        // only just called loadUrl on it.
        boolean isLoadUrlSuccess = false;
        reuse: {
            if (webView != null) {
                if (!webView.isLoadUrlSuccess()) {
                    pool.destroyWebView(webView);
                    webView = null;
                }

                if (webView != null) {
                    boolean parentIsEmpty = true;
                    // A pooled view still attached to a parent is destroyed and replaced, since a
                    // View with a parent cannot be added to another layout.
                    if (webView.getParent() == null) {
                        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload obtainAvailableWebView position:" + position + " parentIsEmpty: " + (webView.getParent() == null) + " afterCacheSize: " + pool.getSize());
                    } else {
                        if (webView.getParent() != null) {
                            parentIsEmpty = false;
                        }
                        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload obtainAvailableWebView position:" + position + " parentIsEmpty: " + parentIsEmpty + " createNewWebView afterCacheSize: " + pool.getSize());
                        pool.destroyWebView(webView);
                        webView = this.newWebView(context);
                        parentIsEmpty = false;
                    }
                    if (webView != null) {
                        isLoadUrlSuccess = parentIsEmpty;
                        break reuse;
                    }
                }
            }
            webView = this.newWebView(context);
            AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload obtainAvailableWebView position:" + position + " createNewWebView  afterCacheSize: " + pool.getSize());
        }
        // The top-up runs after every call, so with an empty pool one obtain creates three views:
        // the one returned and two pooled.
        this.preloadWebViews(context, 2);
        // This undoes the application-context switch made when the view was pooled.
        WebViewRecycler.switchContext(webView, context);
        return new Pair<>(isLoadUrlSuccess, webView);
    }

    public final void recycleWebView(@NotNull QuestionItemWebView questionItemWebView,final int position) {
        Intrinsics.checkNotNullParameter(questionItemWebView, "questionItemWebView");
        WebViewPool pool = WebViewPool.Companion.getOrCreate("question_card_cache_key");
        // Only views that loaded successfully are kept, and a failed one is always destroyed.
        if (questionItemWebView.isLoadUrlSuccess()){
            ViewParent viewParent = questionItemWebView.getParent();
            // The view is detached so obtainWebView later finds it parentless; a parent that is
            // not a ViewGroup is left as is.
            ViewGroup parent = (ViewGroup) (viewParent instanceof ViewGroup ? viewParent : null);
            if (parent!=null) {
                parent.removeView(questionItemWebView);
            }
            int recycleCache= pool.getSize();
            // A pool already holding 3 views destroys the returned one, so this path never grows
            // the pool past 3.
            if (recycleCache >= 3){
                pool.destroyWebView(questionItemWebView);
                AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload recyclerWebView position: " + position + " more than size: 3 destroy WebView");
            }else{
                WebViewRecycler.switchContext(questionItemWebView, AppUtils2.getAppContext());
                pool.recycle(questionItemWebView );
                AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload recyclerWebView position: " + position + " recycle WebView");
            }
        }else{
            pool.destroyWebView(questionItemWebView);
            AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload recyclerWebView position: " + position  + " destroy WebView");
        }
    }

    public final  QuestionItemWebView newWebView(Context context) {

        QuestionItemWebView webView = this.createWebView(context);
        webView.loadUrl(UrlConfig2.INSTANCE.getLightningCardUrl());
        return webView;
    }

    public final void preloadWebViews(@NotNull Context context, int preCreateCount) {
        Intrinsics.checkNotNullParameter(context, "context");
        WebViewPool pool = WebViewPool.Companion.getOrCreate("question_card_cache_key");

        //预创建
        int beforeCacheSize = pool.getSize();
        // Only the shortfall is created: with preCreateCount 2 and 1 view pooled, one view is
        // made, and a pool at or above the count gets none.
        int preLoadCount = preCreateCount - beforeCacheSize;
        boolean isNeedPreload = preLoadCount > 0;
        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload preloadWebView beforeCacheSize: " + beforeCacheSize + " preCreateCount: " + preCreateCount + " isNeedPreload: " + isNeedPreload);
        if (isNeedPreload) {
            int created = 0;

            for(int count = preLoadCount; created < count; ++created) {
                QuestionItemWebView webView = this.newWebView(context);
                WebViewRecycler.switchContext(webView, AppUtils2.getAppContext());
                pool.recycle(webView);
            }
        }

        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload", "WebXWebViewPreload preloadWebView afterCacheSize: " + pool.getSize() + " ");
    }

    public final void destroyWebView() {
        // destroyAll also disables and unregisters the pool, so the next getOrCreate for this key
        // starts a new, empty pool.
        WebViewPool pool = WebViewPool.Companion.getOrCreate("question_card_cache_key");

        //销毁
        pool.destroyAll();

        AppLogger.INSTANCE.logInfo("RenderTag_WebXWebViewPreload",  "WebXWebViewPreload destroyWebView");
    }
}
