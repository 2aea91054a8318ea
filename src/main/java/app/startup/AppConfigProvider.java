/*
 * Supplies the network library, through INetworkConfig, with fixed domains, host lists and flags,
 * and passes its callbacks on to the app. Events go to TeaAgent or EventLogger. Key-value reads
 * and writes go to MultiProcessSharedProvider for the given context. One shared INSTANCE is used,
 * and loading the class also constructs a ConfigInitializer. The config, data and cold-start
 * callbacks have empty bodies, so those notices have no effect here.
 */
package app.startup;

import android.content.Context;

import com.fenrozo.business.main.sdk.MultiProcessSharedProvider;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.TeaAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import app.applog.EventLogger;
import app.config.ConfigInitializer;
import app.network.config.INetworkConfig;
import app.webhost.HdWebUrls;

/**
 * 配置管理器。负责加载与保存配置
 */
public final class AppConfigProvider implements INetworkConfig {
  /**
   * Static initializers run in textual order, so INSTANCE already exists when the static block
   * below builds the ConfigInitializer.
   */
  @NotNull
  public static final AppConfigProvider INSTANCE = new AppConfigProvider();

  static {
    new ConfigInitializer();
  }

  private AppConfigProvider() {
  }

  @NotNull
  @Override
  public String getDomainSuffix() {
    return ".studyapp.example";
  }

  @Nullable
  @Override
  public String getDomain() {
    return "studyapp.example";
  }


  @Override
  public int getAppId() {
    // 应用在统计服务的 id
    return 0;
  }

  @Override
  public void onDataReceived(@Nullable String value) {

  }

  @Override
  public void onConfigReceived(@Nullable Context context, @Nullable JSONObject config) {

  }

  @Override
  public void onEvent(@Nullable Context context, @Nullable String category, @Nullable String tag, @Nullable JSONObject extJson) {
      // With a context, the three-argument call is used and extJson is not passed on. Without one,
      // the longer overload receives the null context, the fixed "event_v1" label, two zero values
      // and extJson.
      if (context != null) {
        TeaAgent.onEvent(context, category, tag);
      } else {
        TeaAgent.onEvent(context, "event_v1", category, tag, 0L, 0L, extJson);
      }
  }

  @Override
  public void logEvent(@Nullable String eventName, @Nullable JSONObject params) {
    EventLogger.log(eventName, params);
  }

  @Override
  public int getProviderInt(@Nullable Context context, @Nullable String key, int defaultValue) {
    return MultiProcessSharedProvider.getReader(context).getInt(key, defaultValue);
  }

  @Override
  public boolean isConfigEnabled() {
    return true;
  }

  @NotNull
  @Override
  public String[] getConfigHosts() {
    return HdWebUrls.INSTANCE.getHosts();
  }

  @NotNull
  @Override
  public String getProviderString(@Nullable Context context, @Nullable String key, @Nullable String defaultValue) {
    String value = MultiProcessSharedProvider.getReader(context).getString(key, defaultValue);
    return value;
  }

  @Override
  public void onColdStartFinish() {
    
  }

  @Override
  public boolean isReportEnabled() {
    return true;
  }

  @Nullable
  @Override
  public String getConfigTag() {
    return null;
  }

  @NotNull
  @Override
  public Map<String, String> getHostMap()
  {
    // Each call builds a new LinkedHashMap, which keeps insertion order and lets a caller change
    // its copy without affecting later calls.
    Map<String, String> map = new LinkedHashMap<String, String>();
    map.put("httpdns", "dig.dns.example");
    map.put("netlog", "crash.log.example");
    map.put("boe", ".gateway.test.example");
    return map;
  }

  @NotNull
  @Override
  public Context getContext() {
    // The value from BaseApplication.Companion.getChannel() is cast to Context, so a value of any
    // other type fails here with ClassCastException.
    return (Context) BaseApplication.Companion.getChannel();
  }

  @Override
  public void saveMapToProvider(@Nullable Context context, @Nullable Map<String, ?> values) {
    // Any Throwable is swallowed, including a non-String key failing the cast, and apply() is then
    // not reached.
    try {
      // All writes go into one editor and are committed together by the single apply() after the
      // loop. A null map writes nothing and skips apply().
      MultiProcessSharedProvider.Editor editor = MultiProcessSharedProvider.edit(context);
      if (values != null) {
        for (Map.Entry entry : values.entrySet()) {
          String key = (String)entry.getKey();
          Object value = entry.getValue();
          // Boxed types are tested one by one, so Double, Short, Set or null values match no
          // branch and are skipped. For example, {"a": 1, "b": 2.5} stores only "a", as an int.
          if (value instanceof Integer) {
            editor.putInt(key, ((Number)value).intValue());
          } else if (value instanceof Long) {
            editor.putLong(key, ((Number)value).longValue());
          } else if (value instanceof Float) {
            editor.putFloat(key, ((Number)value).floatValue());
          } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean)value).booleanValue());
          } else if (value instanceof String) {
            editor.putString(key, (String)value);
          }
        }
        editor.apply();
      }
    } catch (Throwable e) {
    }
  }

  @Nullable
  @Override
  public ArrayList<String> getExtraHosts() {
    return null;
  }
}
