/*
 * Declares the app identity values a caller must supply: key, device and session ids, language,
 * version, id, name and channel may be null. Region and the HttpClient used for requests are
 * declared non-null.
 */
package app.config;

import app.net.HttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AppInfoProvider {
    @Nullable
    String getAppKey();

    @Nullable
    String getDeviceId();

    @Nullable
    String getLanguage();

    @Nullable
    String getAppVersion();

    @Nullable
    String getAppId();

    @Nullable
    String getAppName();

    @Nullable
    String getChannel();

    @NotNull
    String getRegion();

    @Nullable
    String getSessionId();

    @NotNull
    HttpClient getHttpClient();
}
