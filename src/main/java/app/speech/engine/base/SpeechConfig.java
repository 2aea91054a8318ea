/*
 * Builds the settings map handed to the speech engine, and picks its server address and device
 * path from global SDK state read through SpeechSdk.INSTANCE. buildParams starts from
 * buildBaseParams, which holds logging and identity values. It then adds the device path, fixed
 * timeouts, the user parameter string, the server address and an optional cluster, and last merges
 * any product-supplied full-link map, which can overwrite any earlier key. Nothing is cached: each
 * call rereads the SDK objects, so results follow whatever configuration is current at call time.
 * The static maps and configVersion are shared by every caller in the process.
 */
package app.speech.engine.base;

import com.q.speech.api.QSpeechConfig;
import com.q.speech.api.SpeechServerType;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.query.QueryApi;
import app.sdk.config.SdkConfig;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import sdk.speech.core.SpeechSdk;

public final class SpeechConfig {
   /**
    * Process-wide mutable value starting at "0"; the setter rejects null through the Kotlin
    * parameter check.
    */
   @NotNull
   public static String configVersion = "0";
   /**
    * Fixed default values for six engine keys; paramTypes has the same keys and differs only in
    * recorder_preset, 4 here and 1 there.
    */
   @NotNull
   public static final Map<String, Integer> defaultParams;
   @NotNull
   public static final Map<String, Integer> paramTypes;
   public static final SpeechConfig INSTANCE = new SpeechConfig();

   static {
      Map<String, Integer> map = MapsKt.mapOf(new Pair[]{TuplesKt.to("channel", 1), TuplesKt.to("recorder_preset", 4), TuplesKt.to("weave_channel", 1), TuplesKt.to("signal_mode", 0), TuplesKt.to("signal_in_mic_num", 1), TuplesKt.to("signal_out_mic_num", 1)});
      defaultParams = map;
      map = MapsKt.mapOf(new Pair[]{TuplesKt.to("channel", 1), TuplesKt.to("recorder_preset", 1), TuplesKt.to("weave_channel", 1), TuplesKt.to("signal_mode", 0), TuplesKt.to("signal_in_mic_num", 1), TuplesKt.to("signal_out_mic_num", 1)});
      paramTypes = map;
   }

   public final void setConfigVersion(@NotNull String value) {
      Intrinsics.checkNotNullParameter(value, "<set-?>");
      configVersion = value;
   }

   @NotNull
   public final String getConfigVersion() {
      return configVersion;
   }

   @NotNull
   public final Map<String, Integer> getParamTypes() {
      return paramTypes;
   }

   @NotNull
   public final String getServerUrl() {
      // The default secure address is kept when the SDK config is missing, and when neither the
      // sandbox flag nor a TEST or PRE_ONLINE server type applies.
      String url = "wss://online.example";
      SdkConfig sdkConfig = SpeechSdk.INSTANCE.getErrorHandler();
      if (sdkConfig != null) {
         // The sandbox flag takes priority over the configured server type, which is not read at
         // all in that case.
         if (sdkConfig.isBoe()) {
            url = "ws://sandbox.example";
         } else {
            QSpeechConfig config = SpeechSdk.INSTANCE.getConfig();
            SpeechServerType serverType;
            if (config != null) {
               serverType = config.getServerType();
            } else {
               serverType = null;
            }

            if (serverType != null) {
               // A null config, a null server type, or any type other than TEST and PRE_ONLINE
               // leaves the default address in place.
               switch (serverType) {
                  case TEST:
                     url = "ws://qa.example";
                     break;
                  case PRE_ONLINE:
                     url = "wss://preview.example";
               }
            }
         }
      }

      return url;
   }

