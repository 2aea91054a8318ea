/*
 * Answers the deep-link SDK's host queries and callbacks. Identity values come from the running
 * BaseApplication and the analytics agent, and are returned as strings. Fixed lists supply the
 * app's scheme and the monitor endpoints. SDK events are logged and forwarded to AppLogSender, log
 * calls go to Logger, and a clipboard schema is opened through the app Router.
 */
package app.classmate.deeplink;

import com.bytedance.common.utility.Logger;
import com.bytedance.ug.sdk.deeplink.IDeepLinkDepend;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;

import java.util.List;

import app.router.RouteBuilder;
import app.router.Router;
import common.tracking.AppLogSender;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkDepend implements IDeepLinkDepend {

  static {
    new DeepLinkDependDefaults(null);
  }

  public static final class DeepLinkDependDefaults {
    public DeepLinkDependDefaults() {
    }

    public DeepLinkDependDefaults(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  @NotNull
  @Override
  public String getAppId() {
    // The numeric app id from the application context, converted to its decimal string.
    return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getAid());
  }

  @NotNull
  @Override
  public String getDeviceId() {
    String serverDeviceId = TeaAgent.getServerDeviceId();
    // Throws if the agent has no server device id, instead of handing the SDK a null.
    Intrinsics.checkExpressionValueIsNotNull(serverDeviceId, "TeaAgent.getServerDeviceId()");
    return serverDeviceId;
  }

  @NotNull
  @Override
  public String getAppVersion() {
    String version = BaseApplication.Companion.getInstance().getAppContext().getVersion();
    // Same null check as the device id: a missing version string throws rather than returning
    // null.
    Intrinsics.checkExpressionValueIsNotNull(version, "BaseApplication.instance.appContext.version");
    return version;
  }

  @NotNull
  @Override
  public String getUpdateVersionCode() {
    // The update version code is numeric in the context and is converted to a string here.
    return String.valueOf(BaseApplication.Companion.getInstance().getAppContext().getUpdateVersionCode());
  }

  @NotNull
  @Override
  public List<String> getSchemeList() {
    // A single scheme is declared, so the list always has exactly one element.
    return CollectionsKt.listOf("hsnapsolve");
  }

  @NotNull
  @Override
  public List<String> getMonitorReportUrl() {
    return CollectionsKt.listOf("https://mon.snssdk.com/monitor/collect/", "https://mon.toutiao.com/monitor/collect/", "https://mon.toutiaocloud.com/monitor/collect/", "https://mon.toutiaocloud.net/monitor/collect/");
  }

  @NotNull
  @Override
  public List<String> getMonitorConfigUrl() {
    return CollectionsKt.listOf("https://mon.snssdk.com/monitor/appmonitor/v2/settings", "https://monsetting.toutiao.com/monitor/appmonitor/v2/settings");
  }

  @Override
  public long delayMillis() {
    // A fixed 500 millisecond delay value handed to the SDK.
    return 500L;
  }

  @Override
  public void onEvent(@Nullable String event, @Nullable JSONObject data) {
    Logger.i("IDeepLinkDependImpl", "event is " + event + ", data is " + data);
    // The event name and JSON data pass through unchanged, nulls included.
    AppLogSender.sendJson(event, data);
  }

  @Override
  public void logD(@Nullable String tag, @Nullable String msg) {
    Logger.d(tag, msg);
  }

  @Override
  public void logE(@Nullable String tag, @Nullable String msg, @Nullable Throwable e) {
    Logger.e(tag, msg, e);
  }

  @Override
  public void monitorStatusAndDuration(@Nullable String serviceName, int status, @Nullable JSONObject duration, @Nullable JSONObject extraStatus) {

  }

  @Override
  public boolean processCustomParameter(@Nullable JSONObject customParameter) {
    Logger.i("IDeepLinkDependImpl", "processCustomParameter: " + customParameter);
    // Logs the parameter and returns false on every call, so nothing is handled here.
    return false;
  }

  @Override
  public boolean dealWithClipboard(boolean isColdStart, @Nullable String schema) {
    Logger.i("IDeepLinkDependImpl", "dealWithClipboard: " + schema);
    // A null or empty schema returns false and opens nothing.
    boolean isEmpty = schema == null || schema.length() == 0;
    if (isEmpty) {
      return false;
    }
    // Routes from the application instance rather than an activity, marks the route with
    // key_from_deep_link set to true, opens it, and reports true.
    RouteBuilder routeBuilder = Router.route(BaseApplication.Companion.getInstance(), schema);
    routeBuilder.putBoolean("key_from_deep_link", true);
    routeBuilder.open();
    return true;
  }
}
