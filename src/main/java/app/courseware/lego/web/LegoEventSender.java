/*
 * Sends a named event with a JSON payload into a ClassroomWebView by handing it to the shared
 * JsEventDispatcher, logging the event first when debug logging is on.
 */
package app.courseware.lego.web;

import app.webview.bridge.JsEventDispatcher;

import com.bytedance.common.utility.Logger;
import com.edu.classroom.base.webview.ClassroomWebView;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class LegoEventSender {

    public static final void sendEvent(@NotNull String eventName, @NotNull JSONObject dataJSONObject, @NotNull ClassroomWebView webView) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(dataJSONObject, "dataJSONObject");
        Intrinsics.checkParameterIsNotNull(webView, "webView");
        // The log string is built only when debug is enabled, so other sends skip the string
        // concatenation.
        if (Logger.debug()) {
            Logger.d("BaseLegoWebController", "sendEvent " + eventName + "} data " + dataJSONObject);
        }
        JsEventDispatcher.INSTANCE.sendEvent(eventName, dataJSONObject, webView);
    }
}
