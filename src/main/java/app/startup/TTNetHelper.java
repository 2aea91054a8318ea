/*
 * Starts the TTNet network stack and turns its request callbacks into monitoring records. init
 * first clears the stored boot-failure counters, then registers the adapter and config provider.
 * It then calls TTNetInit.tryInitTTNet with the static callback and metricsListener, but only when
 * k.i.t.a.a.c.n.e.b allows it. The callback adds common query parameters to URLs. metricsListener
 * builds an extra JSON object from exception details, Cronet error codes parsed from the message,
 * request timing and network info, and passes it to k.i.b.c. The helper methods are reached
 * through INSTANCE, and the Cronet config store is cached in a static field.
 */
package app.startup;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;

import com.bytedance.common.utility.Logger;
import com.bytedance.ttnet.TTNetInit;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.applog.TeaAgent;

import java.util.Map;

import app.common2.ChannelUtil;
import app.galretec.KevaManager;
import app.galretec.KevaStore;
import app.network.ApiNetwork;
import app.storage2.PreferenceUtils;
import app.util.ActivityTracker;

import k.i.c1.g.AppConfig;
import k.i.t.a.a.a.CdnConnectionClassManager;
import k.i.t.a.a.a.ConnectionClassManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TTNetHelper {
    /**
     * 初始化
     *
     * @param application application
     */
    public final void init(@NotNull Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The boot-failure counters in ss_app_config are reset before any of the TTNet setup steps
        // below run.
        clearBootFailures(application);
        TTNetAdapter.INSTANCE.register();
        TTNetInit.setTTNetDepend(AppConfigProvider.INSTANCE);
        k.i.l.f.k_2.a(new ApiNetwork());
        // tryInitTTNet runs only when this check on the application returns true. The registration
        // steps above run either way.
        if (k.i.t.a.a.c.n.e.b(application)) {
            TTNetInit.tryInitTTNet(application, application, callback, metricsListener, null, true);
        }
    }

    /**
     * 清除无效boot计数
     * @param application Context
     */
    @SuppressLint("ApplySharedPref")
    public final void clearBootFailures(Application application) {
        SharedPreferences preferences = PreferenceUtils.getSharedPreferences(application, "ss_app_config", 0);
        if (preferences != null) {
            // Logs the old count and timestamp before zeroing them. Both read 0 when the keys are
            // missing.
            Logger.i(tag, "ttnet boot failure count = " + preferences.getInt("chromium_boot_failures", 0));
            Logger.i(tag, "ttnet boot failure timestamps = " + preferences.getLong("chromium_boot_failures_timestamp", 0));
            SharedPreferences sharedPreferences = preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (edit != null) {
                    edit.putInt("chromium_boot_failures", 0);
                    edit.putLong("chromium_boot_failures_timestamp", 0);
                    if (edit != null) {
                        // commit writes synchronously, which is why the ApplySharedPref lint
                        // warning is suppressed. The zeroed values are written before init
                        // continues.
                        edit.commit();
                    }
                }
            }
        }
        Logger.i(tag, "Clear TTNet Boot Failures Count Success");
    }

    public final void addRequestTiming(@Nullable k.i.c1.j.b timing, @Nullable JSONObject extJson) {
        // Does nothing when either argument is null. Network info is added first, then the timing
        // fields. A JSONException stops the remaining puts but keeps the keys already written.
        if (!(timing == null || extJson == null)) {
            addNetworkInfo(extJson);
            try {
                extJson.put("requestStart", timing.e);
                extJson.put("responseBack", timing.f);
                extJson.put("completeReadResponse", timing.g);
                extJson.put("requestEnd", timing.h);
                extJson.put("recycleCount", timing.i);
                // The detailed timing_* fields and request_log are written only when timing.v is
                // 0.
                if (timing.v == 0) {
                    extJson.put("timing_dns", timing.j);
                    extJson.put("timing_connect", timing.k_3);
                    extJson.put("timing_ssl", timing.l);
                    extJson.put("timing_send", timing.m);
                    extJson.put("timing_waiting", timing.q);
                    extJson.put("timing_receive", timing.o);
                    extJson.put("timing_total", timing.r);
                    extJson.put("timing_isSocketReused", timing.p);
                    extJson.put("timing_totalSendBytes", timing.s);
                    extJson.put("timing_totalReceivedBytes", timing.t);
                    extJson.put("timing_remoteIP", timing.a_4);
                    extJson.put("request_log", timing.y);
                }
                // The null check matters because JSONObject.put with a null value removes the key
                // instead of storing it.
                if (timing.z != null) {
                    extJson.put("req_info", timing.z);
                }
                extJson.put("download", timing.A);
            } catch (JSONException unused) {
            }
        }
    }

    public final void addNetworkInfo(@NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // Adds the bandwidth estimates from the default and CDN connection managers, the Cronet
        // switch and plugin state, and the stored crash flag. Any Throwable ends the method
        // quietly and leaves the keys already added.
        try {
            ConnectionClassManager connectionManager = ConnectionClassManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(connectionManager, "ConnectionClassManager.getInstance()");
            jsonObject.put("nt_band_width", connectionManager.a());
            ConnectionClassManager cdnManager = CdnConnectionClassManager.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(cdnManager, "CdnConnectionClassManager.getInstance()");
            jsonObject.put("cdn_nt_band_width", cdnManager.a());
            AppConfig appConfig = AppConfig.getInstance(BaseApplication.Companion.getInstance());
            Intrinsics.checkExpressionValueIsNotNull(appConfig, "AppConfig.getInstance(BaseApplication.instance)");
            jsonObject.put("cronet_open", appConfig.a());
            jsonObject.put("cronet_plugin_install", AppConfigProvider.INSTANCE.isCronetPluginInstalled());
            KevaStore cronetConfig = getCronetConfig();
            // When the store cannot be opened the value is null, and put with null leaves
            // cronet_crash out of the JSON.
            jsonObject.put("cronet_crash", cronetConfig != null ? Boolean.valueOf(cronetConfig.getBoolean("has_cronet_crash", false)) : null);
            Logger.d("TTNetHelper", "tryAddCronetSwitchAndOther: jsonObject = " + jsonObject);
        } catch (Throwable unused) {
        }
    }

    /**
     * Opened lazily by getCronetConfig. It stays null until an open returns a store, so an open
     * that returns null is retried on the next call.
     */
    public static KevaStore cronetConfig;

    @Nullable
    public final KevaStore getCronetConfig() {
        if (cronetConfig == null) {
            cronetConfig = KevaManager.INSTANCE.open(BaseApplication.Companion.getInstance(), "cronet_config");
        }
        return cronetConfig;
    }

    public final void addCronetErrorCodes(@Nullable Throwable e, @Nullable JSONObject json) {
        if (e != null && json != null) {
            try {
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                // The message is scanned only when k.i.l.f.o_2.b returns false for it. A null
                // message is treated as the empty string.
                if (!(k.i.l.f.o_2.b(message))) {
                    int length = message.length();
                    // This is a case-sensitive search for the first ErrorCode= marker. Example:
                    // for ErrorCode=-105 InternalErrorCode=7 the scan starts at index 10 and
                    // collects -105. It skips the following space and stops at I, so
                    // cronet_error_code is -105.
                    int errorIndex = StringsKt.indexOf((CharSequence) message, "ErrorCode=", 0, false);
                    if (errorIndex != -1) {
                        StringBuilder errorCode = new StringBuilder();
                        // start right after "ErrorCode="
                        for (int i = errorIndex + 10; i < length; i++) {
                            char ch = message.charAt(i);
                            if (Character.isSpaceChar(ch)) {
                                continue;
                            } else {
                                if (ch == '-' || Character.isDigit(ch)) {
                                    errorCode.append(ch);
                                } else {
                                    break;
                                }
                            }
                        }
                        // The key is written only when at least one digit or minus sign was
                        // collected.
                        if (errorCode.length() > 0) {
                            json.put("cronet_error_code", errorCode.toString());
                        }
                    }
                    int internalIndex = StringsKt.indexOf((CharSequence) message, "InternalErrorCode=", 0, false);
                    if (internalIndex != -1) {
                        StringBuilder internalErrorCode = new StringBuilder();
                        // start right after "InternalErrorCode="
                        for (int j = internalIndex + 18; j < length; j++) {
                            char ch = message.charAt(j);
                            if (Character.isSpaceChar(ch)) {
                                continue;
                            } else {
                                if (ch == '-' || Character.isDigit(ch)) {
                                    internalErrorCode.append(ch);
                                } else {
                                    break;
                                }
                            }
                        }
                        if (internalErrorCode.length() > 0) {
                            json.put("cronet_internal_error_code", internalErrorCode.toString());
                        }
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    @NotNull
    public static final TTNetHelper INSTANCE = new TTNetHelper();

    public static final String tag = "TTNetHelper";

    /**
     * This callback is handed to tryInitTTNet in init. Only the URL and parameter-map methods
     * change anything. The two request-finished methods only check their arguments, and a() waits
     * on TeaAgent.tryWaitDeviceInit.
     */
    public static final k.i.t.a.a.c.e.b<k.i.c1.j.b> callback = new k.i.t.a.a.c.e.b<k.i.c1.j.b>() {
        @Override
        @NotNull
        public String a(@NotNull String url, boolean isApi) {
            Intrinsics.checkNotNullParameter(url, "url");
            // AppLog adds the common query parameters first. When the debug service's
            // forceOpenTuitionCourse is on, the device_brand value in the resulting URL is then
            // replaced with a fixed brand string.
            String addCommonParams = AppLog.addCommonParams(url, isApi);
            if (k.i.y.a.b.c(IDebugService.class).forceOpenTuitionCourse()) {
                Intrinsics.checkExpressionValueIsNotNull(addCommonParams, "url");
                addCommonParams = replaceQueryParam(addCommonParams, "device_brand", "readboy");
            } else {
                Intrinsics.checkExpressionValueIsNotNull(addCommonParams, "url");
            }
            return addCommonParams;
        }

        public final String replaceQueryParam(String url, String key, String value) {
            // The pattern matches key= plus everything up to the next &, and the replacement text
            // is key=value. Example: with key device_brand, a=1&device_brand=x&b=2 matches only
            // device_brand=x. A URL without the key has no match.
            Regex regex = new Regex("(" + key + "=[^&]*)");
            return regex.a(url, key + "=" + value);
        }

        @Override
        public void a(@NotNull Map<String, String> params, boolean isApi) {
            Intrinsics.checkNotNullParameter(params, "params");
            NetUtil.putCommonParams(params, isApi);
        }

        @Override
        @NotNull
        public String a(@NotNull String url, boolean isApi, @NotNull Object... extra) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(extra, "extra");
            // Returns the URL unchanged; the extra arguments are not used.
            return url;
        }

        @Override
        public void a(@NotNull String url, long duration, @NotNull k.i.c1.j.b timing) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(timing, "info");
        }

        @Override
        public void a(@NotNull String url, @NotNull Throwable e, long duration, @NotNull k.i.c1.j.b timing) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(e, "e");
            Intrinsics.checkNotNullParameter(timing, "info");
        }

        @Override
        public void a() {
            TeaAgent.tryWaitDeviceInit();
        }
    };

    /**
     * Builds a monitoring record in each callback. The first method handles failures, using a
     * status derived from the exception. The second handles successes with a fixed status of 200.
     * Both swallow any Throwable, so an error while building the JSON means that record is not
     * sent.
     */
    public static final k.i.t.a.a.c.e.i_2<k.i.c1.j.b> metricsListener = new k.i.t.a.a.c.e.i_2<k.i.c1.j.b>() {
        @Override
        public void a(long duration, long sendTime, @Nullable String url, @Nullable String traceCode,
                @Nullable k.i.c1.j.b timing, @Nullable Throwable e) {
            try {
                String[] remoteIp = new String[1];
                // remoteIp is passed in as a one-element array, and its slot is read afterwards.
                // If the slot is still null or empty at that point, the IP from timing is used
                // instead.
                int status = k.r0.b.l.i.a.a(e, remoteIp);
                JSONObject extJson = new JSONObject();
                if (e != null) {
                    String name = e.getClass().getName();
                    Intrinsics.checkExpressionValueIsNotNull(name, "e.javaClass.name");
                    if (name.length() > 0) {
                        extJson.put("ex_name", e.getClass().getName());
                        // Precedence reads as (status == 1 and ex_message_open) or
                        // debug_ex_message_open, so the debug switch alone enables the messages
                        // for any status. With status 500 and only ex_message_open on, no message
                        // is added.
                        if (status == 1 && k.i.b.c.a("ex_message_open") || k.i.b.c.a("debug_ex_message_open")) {
                            CharSequence exMessage = k.i.c1.n.f_2.a(e);
                            Intrinsics.checkExpressionValueIsNotNull(exMessage, "str");
                            if (exMessage.length() > 0) {
                                extJson.put("ex_message", exMessage);
                            }
                            CharSequence cronetExceptionMessage = k.i.c1.d.a();
                            Intrinsics.checkExpressionValueIsNotNull(cronetExceptionMessage, "cronetExceptionMessage");
                            if (cronetExceptionMessage.length() > 0) {
                                extJson.put("cronet_init_ex_message", cronetExceptionMessage);
                            }
                        }
                    }
                }
                TTNetHelper.INSTANCE.addCronetErrorCodes(e, extJson);
                CharSequence currentIp = remoteIp[0];
                // index and httpIndex are added only inside this fallback, that is, when no remote
                // IP was obtained and timing exists, and only when each is above 0.
                if ((currentIp == null || currentIp.length() == 0) && timing != null) {
                    remoteIp[0] = timing.a_4;
                    if (timing.b != null) {
                        if (((k.i.c1.j.e) timing.b).r > 0) {
                            extJson.put("index", ((k.i.c1.j.e) timing.b).r);
                        }
                        if (((k.i.c1.j.e) timing.b).q > 0) {
                            extJson.put("httpIndex", ((k.i.c1.j.e) timing.b).q);
                        }
                    }
                }
                if (ActivityTracker.isBackground()) {
                    extJson.put("background", "1");
                } else {
                    extJson.put("background", "0");
                }
                TTNetHelper.INSTANCE.addRequestTiming(timing, extJson);
                k.r0.b.l.i.b.b(BaseApplication.Companion.getInstance()).a();
                // This debug-only log fires for statuses outside 200..399, for example 0 or 404.
                if ((status >= 400 || status < 200) && ChannelUtil.INSTANCE.isDebugEnable(BaseApplication.Companion.getInstance())) {
                    Intrinsics.checkNotNull((Object) e);
                    Logger.d("AppConfig", "status = " + status + " tr = " + e.getMessage());
                }
                // Both k.i.b.c calls receive the same values. The success path below calls only b.
                k.i.b.c.a(duration, sendTime, url, remoteIp[0], traceCode, status, extJson);
                k.i.b.c.b(duration, sendTime, url, remoteIp[0], traceCode, status, extJson);
            } catch (Throwable unused) {
            }
        }

        @Override
        public void a(long duration, long sendTime, @NotNull String url, @Nullable String traceCode, @Nullable k.i.c1.j.b timing) {
            Intrinsics.checkNotNullParameter(url, "url");
            try {
                String[] remoteIp = new String[1];
                JSONObject extJson = new JSONObject();
                // Requests whose URL contains &config_retry=b are flagged with log_config_retry
                // set to 1.
                if (StringsKt.contains((CharSequence) url, (CharSequence) "&config_retry=b", false)) {
                    extJson.put("log_config_retry", 1);
                }
                // remoteIp is a fresh array here, so its slot is always null. The IP therefore
                // comes from timing whenever timing is non-null.
                CharSequence currentIp = remoteIp[0];
                if ((currentIp == null || currentIp.length() == 0) && timing != null) {
                    remoteIp[0] = timing.a_4;
                    if (timing.b != null) {
                        if (((k.i.c1.j.e) timing.b).r > 0) {
                            extJson.put("index", ((k.i.c1.j.e) timing.b).r);
                        }
                        if (((k.i.c1.j.e) timing.b).q > 0) {
                            extJson.put("httpIndex", ((k.i.c1.j.e) timing.b).q);
                        }
                    }
                }
                TTNetHelper.INSTANCE.addRequestTiming(timing, extJson);
                k.r0.b.l.i.b.b(BaseApplication.Companion.getInstance()).a();
                k.i.b.c.b(duration, sendTime, url, remoteIp[0], traceCode, 200, extJson);
            } catch (Throwable unused) {
            }
        }
    };
}
