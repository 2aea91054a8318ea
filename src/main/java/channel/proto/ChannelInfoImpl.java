/*
 * Value object holding a channel's identity and connection settings (app and channel ids, device
 * and session strings, a URL list, versions, type, socket URL, extra text and a header map),
 * exposed through the AppInfo getters. Instances come from the no-arg constructor plus direct
 * field writes, from the full constructor, or from the Builder, whose build passes every collected
 * field to that constructor. Equality compares every field and treats the URL list without regard
 * to order, while hashCode mixes only a subset of those fields.
 */
package channel.proto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import channel.common.AppInfo;
import app.base.common.util.StringUtils;

public class ChannelInfoImpl implements AppInfo {


    public int appId;
    public int channelId;
    public String deviceId;
    public String sessionId;
    /**
     * Starts as an empty list and is filled with the caller's elements by the full constructor;
     * equals and toString call size() on it directly, so it must not be set to null through this
     * public field.
     */
    public List<String> urls = new ArrayList<>();
    public int appVersion;
    public int channelType;
    public int protocolVersion;
    public String wsUrl;
    public String extra;
    public HashMap<String, String> headers;

    @Override
    public HashMap<String, String> getCommonParams() {
        return headers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact runtime classes, so a subclass instance never equals a ChannelInfoImpl.
        if (o == null || ChannelInfoImpl.class != o.getClass()) return false;

        ChannelInfoImpl channelInfo = (ChannelInfoImpl) o;

        if (channelId != channelInfo.channelId) return false;
        if (appId != channelInfo.appId) return false;
        if (appVersion != channelInfo.appVersion) return false;
        if (channelType != channelInfo.channelType) return false;
        if (deviceId != null ? !deviceId.equals(channelInfo.deviceId)
                : channelInfo.deviceId != null) {
            return false;
        }
        if (sessionId != null ? !sessionId.equals(channelInfo.sessionId)
                : channelInfo.sessionId != null) {
            return false;
        }
        if (protocolVersion != channelInfo.protocolVersion) return false;
        if (wsUrl != null ? !wsUrl.equals(channelInfo.wsUrl) : channelInfo.wsUrl != null) {
            return false;
        }
        // Different URL counts end the comparison here, before the per-URL contains loop below,
        // which scans the other list once for each URL.
        if (urls.size() != channelInfo.urls.size()) return false;
        if (headers != null ? !headers.equals(channelInfo.headers) : channelInfo.headers != null) {
            return false;
        }
        // urls are compared regardless of order
        for (String url : urls) {
            if (!channelInfo.urls.contains(url)) {
                return false;
            }
        }
        return StringUtils.isEqual(extra, channelInfo.extra);
    }

    @Override
    public int getAppId() {
        return appId;
    }

    @Override
    public int getAppVersion() {
        return appVersion;
    }

    @Override
    public int getChannelId() {
        return channelId;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public String getAccessKey() {
        // The access key is the sessionId field; the getSessionId method further down returns
        // wsUrl instead.
        return sessionId;
    }

    @Override
    public int hashCode() {
        // Folds appId, channelId, deviceId, sessionId, extra, appVersion, channelType and headers
        // with the usual 31 multiplier; urls, protocolVersion and wsUrl are left out, so objects
        // that differ only in those fields get the same hash.
        int result = appId;
        result = 31 * result + channelId;
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (extra != null ? extra.hashCode() : 0);
        result = 31 * result + appVersion;
        result = 31 * result + channelType;
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        return result;
    }

    @Override
    public String getSessionId() {
        // Returns the wsUrl field, not the sessionId field.
        return wsUrl;
    }

    @Override
    public int getPlatformId() {
        // The platform id is the protocolVersion field.
        return protocolVersion;
    }

    @Override
    public List<String> getLogTags() {
        // Returns the live urls list, not a copy, so a caller's edits change this object's URLs
        // and its equality.
        return urls;
    }

    @Override
    public String toString() {
        // Logs the URL count rather than the URLs, and omits deviceId, sessionId, wsUrl and the
        // versions.
        return "channelId=" + channelId + ";mAppId=" + appId
                + ";urls=" + urls.size() + ";extra=" + extra + ";headerExtra=" + headers;
    }

    /**
     * Mutable collector whose setters each return the builder for chaining; an int that is never
     * set stays 0 and a reference stays null.
     */
    public static class Builder {
        public int appId;
        public int channelId;
        public String deviceId;
        public String sessionId;
        public String extra;
        public int appVersion;
        public int channelType;
        public HashMap<String, String> headers;
        public List<String> urls;
        public int protocolVersion;
        public String wsUrl;

        public Builder setHeaders(HashMap<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setChannelType(int channelType) {
            this.channelType = channelType;
            return this;
        }

        public Builder setAppId(int appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setChannelId(int channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setProtocolVersion(int protocolVersion) {
            this.protocolVersion = protocolVersion;
            return this;
        }

        public Builder setWsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public ChannelInfoImpl build() {
            // Arguments go in the constructor's order, channelId first. The constructor copies the
            // URLs into its own list but keeps the headers map by reference, so later edits to the
            // builder's URL list do not reach the built object while header edits do.
            return new ChannelInfoImpl(channelId, appId, deviceId, sessionId, urls,
                    appVersion, channelType, protocolVersion, wsUrl, extra, headers);
        }

        public Builder setUrls(List<String> urls) {
            this.urls = urls;
            return this;
        }
    }


    /**
     * Leaves every field at its default except urls, which is already an empty list; callers fill
     * the public fields directly.
     */
    public ChannelInfoImpl() {
    }

    public ChannelInfoImpl(int channelId, int appId, String deviceId, String sessionId,
            List<String> urls, int appVersion, int channelType,
            int protocolVersion, String wsUrl, String extra,
            HashMap<String, String> headers) {
        this.appId = appId;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        // A null urls argument leaves the list empty rather than null.
        if (urls != null) {
            this.urls.addAll(urls);
        }
        this.appVersion = appVersion;
        this.channelType = channelType;
        this.protocolVersion = protocolVersion;
        this.wsUrl = wsUrl;
        this.extra = extra;
        this.headers = headers;
    }
}
