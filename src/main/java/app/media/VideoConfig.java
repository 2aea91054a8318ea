/*
 * Holds video playback tuning values as static fields with defaults, each tagged with a
 * SerializedName key. Because the fields are static, every VideoConfig object sees the same
 * values; the shared instance exists so callers such as VideoPlayerFactory can read them through
 * the getters.
 */
package app.media;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class VideoConfig {
  @NotNull public static final VideoConfig instance = new VideoConfig();

  @SerializedName("video_check_hijack_enable")
  public static int checkHijackEnabled = 1;

  /**
   * The initial loading period for video;
   */
  @SerializedName("video_initial_loading_max_time")
  public static int initialLoadingMaxTime = 15;

  /**
   * The maximum loading period for video;
   */
  @SerializedName("video_loading_max_time")
  public static int loadingMaxTime = 45;

  @SerializedName("video_reaction_show_after")
  public static int reactionShowAfter = 30;

  @SerializedName("video_main_dns_type")
  public static int mainDnsType = 3;

  @SerializedName("video_main_dns_delay")
  public static int mainDnsDelay = 1;

  @SerializedName("video_backup_dns_type")
  public static int backupDnsType = 0;

  /**
   * 200 * 1024 * 1024 = 209,715,200; the product still fits in an int.
   */
  @SerializedName("video_dataloader_cache_size")
  public static int dataloaderCacheSize = 200 * 1024 * 1024;

  @SerializedName("video_skip_find_stream_info")
  public static int skipFindStreamInfo = 1;

  @SerializedName("video_index_cache")
  public static int indexCache = 1;

  /**
   * Matched as a case-sensitive substring of resolution names in VideoPlayerFactory, so "480"
   * selects the first name containing those characters.
   */
  @NotNull
  @SerializedName("video_default_resolution_str")
  public static String defaultResolution = "480";

  /**
   * Turn on or off dash playback;
   */
  @SerializedName("video_enable_dash")
  public static boolean dashEnabled = false;

  @SerializedName("video_preload_enable")
  public static boolean preloadEnabled = true;

  /**
   * 100 * 1024L = 102,400, a long because of the L suffix; the default size below is 50 * 1024L =
   * 51,200.
   */
  @SerializedName("video_preload_max_size")
  public static long preloadMaxSize = 100 * 1024L;

  @SerializedName("video_preload_default_size")
  public static long preloadDefaultSize = 50 * 1024L;

  @NotNull
  @SerializedName("video_preload_resolution")
  public static String preloadResolution = "480";

  @SerializedName("video_hardDecode")
  public static boolean hardDecode = true;

  @SerializedName("video_gesture_progress_max")
  public static int gestureProgressMax = 120;

  /**
   * Getters are instance methods but return the static fields, so a change to a field is seen
   * through every getter call.
   */
  @NotNull public final String getDefaultResolution() {
    return defaultResolution;
  }

  public final boolean isDashEnabled() {
    return dashEnabled;
  }

  public final int getIndexCache() {
    return indexCache;
  }

  public final int getInitialLoadingMaxTime() {
    return initialLoadingMaxTime;
  }

  public final int getLoadingMaxTime() {
    return loadingMaxTime;
  }

  public final int getSkipFindStreamInfo() {
    return skipFindStreamInfo;
  }

  public final boolean isHardDecode() {
    return hardDecode;
  }
}
