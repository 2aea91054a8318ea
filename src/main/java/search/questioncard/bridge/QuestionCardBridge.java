/*
 * Relays calls between a question-card web page and native code and tracks whether the page
 * finished rendering. Native code pushes data with startRender, which sends a "render" event to
 * the attached web view and can arm a 10-second timer. The page replies through the "rendered"
 * bridge method, which cancels the timer and writes a render success or failure into the web
 * view's load-status LiveData; a timer that fires first writes the failure instead. Page calls to
 * "callNative" are republished on callEvents, tagged with position. Sends and status writes are
 * skipped until setWebView supplies a non-null web view.
 */
package search.questioncard.bridge;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.cyrerio.photosearchbiz.questioncard.webview.QuestionItemWebView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.sdk.bridge.core.model.JsBridgeContext;
import core.base.hybrid.page.router.WebBridgeManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util4.AppLogger;
import search.questioncard.status.WebViewLoadStatus;

public final class QuestionCardBridge {

    /**
     * Carries each callNative request to observers; it is written with setValue, so the bridge
     * methods that write it must run on the main thread.
     */
    @NotNull
    public MutableLiveData<QuestionCardCallEvent> callEvents = new MutableLiveData<>();
    /**
     * Handle of the pending render timeout, set in onSubscribe and cancelled by disposeTimer; it
     * is not cleared afterwards.
     */
    public Disposable disposable;
    /**
     * Card position stamped into every call event and log line.
     */
    public int position;
    /**
     * Target of render events and status writes; while it is null, both are skipped.
     */
    public QuestionItemWebView webView;

    static {
        // Builds and discards a Companion instance when the class loads.
        new Companion((DefaultConstructorMarker) null);
    }

