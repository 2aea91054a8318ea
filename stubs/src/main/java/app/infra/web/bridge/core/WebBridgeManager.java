// Stand-in for the JS bridge SDK's manager (outside code no registry serves). Its LegoEventRegistry
// keeps what is registered (authenticators, interceptors) in order, and joins a web view's page to
// the native bridge modules: bind gives the web view a JavaScript interface ("NativeBridge"); a
// page's call NativeBridge.call(method, paramsJson, callbackId) runs, on the main thread, the
// @BridgeMethod of that name on the modules registered for the web view (registerModule/register),
// its @BridgeParam parameters read from the params, its @BridgeContext parameter a JsBridgeContext
// whose result goes back to the page as window.NativeBridge_onResult(callbackId, result); the
// BridgeResult that a method returns (sync = "SYNC") goes back the same way, when the method has
// not answered through its context already.
// Events that native code sends (app.webview.bridge.JsEventDispatcher) reach the page as
// window.NativeBridge_onEvent(name, data). Privileges are kept, not checked.
package app.infra.web.bridge.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;

public final class WebBridgeManager {
    private WebBridgeManager() {
    }

    public static final class LegoEventRegistry {
        /** The name of the JavaScript object a bound web view's page calls. */
        public static final String JS_OBJECT = "NativeBridge";

        private static final List<Object> registered = new ArrayList<>();
        private static final Map<WebView, List<Object>> modules = new WeakHashMap<>();
        private static final Map<String, String> events = new LinkedHashMap<>();

        private LegoEventRegistry() {
        }

        public static synchronized void register(Object item) {
            registered.add(item);
        }

        public static synchronized List<Object> getRegistered() {
            return new ArrayList<>(registered);
        }

        /** Lets the web view's page call the modules registered for it. */
        public static void bind(WebView webView, Object lifecycle) {
            webView.addJavascriptInterface(new PageCalls(webView), JS_OBJECT);
        }

        /** bind under the name the browser pages use (the modules go with the web view). */
        public static void registerLifecycle(WebView webView, Object lifecycle) {
            bind(webView, lifecycle);
        }

        public static synchronized void registerModule(Object module, WebView webView) {
            List<Object> list = modules.get(webView);
            if (list == null) {
                list = new ArrayList<>();
                modules.put(webView, list);
            }
            if (!list.contains(module)) {
                list.add(module);
            }
        }

        public static synchronized void unregisterModule(Object module, WebView webView) {
            List<Object> list = modules.get(webView);
            if (list != null) {
                list.remove(module);
            }
        }

        /** The same as registerModule, under the name some callers use. */
        public static void register(Object module, WebView webView) {
            registerModule(module, webView);
        }

        public static void unregister(Object module, WebView webView) {
            unregisterModule(module, webView);
        }

        /** An event native code may send to pages, with its privilege ("public" ...). */
        public static synchronized void registerEvent(String event, String privilege) {
            events.put(event, privilege);
        }

        public static void register(String event, String privilege) {
            registerEvent(event, privilege);
        }

        /** registerEvent under the name the browser page uses for it. */
        public static void add(String event, String privilege) {
            registerEvent(event, privilege);
        }

        /** Sends a native event to the web view's page (app.webview.bridge.JsEventDispatcher). */
        public static void send(String event, JSONObject data, WebView webView) {
            app.webview.bridge.JsEventDispatcher.INSTANCE.sendEvent(event, data, webView);
        }

        public static synchronized boolean isEventRegistered(String event) {
            return events.containsKey(event);
        }

        public static synchronized List<Object> getModules(WebView webView) {
            List<Object> list = modules.get(webView);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }

        /**
         * Runs the page's call: the first registered module of the web view with a @BridgeMethod
         * of that name takes it. False when none has it (the page is answered with an error).
         */
        public static boolean call(WebView webView, String method, JSONObject params, JsBridgeContext.ResultSink sink) {
            final boolean[] answered = new boolean[1];
            JsBridgeContext context = new JsBridgeContext(activityOf(webView.getContext()), result -> {
                answered[0] = true;
                if (sink != null) {
                    sink.onResult(result);
                }
            });
            for (Object module : getModules(webView)) {
                for (Method m : module.getClass().getMethods()) {
                    BridgeMethod annotation = m.getAnnotation(BridgeMethod.class);
                    if (annotation != null && annotation.value().equals(method)) {
                        Object result = invoke(module, m, params == null ? new JSONObject() : params, context);
                        if (result instanceof BridgeResult && !answered[0]) {
                            context.callback((BridgeResult) result);
                        }
                        return true;
                    }
                }
            }
            Logger.d("WebBridgeManager", "no bridge module takes " + method);
            context.callback(BridgeResult.createErrorResult("no bridge method " + method));
            return false;
        }

        private static Object invoke(Object module, Method m, JSONObject params, JsBridgeContext context) {
            Class<?>[] types = m.getParameterTypes();
            Annotation[][] annotations = m.getParameterAnnotations();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof BridgeContext) {
                        args[i] = context;
                    } else if (a instanceof BridgeParam) {
                        args[i] = param(params, (BridgeParam) a, types[i]);
                    }
                }
                if (args[i] == null && types[i].isPrimitive()) {
                    args[i] = param(new JSONObject(), null, types[i]);
                }
            }
            try {
                return m.invoke(module, args);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        private static Object param(JSONObject params, BridgeParam p, Class<?> type) {
            String key = p == null ? "" : p.value();
            if (type == int.class || type == Integer.class) {
                return params.optInt(key);
            } else if (type == long.class || type == Long.class) {
                return params.optLong(key);
            } else if (type == double.class || type == Double.class) {
                return params.optDouble(key, 0.0);
            } else if (type == float.class || type == Float.class) {
                return (float) params.optDouble(key, 0.0);
            } else if (type == boolean.class || type == Boolean.class) {
                return params.optBoolean(key, p != null && p.defaultBoolean());
            } else if (type == JSONObject.class) {
                Object value = params.opt(key);
                if (value instanceof String) {
                    try {
                        return new JSONObject((String) value);
                    } catch (org.json.JSONException e) {
                        return null;
                    }
                }
                return params.optJSONObject(key);
            } else if (type == JSONArray.class) {
                return params.optJSONArray(key);
            } else if (type == String.class) {
                Object value = params.opt(key);
                return value == null || value == JSONObject.NULL ? (p == null ? "" : p.defaultString()) : value.toString();
            }
            return params.opt(key);
        }

        private static Activity activityOf(Context context) {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            return null;
        }

        /** Runs JavaScript in the page on the main thread. */
        public static void evaluate(final WebView webView, final String script) {
            Runnable run = () -> webView.evaluateJavascript(script, null);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                new Handler(Looper.getMainLooper()).post(run);
            }
        }

        /** The JavaScript interface a bound page calls. */
        public static final class PageCalls {
            private final WebView webView;

            public PageCalls(WebView webView) {
                this.webView = webView;
            }

            @JavascriptInterface
            public void call(final String method, final String params, final String callbackId) {
                Runnable run = () -> {
                    JSONObject json;
                    try {
                        json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
                    } catch (org.json.JSONException e) {
                        json = new JSONObject();
                    }
                    LegoEventRegistry.call(webView, method, json, result -> evaluate(webView,
                            "window." + JS_OBJECT + "_onResult && window." + JS_OBJECT + "_onResult("
                                    + JSONObject.quote(callbackId == null ? "" : callbackId) + ", "
                                    + result.toJSON() + ")"));
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    run.run();
                } else {
                    new Handler(Looper.getMainLooper()).post(run);
                }
            }
        }
    }
}
