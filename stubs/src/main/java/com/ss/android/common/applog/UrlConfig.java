package com.ss.android.common.applog;

/**
 * Stand-in for UrlConfig of the AppLog SDK (served by no registry): the log server endpoints a
 * TeaConfig carries. No log server is reached here, so the endpoints are only kept; CHINA, the
 * library's own set, names none.
 */
public class UrlConfig {
    public static final UrlConfig CHINA = new UrlConfig(new String[0], new String[0], new String[0], "", "",
            new String[0], "", "");

    public final String[] sendUris;
    public final String[] realTimeUris;
    public final String[] registerUris;
    public final String activeUri;
    public final String settingsUri;
    public final String[] successRateUris;
    public final String logSettingsUri;
    public final String profileUri;

    public UrlConfig(String[] sendUris, String[] realTimeUris, String[] registerUris, String activeUri,
                     String settingsUri, String[] successRateUris, String logSettingsUri, String profileUri) {
        this.sendUris = sendUris;
        this.realTimeUris = realTimeUris;
        this.registerUris = registerUris;
        this.activeUri = activeUri;
        this.settingsUri = settingsUri;
        this.successRateUris = successRateUris;
        this.logSettingsUri = logSettingsUri;
        this.profileUri = profileUri;
    }
}
