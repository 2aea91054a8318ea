/*
 * Registers app-wide bridge calls that pages reach by name: an alert, device and account details,
 * event reporting and a toast. Each handler is asynchronous, checks its non-null arguments first,
 * does its work and then replies through bridgeContext.a; INSTANCE is the object JsBridgeSetup
 * registers.
 */
package app.bridge.module;

import android.app.Activity;
import android.os.Build;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;

import classroom.config.ClassroomConfig;
import classroom.device.DeviceConfig;
import app.classroom.quality.ServiceLogger;
import classroom.user.UserConfig;

import java.util.HashMap;
import java.util.Map;

import k.i.l.f.l_2;
import k.i.l.f.p_2;
import k.i.x0.b.r.c;
import k.i.x0.b.r.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class GlobalJsBridgeModule {
    public static final GlobalJsBridgeModule INSTANCE = new GlobalJsBridgeModule();

    /**
     * The page's title field arrives as content; all four strings must be present or the null
     * check throws before any reply is sent.
     */
    @BridgeMethod(
            privilege = "public",
            sync = "ASYNC",
            value = "classroom.alert"
    )
    public final void alert(@BridgeContext @NotNull e bridgeContext, @BridgeParam("title") @NotNull String content, @BridgeParam("message") @NotNull String message, @BridgeParam("confirm_text") @NotNull String confirmText, @BridgeParam("cancel_text") @NotNull String cancelText)
    {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(content, "content");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(confirmText, "confirmText");
        Intrinsics.checkParameterIsNotNull(cancelText, "cancelText");
        bridgeContext.a(c.d.a((JSONObject)null, (String)null));
    }

    /**
     * Marked protected, so HostWhitelist lets it answer only pages whose host is listed or is a
     * subdomain of a listed one, unlike the public calls here.
     */
    @BridgeMethod(
            privilege = "protected",
            sync = "ASYNC",
            value = "classroom.getAppInfo"
    )
    public final void getAppInfo(@BridgeContext @NotNull e bridgeContext) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        // Both configs come from the ClassroomConfig singleton on every call, so a changed account
        // or device shows up in the next reply.
        DeviceConfig deviceConfig = ClassroomConfig.Companion.getInstance().getAppProperty();
        UserConfig userConfig = ClassroomConfig.Companion.getInstance().getAccountInfo();

        Map map = new HashMap();
        map.put("aid", String.valueOf(deviceConfig.getAid()));
        // The id providers are invoked here rather than cached, so each reply carries the value
        // current at call time.
        map.put("user_id", userConfig.getUserId().invoke());
        map.put("did", deviceConfig.getDeviceIdProvider().invoke());
        // Reads the network state from the caller's activity; a null result makes the next check
        // throw, and the call ends without a reply.
        String netType = l_2.h(bridgeContext.getActivity());
        Intrinsics.checkNotNullExpressionValue(netType, "NetworkUtils.getNetworkA\u2026dgeContext.getActivity())");
        map.put("net_type", netType);
        map.put("app_version", String.valueOf(deviceConfig.getAppVersion()));
        // sdk_version is a fixed literal, not read from any config.
        map.put("sdk_version", "6.8.2");
        String osVersion = Build.VERSION.RELEASE;
        Intrinsics.checkNotNullExpressionValue(osVersion, "Build.VERSION.RELEASE");
        map.put("os_version", osVersion);
        String deviceModel = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(deviceModel, "Build.MODEL");
        map.put("device_model", deviceModel);
        map.put("install_id", deviceConfig.getInstallIdProvider().invoke());
        map.put("channel", deviceConfig.getChannel());
        // All values become string fields of one flat JSON object, sent back as the reply data.
        bridgeContext.a(((c.b)null).a(c.d, new JSONObject(map), (String)null, 2, null));
    }

    @BridgeMethod(
            privilege = "public",
            sync = "ASYNC",
            value = "classroom.monitor"
    )
    public final void monitor(
            @BridgeContext @NotNull e bridgeContext,
            @BridgeParam("event") @NotNull String event,
            @BridgeParam("category") @Nullable JSONObject category,
            @BridgeParam("metric") @Nullable JSONObject metric,
            @BridgeParam("extra") @Nullable JSONObject extra) throws JSONException {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Logs the raw arguments first; absent objects print as null.
        Logger.d("GlobalJsBridgeModuleImpl", "sendLog event = " + event + " , category = " + category + " , metric = " + metric + " , extra = " + extra);
        // category, metric and extra are optional and are passed on unchanged, nulls included.
        ServiceLogger.INSTANCE.reportEvent(event, category, metric, extra);
        bridgeContext.a(c.d.a((JSONObject)null, (String)null));
    }

    @BridgeMethod(
            privilege = "public",
            sync = "ASYNC",
            value = "classroom.toast"
    )
    public final void toast(@BridgeContext @NotNull e bridgeContext, @BridgeParam("text") @NotNull String content) {
        Intrinsics.checkParameterIsNotNull(bridgeContext, "bridgeContext");
        Intrinsics.checkParameterIsNotNull(content, "content");
        // Without an activity no toast is shown, but the page is still answered below.
        Activity activity = bridgeContext.getActivity();
        if (activity != null) {
            p_2.a(activity, content);
        }
        bridgeContext.a(c.d.a((JSONObject)null, (String)null));
    }
}
