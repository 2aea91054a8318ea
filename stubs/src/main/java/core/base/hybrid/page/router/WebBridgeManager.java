package core.base.hybrid.page.router;

import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.json.JSONObject;

import com.bytedance.sdk.bridge.api.BridgeService;
import k.i.servicelocator.ServiceManager;

/**
 * Stand-in for the JS-bridge SDK's web bridge manager (core.base.hybrid.page.router.WebBridgeManager,
 * not served by any registry; the SDK injects its JavaScript into pages and routes page calls to
 * the registered bridge modules). The stand-in keeps which modules are registered on which web
 * view and recognises bridge URLs (bytedance:// scheme) so they are not loaded as pages; it injects
 * nothing, routes no page call and sends no event into a page (sendEvent answers false). As the SDK does, it
 * starts with the first web view attached: the host's BridgeService (from ServiceManager) registers its bridge
 * modules then (initBridgeSDK). Callers
 * name its members in two forms (attach/attachWebView, register/registerBridgeMethod, canHandle/
 * isBridgeUrl, handleUrl/handleBridgeUrl): both are here.
 */
public final class WebBridgeManager {

    public static final WebBridgeManager INSTANCE = new WebBridgeManager();

    /** The same manager under the name some callers use for it. */
    public static final WebBridgeManager LegoEventRegistry = INSTANCE;

    private final Map<WebView, List<Object>> modules = new WeakHashMap<>();

    private boolean started;

    private WebBridgeManager() {
    }

    /** Kotlin's default-argument form of attach(webView, settings). */
    public static void attachDefault(WebBridgeManager manager, WebView webView, Object settings, int mask, Object marker) {
        manager.attach(webView, settings);
    }

    public synchronized void attach(WebView webView, Object settings) {
        if (!started) {
            started = true;
            ServiceManager.get(BridgeService.class).initBridgeSDK();
        }
        if (!modules.containsKey(webView)) {
            modules.put(webView, new ArrayList<>());
        }
    }

    public synchronized void register(Object module, WebView webView) {
        attach(webView, null);
        List<Object> list = modules.get(webView);
        if (!list.contains(module)) {
            list.add(module);
        }
    }

    public synchronized void unregister(Object module, WebView webView) {
        List<Object> list = modules.get(webView);
        if (list != null) {
            list.remove(module);
        }
    }

    public synchronized List<Object> getModules(WebView webView) {
        List<Object> list = modules.get(webView);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public boolean canHandle(String url) {
        return url != null && url.startsWith("bytedance://");
    }

    /** Kotlin's default-argument form of handleUrl(webView, url, callback). */
    public static void handleUrlDefault(WebBridgeManager manager, WebView webView, String url, Object callback, int mask, Object marker) {
        manager.handleUrl(webView, url, callback);
    }

    public void handleUrl(WebView webView, String url, Object callback) {
        Log.d("WebBridgeManager", "bridge call not routed (stand-in): " + url);
    }

    public boolean sendEvent(String event, JSONObject data, WebView webView) {
        return false;
    }

    public static void attachWebView$default(WebBridgeManager manager, WebView webView, Object settings, int mask, Object marker) {
        manager.attach(webView, settings);
    }

    public void registerBridgeMethod(Object module, WebView webView) {
        register(module, webView);
    }

    public void unregisterBridgeMethod(Object module, WebView webView) {
        unregister(module, webView);
    }

    public boolean isBridgeUrl(String url) {
        return canHandle(url);
    }

    public static void handleBridgeUrl$default(WebBridgeManager manager, WebView webView, String url, Object callback, int mask, Object marker) {
        manager.handleUrl(webView, url, callback);
    }

    /** Ties the web view's modules to the page's lifecycle: they are dropped when it is destroyed. */
    public void registerLifecycle(final WebView webView, Lifecycle lifecycle) {
        attach(webView, null);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                synchronized (WebBridgeManager.this) {
                    modules.remove(webView);
                }
            }
        });
    }

    /** Records the privilege a page needs to receive the event. */
    public synchronized void registerEvent(String event, String privilege) {
        eventPrivileges.put(event, privilege);
    }

    private final Map<String, String> eventPrivileges = new java.util.HashMap<>();

    /** registerEvent under the name the browser page uses for it (EventRegistry.add). */
    public void add(String event, String privilege) {
        registerEvent(event, privilege);
    }

    /** sendEvent under the name the browser page uses for it (EventDispatcher.send). */
    public boolean send(String event, JSONObject data, WebView webView) {
        return sendEvent(event, data, webView);
    }
}
