/*
 * Implements IChannelApp in a form that can be parcelled, holding values in public fields plus a
 * state that the interface does not expose. writeToParcel and the Parcel constructor use one fixed
 * field order, and CREATOR routes unparcelling through that constructor. equals compares every
 * field and ignores URL order. hashCode leaves out type, signature and urls; since equals still
 * checks them, equal objects keep equal hashes.
 */
package com.edu.classroom.wschannel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.edu.classroom.wschannel.app.IChannelApp;

import java.util.ArrayList;
import java.util.List;

public class ChannelApp implements IChannelApp, Parcelable {
    public int appId;
    public int appVersion;
    public int channelId;
    public String deviceId;
    public String extra;
    public String signature;
    public int state;
    public String token;
    public int type;
    public List<String> urls;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getAppId() {
        return this.appId;
    }

    @Override
    public int getAppVersion() {
        return this.appVersion;
    }

    @Override
    public int getChannelId() {
        return this.channelId;
    }

    @Override
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public String getExtra() {
        return this.extra;
    }

    @Override
    public String getSignature() {
        return this.signature;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public int getType() {
        return this.type;
    }

    @Override
    public List<String> getUrls() {
        return this.urls;
    }

    @Override
    public int hashCode() {
        // Combines the ids as a seed; for appId=1 and channelId=2 this gives (31+2)*31 = 1023.
        int result = ((this.appId * 31) + this.channelId) * 31;
        String deviceId = this.deviceId;
        int extraHash = 0;
        // Null strings add 0, matching the null-equals-null rule in equals.
        int deviceIdHash = (result + (deviceId != null ? deviceId.hashCode() : 0)) * 31;
        String token = this.token;
        int tokenHash = (deviceIdHash + (token != null ? token.hashCode() : 0)) * 31;
        String extra = this.extra;
        if (extra != null) {
            extraHash = extra.hashCode();
        }
        // appVersion and state are folded in last; urls are not hashed, so a URL order that equals
        // ignores cannot change the hash either.
        return ((((tokenHash + extraHash) * 31) + this.appVersion) * 31) + this.state;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("channelId=");
        builder.append(this.channelId);
        builder.append(";mAppId=");
        builder.append(this.appId);
        builder.append(";urls=");
        // Logs only the URL count and leaves token, deviceId and signature out of the text.
        builder.append(this.urls.size());
        builder.append(";extra=");
        builder.append(this.extra);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the Parcel constructor exactly; reordering either side
        // shifts every later read.
        parcel.writeStringList(this.urls);
        parcel.writeInt(this.channelId);
        parcel.writeString(this.extra);
        parcel.writeInt(this.appId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.token);
        parcel.writeInt(this.appVersion);
        parcel.writeInt(this.state);
        parcel.writeInt(this.type);
        parcel.writeString(this.signature);
    }

    public ChannelApp() {
        // urls starts as an empty list, so size-based code in equals and toString works on a
        // default instance.
        this.urls = new ArrayList();
    }

    /**
     * channelId comes before appId here, the reverse of the field declarations.
     */
    public ChannelApp(int channelId, int appId, String deviceId, String token, List list, int appVersion, int state, int type, String signature, String extra) {
        this.urls = new ArrayList();
        this.appId = appId;
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.token = token;
        // Entries are copied into the object's own list, so later changes to the caller's list
        // don't show here; a null list leaves urls empty.
        if (list != null) {
            this.urls.addAll(list);
        }
        this.appVersion = appVersion;
        this.state = state;
        this.type = type;
        this.signature = signature;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class check means a subclass instance never equals a ChannelApp.
        if (obj != null && ChannelApp.class == obj.getClass()) {
            ChannelApp channelApp = (ChannelApp) obj;
            // The cheap integer fields are compared before any string.
            if (this.channelId != channelApp.channelId || this.appId != channelApp.appId || this.appVersion != channelApp.appVersion || this.state != channelApp.state) {
                return false;
            }
            String deviceId = this.deviceId;
            if (deviceId != null ? !deviceId.equals(channelApp.deviceId) : channelApp.deviceId != null) {
                return false;
            }
            String token = this.token;
            if (token != null ? !token.equals(channelApp.token) : channelApp.token != null) {
                return false;
            }
            if (this.type != channelApp.type) {
                return false;
            }
            String signature = this.signature;
            if (signature != null ? !signature.equals(channelApp.signature) : channelApp.signature != null) {
                return false;
            }
            // Equal sizes plus containment ignore order: [a, b] equals [b, a].
            if (this.urls.size() != channelApp.urls.size()) {
                return false;
            }
            for (String url : this.urls) {
                if (!channelApp.urls.contains(url)) {
                    return false;
                }
            }
            // TextUtils.equals treats two null extras as equal.
            return TextUtils.equals(this.extra, channelApp.extra);
        }
        return false;
    }

    /**
     * Android's Parcelable protocol looks up this static field to rebuild instances.
     */
    public static final Creator<ChannelApp> CREATOR = new Creator<ChannelApp>() {

        @Override // android.os.Parcelable.Creator
        public ChannelApp createFromParcel(Parcel parcel) {
            return new ChannelApp(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ChannelApp[] newArray(int i) {
            return new ChannelApp[i];
        }
    };

    public ChannelApp(Parcel parcel) {
        this.urls = new ArrayList();
        // Reads values back in the order writeToParcel wrote them, starting with the URL list.
        this.urls = parcel.createStringArrayList();
        this.channelId = parcel.readInt();
        this.extra = parcel.readString();
        this.appId = parcel.readInt();
        this.deviceId = parcel.readString();
        this.token = parcel.readString();
        this.appVersion = parcel.readInt();
        this.state = parcel.readInt();
        this.type = parcel.readInt();
        this.signature = parcel.readString();
    }
}
