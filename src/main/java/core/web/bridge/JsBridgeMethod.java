package core.web.bridge;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.cyrerio.webview.OperationWebView;

import app.bridge.BridgeMessage;
import app.webview.LoadStatus;
import core.base.hybrid.page.router.WebBridgeManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * The bridge module of an operation web page (OperationWebView registers it): the page's calls
 * come out as BridgeMessages on getMessageLiveData, its "rendered" report moves the view's load
 * status to SUCCESS_RENDER_SUCCESS, and sendToJs hands the page its render data. After release the
 * page's calls are dropped.
 */
public final class JsBridgeMethod {

    @NotNull
    public final MutableLiveData<BridgeMessage> messageLiveData = new MutableLiveData<>();

    @Nullable
    public OperationWebView webView;

    public boolean released;

    @NotNull
    public final MutableLiveData<BridgeMessage> getMessageLiveData() {
        return this.messageLiveData;
    }

    /**
     * Null unbinds; a bound view receives the page calls' effects again.
     */
    public final void bindWebView(@Nullable OperationWebView webView) {
        this.webView = webView;
        if (webView != null) {
            this.released = false;
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "callNative")
    public final void callNativeMethod(@BridgeParam("type") @NotNull String type, @BridgeParam("data") @Nullable JSONObject data) {
        if (!this.released) {
            this.messageLiveData.setValue(new BridgeMessage(type, data));
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "rendered")
    public final void onPageRendered(@BridgeParam("status") int status) {
        OperationWebView view = this.webView;
        if (!this.released && view != null) {
            view.getWebViewLoadStatusLiveData().setValue(status != 0 ? LoadStatus.SUCCESS_RENDER_SUCCESS : LoadStatus.FAIL);
        }
    }

    /**
     * Sends the data as the page's "render" event; false when no view is bound or the bridge did
     * not deliver it.
     */
    public final boolean sendToJs(@NotNull JSONObject data, boolean withTimeout) {
        OperationWebView view = this.webView;
        return view != null && WebBridgeManager.INSTANCE.sendEvent("render", data, view);
    }

    public final void release() {
        this.released = true;
    }
}
