/*
 * Holds the settings for a verification flow, including URLs, locale, credentials, session, region
 * and options. In this class every getter returns null, false or 0, so real values come only from
 * subclasses that override them.
 */
package eltato.core;

import android.util.Pair;

import app.net.HttpClient;

public class VerifyConfig {

    public String getBaseUrl() {
        return null;
    }

    public String getLocale() {
        return null;
    }

    public String getLanguage() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }

    public String getAppKey() {
        return null;
    }

    public String getAppSecret() {
        return null;
    }

    public String getVersion() {
        return null;
    }

    public boolean isDebug() {
        return false;
    }

    public String getSessionId() {
        return null;
    }

    public String getToken() {
        return null;
    }

    /**
     * Returns one of the Region2 constants below; here it is always null.
     */
    public Region2 getRegion() {
        return null;
    }

    /**
     * Returns the members-free VerifyOptions type, null here.
     */
    public VerifyOptions getOptions() {
        return null;
    }

    /**
     * Despite its name, this returns an HttpClient, and null here.
     */
    public HttpClient getAuthSettings() {
        return null;
    }

    public String getPackageName() {
        return null;
    }

    /**
     * The index picks one pair of strings; this class returns null for every index.
     */
    public Pair<String, String> getUrlPair(int index) {
        return null;
    }

    /**
     * Each region keeps its short lowercase code string in the public code field, for example "sg"
     * for REGION_SINGAPOER.
     */
    public enum Region2 {
        REGION_CN("cn"),
        REGION_SINGAPOER("sg"),
        REGION_USA_EAST("va"),
        REGION_INDIA("in"),
        REGION_BOE("boe");

        public String code;

        Region2(String code) {
            this.code = code;
        }
    }

    /**
     * The deprecated accessors also return only null or 0, and that includes a timeout of 0.
     */
    @Deprecated
    public String getLegacyVersion() {
        return null;
    }

    @Deprecated
    public String getLegacyToken() {
        return null;
    }

    @Deprecated
    public String getLegacyRegionName() {
        return null;
    }

    @Deprecated
    public int getLegacyTimeout() {
        return 0;
    }

    @Deprecated
    public String getLegacyUrl() {
        return null;
    }
}
