/*
 * Holds player and RTC engine settings as a snapshot of a Builder. The constructor copies all
 * fifteen builder values through their getters, so later reassignment of builder fields does not
 * reach a built config. The Builder turns on reporting, fallback, hardware decode, low latency and
 * sound by default, and sets maxRetries to 1 and renderOptions to a new RtcEngineLoader. It leaves
 * the other flags false and the engine tag, event reporter, feature switch and event handler null.
 * Only four flags have setters, so the rest are set by writing the public fields. In the built
 * config only errorHandler, cacheStrategy and logger are non-final, so they alone can be
 * reassigned after build().
 */
package classroom.config;

import com.edu.classroom.base.config.ClassroomConfigDsl;

import oner.sdk.RtcEventHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import rtc.engine.bridge.EngineProvider;
import rtc.engine.bridge.EngineTag;
import rtc.engine.bridge.EventReporter;
import rtc.engine.bridge.FeatureSwitch;
import rtc.engine.bridge.RtcEngineLoader;

public final class PlayerConfig {
  public final boolean reportEnabled;

  public final boolean fallbackEnabled;

  /**
   * Never null in a config from build(), because the Builder seeds it with its own
   * RtcEngineLoader.
   */
  @NotNull
  public final EngineProvider renderOptions;

  public final boolean preloadEnabled;

  @Nullable
  public EngineTag errorHandler;

  @Nullable
  public EventReporter cacheStrategy;

  @Nullable
  public final FeatureSwitch subtitleConfig;

  @Nullable
  public RtcEventHandler logger;

  public final boolean hardwareDecode;

  /**
   * Copied as given with no range check, so 0 or a negative value passes through.
   */
  public final int maxRetries;

  public final boolean adaptiveEnabled;

  public final boolean lowLatency;

  public final boolean danmakuEnabled;

  public final boolean bufferingEnabled;

  public final boolean soundEnabled;

  public final boolean getReportEnabled() {
    return this.reportEnabled;
  }

  public final boolean getFallbackEnabled() {
    return this.fallbackEnabled;
  }

  @NotNull
  public final EngineProvider getRenderOptions() {
    return this.renderOptions;
  }

  public final boolean getPreloadEnabled() {
    return this.preloadEnabled;
  }

  @Nullable
  public final EngineTag getErrorHandler() {
    return this.errorHandler;
  }

  @Nullable
  public final FeatureSwitch getSubtitleConfig() {
    return this.subtitleConfig;
  }

  @Nullable
  public final RtcEventHandler getLogger() {
    return this.logger;
  }

  public final boolean getHardwareDecode() {
    return this.hardwareDecode;
  }

  public final int getMaxRetries() {
    return this.maxRetries;
  }

  public final boolean getAdaptiveEnabled() {
    return this.adaptiveEnabled;
  }

  public final boolean getLowLatency() {
    return this.lowLatency;
  }

  public final boolean getDanmakuEnabled() {
    return this.danmakuEnabled;
  }

  public final boolean getBufferingEnabled() {
    return this.bufferingEnabled;
  }

  public final boolean getSoundEnabled() {
    return this.soundEnabled;
  }

  public PlayerConfig(Builder builder) {
    this.reportEnabled = builder.getReportEnabled();
    this.fallbackEnabled = builder.getFallbackEnabled();
    // Shares the Builder's EngineProvider object rather than copying it, so two build() calls on
    // one Builder give both configs the same loader.
    this.renderOptions = builder.getRenderOptions();
    this.preloadEnabled = builder.getPreloadEnabled();
    this.errorHandler = builder.getErrorHandler();
    this.cacheStrategy = builder.getCacheStrategy();
    this.subtitleConfig = builder.getSubtitleConfig();
    this.logger = builder.getLogger();
    this.hardwareDecode = builder.getHardwareDecode();
    this.maxRetries = builder.getMaxRetries();
    this.adaptiveEnabled = builder.getAdaptiveEnabled();
    this.lowLatency = builder.getLowLatency();
    this.danmakuEnabled = builder.getDanmakuEnabled();
    this.bufferingEnabled = builder.getBufferingEnabled();
    this.soundEnabled = builder.getSoundEnabled();
  }

  public PlayerConfig(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  @ClassroomConfigDsl
  public static final class Builder {
    public boolean reportEnabled = true;

    public boolean fallbackEnabled = true;

    /**
     * One RtcEngineLoader per Builder, created when the Builder is.
     */
    @NotNull
    public EngineProvider renderOptions = new RtcEngineLoader();

    public boolean preloadEnabled;

    @Nullable
    public EngineTag errorHandler;

    @Nullable
    public EventReporter cacheStrategy;

    @Nullable
    public FeatureSwitch subtitleConfig;

    @Nullable
    public RtcEventHandler logger;

    public boolean hardwareDecode = true;

    /**
     * Default 1 unless the public field is written before build().
     */
    public int maxRetries = 1;

    public boolean adaptiveEnabled;

    public boolean lowLatency = true;

    public boolean danmakuEnabled;

    public boolean bufferingEnabled;

    public boolean soundEnabled = true;

    public final boolean getReportEnabled() {
      return this.reportEnabled;
    }

    public final boolean getFallbackEnabled() {
      return this.fallbackEnabled;
    }

    @NotNull
    public final EngineProvider getRenderOptions() {
      return this.renderOptions;
    }

    public final boolean getPreloadEnabled() {
      return this.preloadEnabled;
    }

    @Nullable
    public final EngineTag getErrorHandler() {
      return this.errorHandler;
    }

    @Nullable
    public final EventReporter getCacheStrategy() {
      return this.cacheStrategy;
    }

    @Nullable
    public final FeatureSwitch getSubtitleConfig() {
      return this.subtitleConfig;
    }

    @Nullable
    public final RtcEventHandler getLogger() {
      return this.logger;
    }

    public final boolean getHardwareDecode() {
      return this.hardwareDecode;
    }

    public final int getMaxRetries() {
      return this.maxRetries;
    }

    public final boolean getAdaptiveEnabled() {
      return this.adaptiveEnabled;
    }

    public final boolean getLowLatency() {
      return this.lowLatency;
    }

    public final boolean getDanmakuEnabled() {
      return this.danmakuEnabled;
    }

    public final boolean getBufferingEnabled() {
      return this.bufferingEnabled;
    }

    public final boolean getSoundEnabled() {
      return this.soundEnabled;
    }

    public final void setPreloadEnabled(boolean preloadEnabled) {
      this.preloadEnabled = preloadEnabled;
    }

    public final void setLowLatency(boolean lowLatency) {
      this.lowLatency = lowLatency;
    }

    public final void setDanmakuEnabled(boolean danmakuEnabled) {
      this.danmakuEnabled = danmakuEnabled;
    }

    public final void setSoundEnabled(boolean soundEnabled) {
      this.soundEnabled = soundEnabled;
    }

    @NotNull
    public final PlayerConfig build() {
      // Each call makes a new snapshot, and the Builder stays usable afterward.
      return new PlayerConfig(this, null);
    }
  }
}
