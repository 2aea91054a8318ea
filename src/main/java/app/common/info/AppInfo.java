/*
 * Holds app identity values for an AppLogContext: id, feedback key, version name and code, update
 * and manifest version codes, channel, and device id. The constructor fills the version and
 * channel fields once through loadVersionInfo. That method reads package info first, then prefers
 * manifest metadata and app properties over it, falling back to fixed defaults. The getters only
 * return the stored values, and the A/B getters return constant null or zero.
 */
package app.common.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.common.FeatureFlags;
import app.util.AppProperties;
import app.util.SystemProps;
import app.galretec.KevaManager;
import app.galretec.KevaStore;

import app.jalvonia.util.StringUtils;
import app.utility.meta.MetaData;
import app.util.NetworkUtils;
import lib.app.core.context.AppLogContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Snapshot of version, channel and device info for this app.
 */
public final class AppInfo implements AppLogContext {

    public final int aid;

    public final String feedbackAppKey;

    @NotNull
    public Context context;

    public String version = "";

    public int versionCode = -1;

    /**
     * Replaced only by a non-empty channel value read from AppProperties.
     */
    public String channel = "local_test";

    public String tweakedChannel;

    public String deviceId;

    /**
     * Stays -1 if reading the UPDATE_VERSION_CODE metadata throws.
     */
    public int updateVersionCode = -1;

    /**
     * Stays -1, and manifestVersion stays "", when package info cannot be read.
     */
    public int manifestVersionCode = -1;

    public String manifestVersion = "";

    /**
     * Construction runs loadVersionInfo, so the package manager, metadata and properties are all
     * read on the constructing thread.
     */
    public AppInfo(@NotNull Context mContext, int aid, @NotNull String mStringAppName, @NotNull String mFeedbackKey) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mStringAppName, "mStringAppName");
        Intrinsics.checkNotNullParameter(mFeedbackKey, "mFeedbackKey");
        this.context = mContext;
        this.aid = aid;
        this.feedbackAppKey = mFeedbackKey;
        loadVersionInfo();
    }

    @Override
    @NotNull
    public String getFeedbackAppKey() {
        return this.feedbackAppKey;
    }

    @Override
    @NotNull
    public Context getContext() {
        return this.context;
    }

    @Override
    @NotNull
    public String getVersion() {
        return this.version;
    }

    @Override
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    @NotNull
    public String getChannel() {
        return this.channel;
    }

    @Override
    @Nullable
    public String getTweakedChannel() {
        return this.tweakedChannel;
    }

    @Override
    public int getUpdateVersionCode() {
        return this.updateVersionCode;
    }

    @Override
    @Nullable
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    @NotNull
    public String getManifestVersion() {
        return this.manifestVersion;
    }

    @Override
    public int getManifestVersionCode() {
        return this.manifestVersionCode;
    }

    @Override
    public int getAid() {
        return this.aid;
    }

    @Override
    @Nullable
    public String getAbFeature() {
        return null;
    }

    @Override
    @Nullable
    public String getAbVersion() {
        return null;
    }

    @Override
    @Nullable
    public String getAbGroup() {
        return null;
    }

    @Override
    @Nullable
    public String getAbClient() {
        return null;
    }

    @Override
    public long getAbFlag() {
        return 0;
    }

    @Override
    @NotNull
    public String getAppName() {
        // Returns one of two fixed names depending on FeatureFlags.isDisabled().
        return FeatureFlags.isDisabled() ? "spad" : "cyrerio";
    }

    /**
     * Package info is read first because later steps fall back to it. Each lookup is wrapped so
     * that one failing source leaves that field at its current value.
     */
    public final void loadVersionInfo() {
        PackageInfo packageInfo;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            packageInfo = packageManager != null ? packageManager.getPackageInfo(this.context.getPackageName(), 0) : null;
        } catch (Exception unused) {
            packageInfo = null;
        }
        try {
            String str = MetaData.getString(this.context, "EHS_VERSION_NAME");
            if (str == null) {
                str = "";
            }
            this.version = str;
        } catch (Exception unused2) {
        }
        // Metadata wins, and the package version name is used only when metadata gave "" or could
        // not be read.
        if (StringUtils.isEmpty(this.version) && packageInfo != null) {
            String str2 = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(str2, "packageInfo.versionName");
            this.version = str2;
        }
        try {
            this.versionCode = MetaData.getInt(this.context, "EHS_VERSION_CODE");
        } catch (Exception unused3) {
        }
        // Both 0 and -1 count as unset. For example, metadata 0 with package versionCode 42 gives
        // 42, and with no package info it gives 1.
        if (this.versionCode == -1 || this.versionCode == 0) {
            this.versionCode = packageInfo != null ? packageInfo.versionCode : 1;
        }
        try {
            this.updateVersionCode = MetaData.getInt(this.context, "UPDATE_VERSION_CODE");
            // The code is written to the KevaStore only while the network is available, and only
            // when it differs from the stored value, with -1 as the stored default.
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                KevaStore openRegular = KevaManager.open$default(KevaManager.INSTANCE, this.context, null, 2, null);
                if (openRegular.getInt("UPDATE_VERSION_CODE", -1) != this.updateVersionCode) {
                    openRegular.putInt("UPDATE_VERSION_CODE", this.updateVersionCode);
                }
            }
        } catch (Exception unused4) {
        }
        // Manifest values always come from package info, even when metadata overrode version and
        // versionCode.
        if (packageInfo != null) {
            this.manifestVersionCode = packageInfo.versionCode;
            String str3 = packageInfo.versionName;
            Intrinsics.checkNotNullExpressionValue(str3, "packageInfo.versionName");
            this.manifestVersion = str3;
        }
        try {
            String string = AppProperties.getInstance(this.context).getString("meta_umeng_channel", "");
            if (string != null && string.length() > 0) {
                this.channel = string;
            }
        } catch (Exception unused5) {
        }
        // tweakedChannel is a copy of the final channel.
        this.tweakedChannel = this.channel;
        // The two strings are always equal, so the device id stays null here.
        this.deviceId = !Intrinsics.areEqual("hd", "hd") ? SystemProps.getSid() : null;
    }
}
