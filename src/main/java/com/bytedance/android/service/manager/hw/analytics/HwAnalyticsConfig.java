/*
 * Holds four identifier and secret strings for an analytics client. They are set through the
 * constructor or through setters that return the same instance, so calls can be chained. Getters
 * return whatever was stored last, null included.
 */
package com.bytedance.android.service.manager.hw.analytics;

public class HwAnalyticsConfig {

    public String mAppId;
    public String mProductId;
    public String mClientId;
    public String mClientSecret;


    /**
     * Parameters run app id, client id, product id, client secret, which is not the field order,
     * so positional callers must follow this signature.
     */
    public HwAnalyticsConfig(String mAppId, String mClientId, String mProductId, String mClientSecret) {
        this.mAppId = mAppId;
        this.mClientId = mClientId;
        this.mProductId = mProductId;
        this.mClientSecret = mClientSecret;
    }

    public HwAnalyticsConfig setAppId(String appId) {
        mAppId = appId;
        return this;
    }

    public String getAppId() {
        return mAppId;
    }

    public HwAnalyticsConfig setClientId(String clientId) {
        mClientId = clientId;
        return this;
    }

    public String getClientId() {
        return mClientId;
    }

    public HwAnalyticsConfig setClientSecret(String clientSecret) {
        mClientSecret = clientSecret;
        return this;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public HwAnalyticsConfig setProductId(String productId) {
        mProductId = productId;
        return this;
    }

    public String getProductId() {
        return mProductId;
    }
}
