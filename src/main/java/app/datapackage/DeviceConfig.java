/*
 * Carries the app and user identity supplied by the caller, plus two device facts taken from
 * android.os.Build when the object is built. Every field is final, so an instance never changes
 * after construction, though getOsVersion reads Build again on each call. equals, hashCode and
 * toString cover only the six constructor arguments.
 */
package app.datapackage;

import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * @Description 业务上游配置
 */
public final class DeviceConfig {
    @NotNull
    public final String appId;
    @NotNull
    public final String appName;
    @Nullable
    public final String appVersion;
    @Nullable
    public final String channel;
    @Nullable
    public final String deviceId;
    @Nullable
    public final String userId;

    /**
     * Both values are captured once from Build in the constructor rather than passed in. They are
     * left out of equals, hashCode and toString.
     */
    public final @NotNull String sdkVersion;
    public final @Nullable String deviceModel;

    public DeviceConfig(@NotNull String appId, @NotNull String appName, @Nullable String appVersion, @Nullable String channel, @Nullable String deviceId, @Nullable String userId) {
        // The checks name the parameters mAppID and mAppName, the same labels toString prints, so
        // a null appId or appName fails under those names.
        Intrinsics.checkParameterIsNotNull(appId, "mAppID");
        Intrinsics.checkParameterIsNotNull(appName, "mAppName");
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;
        this.channel = channel;
        this.deviceId = deviceId;
        this.userId = userId;
        // SDK_INT is an int, so it is stored as its decimal text; for example 34 becomes "34".
        this.sdkVersion =  String.valueOf( Build.VERSION.SDK_INT);
        this.deviceModel =  Build.MODEL;
    }

    @NotNull
    public final String getAppId() {
        return this.appId;
    }

    @NotNull
    public final String getAppName() {
        return this.appName;
    }

    @Nullable
    public final String getAppVersion() {
        return this.appVersion;
    }

    @Nullable
    public final String getChannel() {
        return this.channel;
    }

    /**
     * The Android release of the device, e.g. "14", read from android.os.Build at each call.
     */
    @NotNull
    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Nullable
    public final String getDeviceModel() {
        return this.deviceModel;
    }

    @Nullable
    public final String getDeviceId() {
        return this.deviceId;
    }

    @NotNull
    public final String getSdkVersion() {
        return this.sdkVersion;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }


    @Override
    public boolean equals(@Nullable Object o) {
        // Compares by identity first, then all six caller fields by null-aware equality. Two
        // configs built on different devices with the same arguments therefore compare equal.
        if (this != o) {
            if (o instanceof DeviceConfig) {
                DeviceConfig other = (DeviceConfig)o;
                if (Intrinsics.areEqual(this.appId, other.appId) && Intrinsics.areEqual(this.appName, other.appName) && Intrinsics.areEqual(this.appVersion, other.appVersion) && Intrinsics.areEqual(this.channel, other.channel) && Intrinsics.areEqual(this.deviceId, other.deviceId) && Intrinsics.areEqual(this.userId, other.userId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String id = this.appId;
        // Chains with 31 as multiplier over the same six fields equals uses, with 0 for null, so
        // equal configs always have equal hashes.
        int result = (id != null ? id.hashCode() : 0) * 31;
        String value = this.appName;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.appVersion;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.channel;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.deviceId;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.userId;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The labels use the m-prefixed names rather than the field names.
        return "DeviceConfig(mAppID=" + this.appId + ", mAppName=" + this.appName + ", mAppVersion=" + this.appVersion + ", mChannel=" + this.channel + ", mDeviceID=" + this.deviceId + ", mUserID=" + this.userId + ")";
    }

}
