/*
 * Carries app and device identity settings (ids, versions, key, channel, id providers, debug and
 * Gecko init flags) from a mutable Builder into an immutable DeviceConfig. build() validates the
 * required values in a fixed order and throws IllegalArgumentException at the first failure. Only
 * after all checks pass does the constructor copy each value through the Builder's getters. Device
 * and install ids are held as Function0<String> providers, so their strings are whatever the
 * caller's lambdas return when invoked.
 */
package classroom.device;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeviceConfig {
    public final int aid;
    @NotNull
    public final Function0<String> deviceIdProvider;
    @NotNull
    public final Function0<String> installIdProvider;
    public final int appVersion;
    public final int platformId;
    @NotNull
    public final String appKey;
    /**
     * Copied from the Builder's debugMode, which is false unless setDebugMode(true) is called.
     */
    public final boolean debuggable;
    /** Whether GeckoUpdater also installs the Gecko SDK (GeckoInitializer); off unless the builder sets it. */
    public final boolean geckoInitEnabled;

    public final boolean isGeckoInitEnabled() {
        return this.geckoInitEnabled;
    }
    /**
     * Copied from the Builder after build() has required it to be positive.
     */
    public final int fpid;
    @NotNull
    public final String channel;

    /**
     * Several values come from Builder fields with other names: aid from appId, platformId from
     * sdkVersion and debuggable from debugMode. build() never checks installIdProvider, so when it
     * is unset getInstallIdProvider() throws UninitializedPropertyAccessException here instead of
     * build() raising IllegalArgumentException.
     */
    public DeviceConfig(Builder builder) {
        this.aid = builder.getAid();
        this.debuggable = builder.isDebuggable();
        this.geckoInitEnabled = builder.geckoInitEnabled;
        this.deviceIdProvider = builder.getDeviceIdProvider();
        this.installIdProvider = builder.getInstallIdProvider();
        this.appVersion = builder.getAppVersion();
        this.platformId = builder.getPlatformId();
        this.appKey = builder.getAppKey();
        this.fpid = builder.getFpid();
        this.channel = builder.getChannel();
    }

    public final int getAid() {
        return this.aid;
    }

    @NotNull
    public final String getAppKey() {
        return this.appKey;
    }

    public final int getPlatformId() {
        return this.platformId;
    }

    public final int getAppVersion() {
        return this.appVersion;
    }

    @NotNull
    public final String getChannel() {
        return this.channel;
    }

    @NotNull
    public final Function0<String> getDeviceIdProvider() {
        return this.deviceIdProvider;
    }

    public final int getFpid() {
        return this.fpid;
    }

    @NotNull
    public final Function0<String> getInstallIdProvider() {
        return this.installIdProvider;
    }

    public final boolean isDebuggable() {
        return this.debuggable;
    }

    /**
     * The marker is ignored; build() passes null.
     */
    public DeviceConfig(Builder builder, DefaultConstructorMarker marker) {
        this(builder);
    }

    @ClassroomConfigDsl
    public static final class Builder {
        /**
         * Must be positive for build() to succeed; exposed as aid.
         */
        public int appId;
        public boolean debugMode;
        /**
         * Defaults to false; the Builder has no setter for it, so it is assigned directly as a
         * public field.
         */
        public boolean geckoInitEnabled;
        @NotNull
        public Function0<String> deviceIdProvider;
        public int appVersion;
        /**
         * Backs platformId through getPlatformId and setPlatformId; build() doesn't validate it,
         * so it may stay 0.
         */
        public int sdkVersion;

        /**
         * This blank default fails build(), so appKey and channel must each be set to text with at
         * least one non-whitespace character.
         */
        @NotNull
        public String appKey = "";
        @NotNull
        public Function0<String> installIdProvider;
        @NotNull
        public String channel = "";
        /**
         * Must be positive for build() to succeed.
         */
        public int fpid;

        public final void setAppId(int i) {
            this.appId = i;
        }

        public final int getAid() {
            return this.appId;
        }

        public final void setAppVersion(int i) {
            this.appVersion= i;
        }

        public final int getPlatformId() {
            return this.sdkVersion;
        }

        public final int getAppVersion() {
            return this.appVersion;
        }

        @NotNull
        public final String getChannel() {
            return this.channel;
        }

        public final int getFpid() {
            return this.fpid;
        }

        @NotNull
        public final Function0<String> getDeviceIdProvider() {
            Function0 function0 = this.deviceIdProvider;
            if (function0 == null) {
                // the device id provider was never set
                Intrinsics.throwUninitializedPropertyAccessException("_deviceId");
                throw null;
            }
            return function0;
        }

        @NotNull
        public final Function0<String> getInstallIdProvider() {
            Function0 function0 = this.installIdProvider;
            if (function0 == null) {
                // the install id provider was never set
                Intrinsics.throwUninitializedPropertyAccessException("_installId");
                throw null;
            }
            return function0;
        }

        public final boolean isDebuggable() {
            return this.debugMode;
        }

        public final void setDebugMode(boolean z) {
            this.debugMode = z;
        }

        public final void setPlatformId(int i) {
            this.sdkVersion= i;
        }

        @NotNull
        public final String getAppKey() {
            return this.appKey;
        }

        public final void setFpid(int i) {
            this.fpid = i;
        }

        /**
         * Kotlin setter check: a null argument throws before the field changes.
         */
        public final void setAppKey(@NotNull String s) {
            Intrinsics.checkParameterIsNotNull(s, "<set-?>");
            this.appKey = s;
        }

        public final void setChannel(@NotNull String s) {
            Intrinsics.checkParameterIsNotNull(s, "<set-?>");
            this.channel = s;
        }

        /**
         * Stores the provider without invoking it.
         */
        public final void setDeviceIdProvider(@NotNull Function0<String> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            this.deviceIdProvider = block;
        }

        public final void setInstallIdProvider(@NotNull Function0<String> block) {
            Intrinsics.checkParameterIsNotNull(block, "block");
            this.installIdProvider = block;
        }

        @NotNull
        public final DeviceConfig build() {
            // Checks run in the order appId, deviceIdProvider, appVersion, appKey, fpid, then
            // channel. Zero and negative numbers fail, and a channel of only spaces counts as
            // blank. With appId 5 and appVersion 0 the error names appVersion even if appKey is
            // also blank, since the first failing check throws.
            if (!(this.appId > 0)) {
                throw new IllegalArgumentException("aid is required".toString());
            }
            if (!(this.deviceIdProvider != null)) {
                throw new IllegalArgumentException("deviceId is required".toString());
            }
            if (!(this.appVersion > 0)) {
                throw new IllegalArgumentException("appVersion is required".toString());
            }
            if (!(!StringsKt.isBlank((CharSequence) this.appKey))) {
                throw new IllegalArgumentException("appKey is required".toString());
            }
            if (!(this.fpid > 0)) {
                throw new IllegalArgumentException("fPID is required".toString());
            }
            if (!(!StringsKt.isBlank((CharSequence) this.channel))) {
                throw new IllegalArgumentException("channel is required".toString());
            }
            return new DeviceConfig(this, null);
        }
    }

}
