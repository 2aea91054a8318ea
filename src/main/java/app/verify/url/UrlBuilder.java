/*
 * Builds the query string for a verification page URL. The base URL and verify host come from
 * ConfigHolder for the given service type; for "twice_verify" the host is taken from
 * TwiceVerifyManager instead. appendCommonParams then adds app identity from the Turing config,
 * feature flags from ConfigHolder, and device details from the activity and DeviceInfo2. The
 * returned builder is left open so callers can append more parameters.
 */
package app.verify.url;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import eltato.core.LogKt;
import sdk.verify.core.Turing;
import eltato.core.VerifyConfig;
import app.config.ConfigHolder;
import sdk.verify.core.device.DeviceInfo2;
import sdk.verify.core.device.UrlUtils;
import sdk.verify.core.twice.TwiceVerifyManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UrlBuilder {
    public static final UrlBuilder INSTANCE = new UrlBuilder();

    @NotNull
    public final StringBuilder buildQueryString(int type, @NotNull String serviceType, @Nullable Activity activity) {
        String urlStringWithEnterpriseMode = ConfigHolder.config.getUrl(serviceType);
        String verifyHost = ConfigHolder.config.getVerifyHost(serviceType);
        if (LogKt.isEnabled()) {
            Turing turing = Turing.getInstance();
            VerifyConfig config = turing.getConfig();
            if (config != null) {
                config.getEnterpriseNativeUrl(2);
                throw null;
            }
            if (!TextUtils.isEmpty(null)) {
                throw new NullPointerException();
            }
            if (!TextUtils.isEmpty(null)) {
                throw new NullPointerException();
            }
            // Shows the resolved URL and host as a long toast; this runs only inside the
            // logging-enabled branch and only when an activity is given.
            if (activity != null) {
                Toast.makeText(activity, "url = " + urlStringWithEnterpriseMode + ", verifyHost = " + verifyHost, Toast.LENGTH_LONG).show();
            }
        }
        if ("twice_verify".equals(serviceType)) {
            // Twice verification prefixes the URL with its own host
            TwiceVerifyManager twiceVerifyManager = TwiceVerifyManager.getInstance();
            // Replaces the configured host, so the verify_host parameter below also carries the
            // TwiceVerifyManager host.
            verifyHost = twiceVerifyManager.getConfig().getVerifyHost();
            // A null or empty configured path makes the host alone the URL; e.g. host H and path
            // /p give H/p.
            if (urlStringWithEnterpriseMode != null && urlStringWithEnterpriseMode.length() != 0) {
                urlStringWithEnterpriseMode = verifyHost + urlStringWithEnterpriseMode;
            } else {
                urlStringWithEnterpriseMode = verifyHost;
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Everything after the "?" is the parameter list built by the UrlUtils calls below,
        // starting with verify_host.
        stringBuilder.append(urlStringWithEnterpriseMode + "?");
        UrlUtils.appendParam(stringBuilder, "verify_host", verifyHost);
        appendCommonParams(activity, stringBuilder);
        return stringBuilder;
    }

    public final void appendCommonParams(@Nullable Activity activity, @NotNull StringBuilder queryBuilder) {
        // Every identity field falls back to null when the Turing singleton has no config, leaving
        // that choice to appendOptionalParam.
        Turing turing = Turing.getInstance();
        VerifyConfig config = turing.getConfig();
        UrlUtils.appendOptionalParam(queryBuilder, "aid", config != null ? config.getAppId() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "lang", config != null ? config.getLanguage() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "app_name", config != null ? config.getAppName() : null);
        Turing localeTuring = Turing.getInstance();
        VerifyConfig localeConfig = localeTuring.getConfig();
        UrlUtils.appendOptionalParam(queryBuilder, "locale", localeConfig != null ? localeConfig.getLocale() : null);
        // The same channel value is sent under both "ch" and "channel"; likewise the app version
        // goes under "vc" and "app_verison" below.
        UrlUtils.appendOptionalParam(queryBuilder, "ch", config != null ? config.getChannel() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "channel", config != null ? config.getChannel() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "app_key", config != null ? config.getAppKey() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "iid", config != null ? config.getInstallId() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "vc", config != null ? config.getAppVersion() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "app_verison", config != null ? config.getAppVersion() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "did", config != null ? config.getDeviceId() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "session_id", config != null ? config.getSessionId() : null);
        UrlUtils.appendOptionalParam(queryBuilder, "region", config != null ? config.getRegion() : null);
        // Boolean flags from ConfigHolder are sent as 1 or 0.
        UrlUtils.appendParam(queryBuilder, "use_native_report", ConfigHolder.config.isUseNativeReport() ? 1 : 0);
        UrlUtils.appendParam(queryBuilder, "use_jsb_request", ConfigHolder.config.isUseJsbRequest() ? 1 : 0);
        // Orientation and resolution are read from the activity, which may be null.
        UrlUtils.appendParam(queryBuilder, "orientation", UrlUtils.getOrientation(activity));
        UrlUtils.appendOptionalParam(queryBuilder, "resolution", UrlUtils.getResolution(activity));
        // The SDK version, OS name and os_type 0 are fixed literals rather than values read at run
        // time.
        UrlUtils.appendOptionalParam(queryBuilder, "sdk_version", "2.2.0.cn");
        UrlUtils.appendParam(queryBuilder, "os_version", DeviceInfo2.osVersion);
        UrlUtils.appendOptionalParam(queryBuilder, "device_brand", DeviceInfo2.brand);
        UrlUtils.appendOptionalParam(queryBuilder, "device_model", DeviceInfo2.model);
        UrlUtils.appendOptionalParam(queryBuilder, "os_name", "Android");
        UrlUtils.appendParam(queryBuilder, "os_type", 0);
        // The mock parameter is added only in mock mode; otherwise the key is absent rather than
        // set to 0.
        if (ConfigHolder.config.isMock()) {
            UrlUtils.appendParam(queryBuilder, "mock", 1);
        }
    }
}