   @NotNull
   public final String getDevicePath() {
      String path = null;
      // A set, non-empty product path is appended to "/robot/devices/", so "abc" gives
      // "/robot/devices/abc"; a missing config, a null path or an empty string all fall through to
      // the fixed "/robot/device/".
      QSpeechConfig config = SpeechSdk.INSTANCE.getConfig();
      if (config != null) {
         String productPath = config.getProductPath();
         if (productPath != null) {
            boolean notEmpty;
            if (productPath.length() > 0) {
               notEmpty = true;
            } else {
               notEmpty = false;
            }

            // An empty product path is treated like null, so it never yields the bare
            // "/robot/devices/" prefix.
            if (!notEmpty) {
               productPath = null;
            }

            if (productPath != null) {
               path = "/robot/devices/" + productPath;
               if (path != null) {
                  return path;
               }
            }
         }
      }

      return "/robot/device/";
   }

   @NotNull
   public final Map<String, Integer> getDefaultParams() {
      return defaultParams;
   }

   @NotNull
   public final Map<String, Object> buildParams() {
      // The base map is mutable and every later put goes into it, so each call returns a newly
      // built map.
      Map<String, Object> params = this.buildBaseParams();
      params.put("fulllink_uri", INSTANCE.getDevicePath());
      // The same 8000 value is used for both the connect and the receive timeout.
      Integer timeout = 8000;
      params.put("fulllink_conn_timeout", timeout);
      params.put("fulllink_recv_timeout", timeout);
      QueryApi queryApi = SpeechSdk.INSTANCE.getEngine();
      String userParam;
      if (queryApi != null) {
         // A missing engine and a null result both end as an empty string, so the user-param key
         // is always present.
         userParam = QueryApi.DefaultImpls.updateAndGetUserParamString$default(queryApi, false, (String)null, null, null, 15, null);
      } else {
         userParam = null;
      }

      if (userParam == null) {
         userParam = "";
      }

      params.put("fulllink_user_param", userParam);
      params.put("fulllink_address", INSTANCE.getServerUrl());
      SdkConfig sdkConfig = SpeechSdk.INSTANCE.getErrorHandler();
      if (sdkConfig != null) {
         String cluster = sdkConfig.getBoeEnv();
         boolean blank;
         // A blank cluster name, such as "" or only spaces, is dropped, so the cluster key is set
         // only for a real value.
         if (StringsKt.isBlank((CharSequence) cluster)) {
            blank = true;
         } else {
            blank = false;
         }

         if (blank) {
            cluster = null;
         }

         if (cluster != null) {
            params.put("fulllink_cluster", cluster);
         }
      }

      // Merged last, so a non-empty full-link map from the product config overrides any same-named
      // key set above, including the address, URI and timeouts.
      QSpeechConfig config = SpeechSdk.INSTANCE.getConfig();
      if (config != null) {
         Map<String, Object> fullLinkConfig = config.getFullLinkConfig();
         if (fullLinkConfig != null) {
            boolean empty;
            if (fullLinkConfig.isEmpty()) {
               empty = true;
            } else {
               empty = false;
            }

            if (empty) {
               fullLinkConfig = null;
            }

            if (fullLinkConfig != null) {
               params.putAll(fullLinkConfig);
            }
         }
      }

      return params;
   }

   @NotNull
   public final Map<String, Object> buildBaseParams() {
      // With no SDK config the result is an empty LinkedHashMap; otherwise it has five keys, with
      // log_level TRACE in debug mode and INFO otherwise. Both branches return a mutable map,
      // which buildParams needs because it adds keys to it.
      SdkConfig sdkConfig = SpeechSdk.INSTANCE.getErrorHandler();
      Map<String, Object> params;
      if (sdkConfig != null) {
         String logLevel;
         if (sdkConfig.isDebugMode()) {
            logLevel = "TRACE";
         } else {
            logLevel = "INFO";
         }

         params = MapsKt.mutableMapOf(new Pair[]{TuplesKt.to("log_level", logLevel), TuplesKt.to("app_version", sdkConfig.getAppVersion()), TuplesKt.to("debug_path", sdkConfig.getLogPath()), TuplesKt.to("appid", sdkConfig.getAppId()), TuplesKt.to("uid", sdkConfig.getUserId())});
      } else {
         params = (new LinkedHashMap<>());
      }

      return params;
   }
}
