/*
 * Holds a set of provider strings, a signature byte array and three boolean flags as one value
 * object that callers fill through the nested Builder. Callers chain the Builder setters in any
 * order and then call build(), which copies every Builder field into a new ConfigParameters. Any
 * field left unset stays null for strings and arrays and false for the flags.
 */
package com.ss.video.rtc.oner.configure;

import java.util.Arrays;

public class ConfigParameters {
    public String providerAppId;
    public String providerToken;
    public String providerChannel;
    public String providerUserId;
    public String subSdk;
    public String traceId;
    /**
     * Shared by reference with the Builder's array, so changing the bytes of that array after
     * build() also changes them here.
     */
    public byte[] providerSign;
    public boolean enableInteractIntIdMode;
    public boolean useTestEnvironment = false;
    public boolean useGlobalServer = false;

    @Override
    public String toString() {
        // Arrays.toString prints the signature one element at a time: a null array prints as
        // "null", and bytes print as signed decimals such as [1, -2].
        return "ConfigParameters{" +
            "providerAppId='" + providerAppId + '\'' +
            ", providerToken='" + providerToken + '\'' +
            ", providerChannel='" + providerChannel + '\'' +
            ", providerUserId='" + providerUserId + '\'' +
            ", subSdk='" + subSdk + '\'' +
            ", traceId='" + traceId + '\'' +
            ", enableInteractIntIdMode=" + enableInteractIntIdMode +
            ", providerSign=" + Arrays.toString(providerSign) +
            '}';
    }

    /**
     * Private, so Builder.build() is the only way to create an instance. It copies fields one to
     * one and checks nothing, so null strings and a null signature pass through unchanged.
     */
    private ConfigParameters(Builder builder) {
        providerAppId = builder.providerAppId;
        providerToken = builder.providerToken;
        providerChannel = builder.providerChannel;
        providerUserId = builder.providerUserId;
        subSdk = builder.subSdk;
        traceId = builder.traceId;
        providerSign = builder.providerSign;
        enableInteractIntIdMode = builder.enableInteractIntIdMode;
        useTestEnvironment = builder.useTestEnvironment;
        useGlobalServer = builder.useGlobalServer;
    }

    /**
     * Its fields are public and can also be read back through the getters below, which lets a
     * caller inspect a half-filled builder before building.
     */
    public static class Builder {
        public String providerAppId;
        public String providerToken;
        public String providerChannel;
        public String providerUserId;
        public String subSdk;
        public String traceId;
        public byte[] providerSign;
        public boolean enableInteractIntIdMode;
        public boolean useTestEnvironment = false;
        public boolean useGlobalServer = false;

        /**
         * Every setter stores its argument as given and returns this, so calls can be chained and
         * a later call for the same field overwrites an earlier one.
         */
        public Builder setProviderAppId(String providerAppId) {
            this.providerAppId = providerAppId;
            return this;
        }

        public Builder setProviderToken(String providerToken) {
            this.providerToken = providerToken;
            return this;
        }

        public Builder setProviderChannel(String providerChannel) {
            this.providerChannel = providerChannel;
            return this;
        }

        public Builder setProviderUserId(String providerUserId) {
            this.providerUserId = providerUserId;
            return this;
        }

        public Builder setSubSdk(String subSdk) {
            this.subSdk = subSdk;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public Builder setProviderSign(byte[] providerSign) {
            this.providerSign = providerSign;
            return this;
        }

        /**
         * Sets the enableInteractIntIdMode field, even though the setter's name differs from the
         * field's.
         */
        public Builder setEnableInteractIdMode(boolean isEnable) {
            this.enableInteractIntIdMode = isEnable;
            return this;
        }

        public Builder useTestEnvironment(boolean isEnable) {
            this.useTestEnvironment = isEnable;
            return this;
        }

        public Builder setUseGlobalServer(boolean useGlobalServer) {
            this.useGlobalServer = useGlobalServer;
            return this;
        }

        /**
         * Each call returns a new object, so a builder can be reused. Setter calls made afterwards
         * do not reach objects already built, except through the shared providerSign array.
         */
        public ConfigParameters build() {
            return new ConfigParameters(this);
        }

        public String getProviderAppId() {
            return providerAppId;
        }

        public String getProviderToken() {
            return providerToken;
        }

        public String getProviderChannel() {
            return providerChannel;
        }

        public String getProviderUserId() {
            return providerUserId;
        }

        public String getSubSdk() {
            return subSdk;
        }

        public String getTraceId() {
            return traceId;
        }

        /**
         * Returns the stored array itself rather than a copy.
         */
        public byte[] getProviderSign() {
            return providerSign;
        }

        public boolean isEnableInteractIdMode() {
            return enableInteractIntIdMode;
        }

        public boolean isUseTestEnvironment() {
            return useTestEnvironment;
        }

        public boolean isUseGlobalServer() {
            return useGlobalServer;
        }
    }
}
