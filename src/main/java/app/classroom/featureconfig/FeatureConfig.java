/*
 * Holds the classroom feature switches as zero-argument functions rather than plain values, so
 * each read calls invoke() and gets whatever the function returns at that moment. Callers fill a
 * FeatureConfigBuilder, whose public fields start at the constant suppliers in this package, then
 * call build(), which hands the builder to the constructor. The constructor copies the
 * cacheEnabled, prefix, compressedEnabled and monitorEnabled functions into final fields, so later
 * reassignments on the builder don't reach a config that is already built. rtcSettings and
 * enableMediaCodec are set at construction and never come from the builder.
 */
package app.classroom.featureconfig;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Feature开关配置，与业务相关
 */
public final class FeatureConfig {
    /**
     * Defaults to CacheEnabledProvider, which yields true; invoke() returns a boxed Boolean.
     */
    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> cacheEnabled;

    /**
     * Defaults to EmptyStringProvider, so an unset prefix yields an empty string.
     */
    @NotNull
    public final kotlin.jvm.functions.Function0<String> prefix;

    /**
     * Defaults to TrueProvider.
     */
    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> compressedEnabled;

    /**
     * Defaults to MonitorEnabledProvider, which yields false.
     */
    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> monitorEnabled;

    /** The RTC switches (the stream manager's valid-stream switch). */
    @NotNull
    public final RtcSettings rtcSettings = new RtcSettings();

    /** Whether the class video's engine decodes in hardware (VideoHelperImpl); off unless set. */
    public final kotlin.jvm.functions.Function0<Boolean> enableMediaCodec = FalseProvider.INSTANCE;

    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> getCompressedEnabled() {
        return this.compressedEnabled;
    }

    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> getMonitorEnabled() {
        return this.monitorEnabled;
    }

    @NotNull
    public final kotlin.jvm.functions.Function0<String> getPrefix() {
        return this.prefix;
    }

    @NotNull
    public final kotlin.jvm.functions.Function0<Boolean> getCacheEnabled() {
        return this.cacheEnabled;
    }

    /**
     * Every field is public and non-final, so callers may replace any default supplier before
     * calling build(); each field starts at a shared singleton.
     */
    @ClassroomConfigDsl
    public static final class FeatureConfigBuilder {
        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> cacheEnabled = CacheEnabledProvider.INSTANCE;

        /**
         * The default yields the fixed name image_cache.
         */
        @NotNull
        public kotlin.jvm.functions.Function0<String> cacheDirName = ImageCacheDirProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> cleanerEnabled = FalseProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> debugMode = DebugModeProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> reportEnabled = ReportEnabledProvider.INSTANCE;

        /**
         * Defaults to ZeroIntProvider, which yields 0.
         */
        @NotNull
        public kotlin.jvm.functions.Function0<Integer> sampleSize = ZeroIntProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<String> prefix = EmptyStringProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> compressedEnabled = TrueProvider.INSTANCE;

        @NotNull
        public kotlin.jvm.functions.Function0<Boolean> monitorEnabled = MonitorEnabledProvider.INSTANCE;

        /**
         * Each call creates a new FeatureConfig from the builder's current fields, so one builder
         * can produce several configs that differ if fields change between calls.
         */
        @NotNull
        public final FeatureConfig build() {
            return new FeatureConfig(this, null);
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<String> getCacheDirName() {
            return this.cacheDirName;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getCompressedEnabled() {
            return this.compressedEnabled;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getMonitorEnabled() {
            return this.monitorEnabled;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<String> getPrefix() {
            return this.prefix;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Integer> getSampleSize() {
            return this.sampleSize;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getCacheEnabled() {
            return this.cacheEnabled;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getCleanerEnabled() {
            return this.cleanerEnabled;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getDebugMode() {
            return this.debugMode;
        }

        @NotNull
        public final kotlin.jvm.functions.Function0<Boolean> getReportEnabled() {
            return this.reportEnabled;
        }
    }

    /**
     * Copies function references only and invokes none of them, so a supplier that computes its
     * value sees the state at the time of each later read.
     */
    public FeatureConfig(FeatureConfigBuilder featureConfigBuilder) {
        this.cacheEnabled = featureConfigBuilder.getCacheEnabled();
        featureConfigBuilder.getCacheDirName();
        featureConfigBuilder.getCleanerEnabled();
        featureConfigBuilder.getDebugMode();
        featureConfigBuilder.getReportEnabled();
        featureConfigBuilder.getSampleSize();
        this.prefix = featureConfigBuilder.getPrefix();
        this.compressedEnabled = featureConfigBuilder.getCompressedEnabled();
        this.monitorEnabled = featureConfigBuilder.getMonitorEnabled();
    }

    /**
     * build() calls this form; the marker argument is ignored and construction delegates to the
     * one-argument constructor.
     */
    public /* synthetic */ FeatureConfig(FeatureConfigBuilder featureConfigBuilder, DefaultConstructorMarker defaultConstructorMarker) {
        this(featureConfigBuilder);
    }
}