    @NotNull
    public final MutableLiveData<QuestionCardCallEvent> getCallEvents() {
        return this.callEvents;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "callNative")
    public final void callNativeMethod(@BridgeContext @NotNull JsBridgeContext bridgeContext,
            @BridgeParam("type") @NotNull String type, @BridgeParam("data") @Nullable JSONObject data) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(type, "type");
        AppLogger.INSTANCE.logInfo("RenderTag_BridgeMethod", "BridgeMethod callNativeMethod type=" + type + ", data="
                + data + " position: " + this.position);
        // Publishes the page's type with its data, replacing null data with an empty JSONObject so
        // observers never receive null.
        this.callEvents.setValue(new QuestionCardCallEvent(this.position, type, data != null ? data : new JSONObject()));
        // A second event follows with an empty type and the same data, so the LiveData's latest
        // value is the empty-type event; only observers active for both setValue calls see the
        // first one.
        this.callEvents.setValue(new QuestionCardCallEvent(this.position, "", data == null ? new JSONObject() : data));
    }

    public final void onWebViewRecycle() {
        // Sends a render event with null data to the current web view, then cancels any pending
        // timeout so the timer cannot mark a recycled view as failed; the send result is only
        // logged.
        boolean startRenderActual = startRenderActual((JSONObject) null);
        disposeTimer();
        AppLogger.INSTANCE.logInfo("RenderTag_BridgeMethod", "BridgeMethod onWebViewRecycle startRenderActual:" + startRenderActual + " position:" + this.position);
    }

    public final void startRendering() {
        // Cancels any earlier timeout first, so only one timer is ever pending.
        disposeTimer();
        // Observable.timer emits a single 0L after 10 seconds, delivered on the main thread where
        // the LiveData write is allowed.
        Observable.timer(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                // Forwards the untyped emission to the long overload below.
                onNext(((Number) o).longValue());
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // Stored so that disposeTimer can cancel the timer before it fires.
                QuestionCardBridge.this.disposable = d;
            }

            // The page did not report "rendered" within the timeout
            public void onNext(long value) {
                AppLogger.INSTANCE.logInfo("RenderTag_BridgeMethod",
                        "BridgeMethod startRendering renderDispose timeout position:" + QuestionCardBridge.this.getPosition());
                // The web view is read when the timer fires, so a view swapped in by setWebView
                // during the wait is the one marked failed.
                QuestionItemWebView questionItemWebView = QuestionCardBridge.this.webView;
                if (questionItemWebView != null) {
                    MutableLiveData<WebViewLoadStatus> webViewLoadStatusLiveData = questionItemWebView.getWebViewLoadStatusLiveData();
                    if (webViewLoadStatusLiveData != null) {
                        webViewLoadStatusLiveData.setValue(WebViewLoadStatus.SUCCESS_RENDER_FAIL);
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                // Errors are ignored and no status is written.
                Intrinsics.checkNotNullParameter(throwable, "e");
            }
        });
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "rendered")
    public final void onPageRendered(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("status") int status, @BridgeParam("searchItemId") @NotNull String searchItemId) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(searchItemId, "searchItemId");
        AppLogger.INSTANCE.logInfo("RenderTag_BridgeMethod", "BridgeMethod rendered status:" + status + " searchItemId:" + searchItemId + " position: " + this.position);
        // Stops the timeout before writing the status, so the timer cannot overwrite the page's
        // answer.
        disposeTimer();
        // Any nonzero status counts as success: status 1 or -1 gives SUCCESS_RENDER_SUCCESS, and
        // only 0 gives SUCCESS_RENDER_FAIL.
        if (status != 0) {
            QuestionItemWebView questionItemWebView = this.webView;
            if (questionItemWebView != null) {
                MutableLiveData<WebViewLoadStatus> webViewLoadStatusLiveData = questionItemWebView.getWebViewLoadStatusLiveData();
                if (webViewLoadStatusLiveData != null) {
                    webViewLoadStatusLiveData.setValue(WebViewLoadStatus.SUCCESS_RENDER_SUCCESS);
                }
            }
        } else {
            QuestionItemWebView questionItemWebView2 = this.webView;
            if (questionItemWebView2 != null) {
                MutableLiveData<WebViewLoadStatus> webViewLoadStatusLiveData2 = questionItemWebView2.getWebViewLoadStatusLiveData();
                if (webViewLoadStatusLiveData2 != null) {
                    webViewLoadStatusLiveData2.setValue(WebViewLoadStatus.SUCCESS_RENDER_FAIL);
                }
            }
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "loaded")
    public final void onPageTemplateLoaded(@BridgeContext @NotNull JsBridgeContext bridgeContext) {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        AppLogger.INSTANCE.logInfo("RenderTag_BridgeMethod", "BridgeMethod onTemplateLoaded position: " + this.position);
    }

    public final void setWebView(@Nullable QuestionItemWebView questionItemWebView) {
        this.webView = questionItemWebView;
        QuestionItemWebView questionItemWebView2 = this.webView;
        if (questionItemWebView2 != null) {
            // Registers the "render" event with public privilege each time a non-null view is set;
            // passing null only clears the field.
            WebBridgeManager.INSTANCE.registerEvent("render", "public");
        }
    }

    public final void startRender(@NotNull JSONObject data, boolean withTimeout) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The send result is ignored and the timer is armed whenever withTimeout is true, so with
        // a view attached but a failed send, the status becomes SUCCESS_RENDER_FAIL after 10
        // seconds unless the page reports rendered.
        startRenderActual(data);
        if (withTimeout) {
            startRendering();
        }
    }

    public final boolean startRenderActual(@Nullable JSONObject data) {
        QuestionItemWebView questionItemWebView = this.webView;
        if (questionItemWebView != null) {
            // Returns the bridge manager's send result; without a web view the result is false.
            return WebBridgeManager.INSTANCE.sendEvent("render", data, questionItemWebView);
        }
        return false;
    }

    public final void disposeTimer() {
        Disposable current = this.disposable;
        if (current != null) {
            // Only an active handle is disposed; one that is already disposed is left alone.
            Disposable active = !current.isDisposed() ? current : null;
            if (active != null) {
                active.dispose();
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
