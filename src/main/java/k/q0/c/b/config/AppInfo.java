package k.q0.c.b.config;

import org.jetbrains.annotations.NotNull;

/**
 * Supplied by the host through PhotoSearchConfig and cached by PhotoSearch.
 */
public interface AppInfo {
    boolean isDebugMode();

    @NotNull
    String getVersionName();

    int getVersionCode();

    @NotNull
    String getDeviceId();

    @NotNull
    String getUid();

    @NotNull
    String getAppId();

    @NotNull
    String getChannel();

    @NotNull
    String getAppName();

    boolean isLoggedIn();

    void showToast(@NotNull String tip);

    /**
     * The business id that the search requests and the sample submit carry (bizId).
     */
    int getBizId();
}
