/*
 * Owns one web view per page host and turns its callbacks into a load state and a title that the
 * UI observes through LiveData. obtainWebView creates and binds the view once, wiring this model
 * as its listeners and creating the JS bridge; later calls reuse the view in a new context.
 * startLoadTimeout arms a 15-second timer. Page finishes, bridge notifications and errors then
 * move the state to LoadSuccess, LoadFailed or LoadTimeout, and once the load has timed out,
 * neither finish nor error events override that state. onCleared unwires everything, so
 * bindWebView must have run before the model is cleared.
 */
package com.fenrozo.business.web.v2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import app.bridge.signin.CommonJsBridge2;
import app.webview.LoadState;
import app.webview.ReloadCallback;
import app.webview.UrlCallback;
import app.webview.WebViewClientListener;
import app.webview.WebViewIntentParams;

import app.infra.web.bridge.core.WebBridgeManager.LegoEventRegistry;
import app.plugin.ComponentRegistry;
import webx.container.factory.EventContainerFactory;
import webx.container.factory2.ContainerFactory;
import app.core.webx.pool.recycle.WebViewRecycler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WebPageViewModel extends ViewModel implements UrlCallback, WebViewClientListener, ReloadCallback {
    /**
     * Starts at Init; this class writes it through setStatus, which uses setValue and so must run
     * on the main thread.
     */
    public final MutableLiveData<LoadState> statusData = new MutableLiveData<>(LoadState.Init);
    @NotNull
    public final LiveData<LoadState> statusLiveData = statusData;
    /**
     * Volatile, so a URL written on one thread is seen by readers on another; this class only
     * stores and returns it.
     */
    @Nullable
    public volatile String currentUrl;
    /**
     * Created in bindWebView; the methods that read it raise an uninitialized-property error while
     * it is null.
     */
    public CommonJsBridge2 jsBridge;
    public Disposable loadTimeoutDisposable;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    @NotNull
    public final LiveData<String> titleLiveData = titleData;
    public WebViewIntentParams webPageBean;

    /**
     * Kept across host re-creation so obtainWebView can hand back the same view; onCleared drops
     * the reference.
     */
    @SuppressLint({"StaticFieldLeak"})
    public HDWebView hdWebView;
    public boolean isReady = true;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    /**
     * Each new model registers five event names under "public" before any view exists.
     */
    public WebPageViewModel() {
        registerJsEvents();
    }

    public final boolean isLoadTimeout() {
        return this.statusData.getValue() == LoadState.LoadTimeout;
    }

    public final boolean isLoadSuccess() {
        return this.statusData.getValue() == LoadState.LoadSuccess;
    }

    public final void markLoadFailed() {
        cancelLoadTimeout();
        setStatus(LoadState.LoadFailed);
    }

    /**
     * Detaches the view only when its parent is a ViewGroup, after switching it to the application
     * instance; hdWebView keeps the reference, so a later obtainWebView reuses it.
     */
    public final void removeWebView() {
        WebView webView = this.hdWebView;
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (!(parent instanceof ViewGroup)) {
                parent = null;
            }
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup != null) {
                WebViewRecycler.switchContext(webView, BaseApplication.Companion.getInstance());
                viewGroup.removeView(webView);
            }
        }
    }

    public final void registerJsEvents() {
        LegoEventRegistry.registerEvent("pageShow", "public");
        LegoEventRegistry.registerEvent("pageHide", "public");
        LegoEventRegistry.registerEvent("tutorSearch", "public");
        LegoEventRegistry.registerEvent("systemBack", "public");
        LegoEventRegistry.registerEvent("media.onUploadStatusChange", "public");
    }

    public final void startLoadTimeout() {
        // Cancelling first keeps at most one timer armed, so restarting resets the 15 seconds
        // instead of adding a second timer.
        cancelLoadTimeout();
        // The timer emits on a background scheduler, and observeOn moves delivery to the main
        // thread, which setStatus needs because LiveData.setValue must be called there.
        this.loadTimeoutDisposable = Observable.timer(15L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long it) {
                        Logger.i("WebViewActivity-TAG", "load timeout");
                        WebPageViewModel.this.setStatus(LoadState.LoadTimeout);
                    }
                });
    }

    @MainThread
    public final void initWebPageBean(@NotNull WebViewIntentParams webPageBean) {
        Intrinsics.checkNotNullParameter(webPageBean, "webPageBean");
        // Only the first call takes effect, so a re-created host passing its params again keeps
        // the stored ones, and the title is not reset.
        if (this.webPageBean == null) {
            this.webPageBean = webPageBean;
            setTitle(webPageBean.getTitle());
        }
    }

    /**
     * Runs the callback with the bridge synchronously; before bindWebView it throws instead of
     * skipping.
     */
    public final void withJsBridge(@NotNull Function1<? super CommonJsBridge2, Unit> invoke) {
        Intrinsics.checkNotNullParameter(invoke, "invoke");
        CommonJsBridge2 commonJsBridge2 = this.jsBridge;
        if (commonJsBridge2 != null) {
            invoke.invoke(commonJsBridge2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commonJsBridgeEventV2");
            throw null;
        }
    }

    public final void setCurrentUrl(@Nullable String currentUrl) {
        this.currentUrl = currentUrl;
    }

    @Override
    public void reload() {
        WebViewIntentParams webViewIntentParams = this.webPageBean;
        if (webViewIntentParams != null) {
            callLoadFinished(webViewIntentParams.getUrl(), true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("webPageBean");
            throw null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Listeners are notified and the bridge's link to this model is removed first; then the
        // view's listeners are cleared, the bridge is unregistered, the timer is cancelled and the
        // view reference is dropped.
        CommonJsBridge2 commonJsBridge2 = this.jsBridge;
        if (commonJsBridge2 != null) {
            commonJsBridge2.notifyListeners();
            CommonJsBridge2 commonJsBridge22 = this.jsBridge;
            if (commonJsBridge22 != null) {
                commonJsBridge22.setAppLoadedListener((ReloadCallback) null);
                HDWebView webView = this.hdWebView;
                if (webView != null) {
                    webView.setChromeCallback(null);
                    webView.setWebViewCallback(null);
                    LegoEventRegistry.unregister(this.jsBridge, webView);
                }
                cancelLoadTimeout();
                this.hdWebView = null;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("commonJsBridgeEventV2");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonJsBridgeEventV2");
        throw null;
    }

    public final void checkLoadStatus() {
        // Errors after success or timeout are ignored; from any other state, such as Init or
        // LoadFailed, the state becomes LoadFailed and the timer is cancelled.
        if (!isLoadSuccess() && !isLoadTimeout()) {
            markLoadFailed();
        }
    }

    public final void cancelLoadTimeout() {
        Disposable disposable = this.loadTimeoutDisposable;
        if (disposable != null) {
            // Only a disposable that is not already disposed is disposed; either way the field is
            // cleared below.
            if (!(!disposable.isDisposed())) {
                disposable = null;
            }
            if (disposable != null) {
                disposable.dispose();
            }
        }
        this.loadTimeoutDisposable = null;
    }

    @Nullable
    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    @NotNull
    public final LiveData<LoadState> getStatus() {
        return this.statusLiveData;
    }

    @NotNull
    public final LiveData<String> getTitle() {
        return this.titleLiveData;
    }

    @NotNull
    public final WebViewIntentParams getWebPageBean() {
        WebViewIntentParams webViewIntentParams = this.webPageBean;
        if (webViewIntentParams != null) {
            return webViewIntentParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webPageBean");
        throw null;
    }

    public final boolean isReady() {
        return this.isReady;
    }

    public final void setReady(boolean z) {
        this.isReady = z;
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    public final void setTitle(String str) {
        this.titleData.setValue(str);
    }

    @NotNull
    public final HDWebView obtainWebView(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HDWebView webView = this.hdWebView;
        // The first call creates the view through the container factory and binds it. Later calls
        // skip binding and only move the existing view to the given context, so the listeners and
        // bridge are set up once per view.
        if (webView == null) {
            webView = ComponentRegistry.getComponent(EventContainerFactory.class).createContainerWith(context, HDWebView.class, ContainerFactory.ContainerFlag.create(true));
            Intrinsics.checkExpressionValueIsNotNull(webView, "tmpWebView");
            bindWebView(webView);
            this.hdWebView = webView;
        } else {
            WebViewRecycler.switchContext(webView, context);
        }
        return webView;
    }

    public final void bindWebView(HDWebView view) {
        view.setChromeCallback(this);
        view.setWebViewCallback(this);
        // A fresh bridge is created for each bound view, this model is set as its app-loaded
        // listener, and the bridge and view are registered together for JS events.
        this.jsBridge = new CommonJsBridge2(view);
        CommonJsBridge2 commonJsBridge2 = this.jsBridge;
        if (commonJsBridge2 != null) {
            commonJsBridge2.setAppLoadedListener(this);
            LegoEventRegistry.register(this.jsBridge, view);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonJsBridgeEventV2");
        throw null;
    }

    public final void setStatus(@NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "status");
        this.statusData.setValue(loadState);
    }

    @Override
    public void onUrlChanged(@Nullable String url) {
        // The value arriving here is the page title from the chrome client; it updates the title
        // only while the load has not timed out, so a timed-out screen keeps its title.
        if (this.statusData.getValue() != LoadState.LoadTimeout) {
            setTitle(url);
        }
    }

    @Override
    public void onPageFinished(@NotNull WebView view, @NotNull String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        Logger.d("WebViewActivity-TAG", "onPageFinished url: " + url);
        // Passes isLoadedByH5 as false, so when the loading layer is shown, this event alone does
        // not mark success.
        callLoadFinished(url, false);
    }

    @Override
    public void onReceivedRequestError(@NotNull WebView view, @NotNull WebResourceRequest request, @Nullable WebResourceError error) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Logger.d("WebViewActivity-TAG", "onReceivedError url: " + request.getUrl());
        checkLoadStatus();
    }

    @Override
    public void onReceivedError(@NotNull WebView view, int errorCode, @Nullable String description, @Nullable String failingUrl) {
        Intrinsics.checkNotNullParameter(view, "view");
        Logger.d("WebViewActivity-TAG", "onReceivedError url: " + failingUrl);
        // The wrapped view forwards this overload only below API 23.
        checkLoadStatus();
    }

    @Override
    public void onReceivedHttpError(@NotNull WebView view, @NotNull WebResourceRequest request, @NotNull WebResourceResponse errorResponse) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
        Logger.d("WebViewActivity-TAG", "onReceivedError url: " + request.getUrl());
        // Reached for main-frame HTTP errors and for subresource errors other than favicon
        // requests.
        checkLoadStatus();
    }

    /**
     * Decides success from the loading-layer flag. For example, with isShowLoadingLayer false,
     * onPageFinished (false) cancels the timer and sets LoadSuccess. With it true, that call
     * changes nothing, and only reload (true) sets LoadSuccess. After a timeout, both return
     * without change, and before initWebPageBean it throws.
     */
    public final void callLoadFinished(String url, boolean isLoadedByH5) {
        StringBuilder append = new StringBuilder().append("callLoadFinishedIfNotTimeout isLoadTimeout:").append(isLoadTimeout()).append(", isH5ControlLoading:");
        WebViewIntentParams webViewIntentParams = this.webPageBean;
        if (webViewIntentParams != null) {
            Logger.i("WebViewActivity-TAG", append.append(webViewIntentParams.isShowLoadingLayer()).append(", isLoadedByH5:").append(isLoadedByH5).append(", url:\n").append(url).toString());
            if (!isLoadTimeout()) {
                WebViewIntentParams webViewIntentParams2 = this.webPageBean;
                if (webViewIntentParams2 != null) {
                    if (!webViewIntentParams2.isShowLoadingLayer() || isLoadedByH5) {
                        cancelLoadTimeout();
                        setStatus(LoadState.LoadSuccess);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("webPageBean");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("webPageBean");
        throw null;
    }
}
