/*
 * Holds the settings for one playback request as public mutable fields: identifiers, tokens and
 * keys, local and remote sources, playback flags, a start time and a PlayOptions set. Some setters
 * return this, so calls can be chained; other fields are read through plain getters or written
 * directly. Equality and hashing use only the sequence number and nine source fields. Two configs
 * that differ only in flags, URLs, language, format, options or start time therefore compare
 * equal.
 */
package k.r0.b.a0.playconfig;

import android.text.TextUtils;

import app.video.player.core.options.PlayOptions;

import com.ss.ttvideoengine.DataSource;
import com.ss.ttvideoengine.model.VideoModel;

public class PlayConfig {

  public String definition;

  public String videoId;

  public VideoModel videoModel;

  public String authToken;

  public String sourceKey;

  @Deprecated
  public DataSource dataSource;

  @Deprecated
  public String fallbackUrl;

  public FileDescriptorSource fileSource;

  public String localPath;

  public String encryptKey;

  public String cacheKey;

  public String playToken;

  public int retryCount;
  public String backupUrl;

  public String fileHash;

  public String mediaType;

  public boolean looping;

  public boolean preload;

  public boolean autoPlay;

  public String language;

  /**
   * Starts at -1 and keeps that value until setStartTime or a direct write changes it;
   * getStartTime returns it unchanged.
   */
  public long startTime = -1;

  public String format;

  public Object extra;

  public long sequence;

  public String directUrl;

  /**
   * Starts as PlayOptions.getDefault() for each new config; setOptions replaces it with whatever
   * is passed, null included.
   */
  public PlayOptions options = PlayOptions.getDefault();


  /**
   * Null-safe comparison: a null first argument matches only a null second one, otherwise the
   * first argument's equals decides.
   */
  public final boolean objectsEqual(Object a, Object b) {
    if (a == null) return b == null;
    return a.equals(b);
  }

  public PlayConfig setVideoId(String videoId) {
    this.videoId = videoId;
    return this;
  }

  public PlayConfig setAuthToken(String authToken) {
    this.authToken = authToken;
    return this;
  }

  @Deprecated
  public String getFallbackUrl() {
    return fallbackUrl;
  }

  public String getPlayToken() {
    return playToken;
  }

  /**
   * Requires the exact PlayConfig class, so a subclass instance is never equal. It then checks
   * sequence first and the nine source fields in order, returning at the first mismatch. Fields
   * such as startTime, looping, options and extra are not compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || PlayConfig.class != o.getClass()) return false;
    PlayConfig config = (PlayConfig) o;
    if (sequence != config.sequence) return false;
    if (!objectsEqual(videoId, config.videoId)) return false;
    if (!objectsEqual(videoModel, config.videoModel)) return false;
    if (!objectsEqual(authToken, config.authToken)) return false;
    if (!objectsEqual(sourceKey, config.sourceKey)) return false;
    if (!objectsEqual(fileSource, config.fileSource)) return false;
    if (!objectsEqual(localPath, config.localPath)) return false;
    if (!objectsEqual(encryptKey, config.encryptKey)) return false;
    if (!objectsEqual(cacheKey, config.cacheKey)) return false;
    if (!objectsEqual(playToken, config.playToken)) return false;
    return true;
  }

  public String getDefinition() {
    return definition;
  }

  public String getSourceKey() {
    return sourceKey;
  }

  public FileDescriptorSource getFileSource() {
    return fileSource;
  }

  /**
   * Combines the same fields as equals except videoModel, with the usual 31 multiplier and 0 for
   * nulls; equal configs still get equal hashes. The sequence is multiplied by 31 before the int
   * cast, so sequence 2 adds 62, and large values keep only their low 32 bits.
   */
  @Override
  public int hashCode() {
    int result = videoId != null ? videoId.hashCode() : 0;
    result = result * 31 + (authToken != null ? authToken.hashCode() : 0);
    result = result * 31 + (sourceKey != null ? sourceKey.hashCode() : 0);
    result = result * 31 + (fileSource != null ? fileSource.hashCode() : 0);
    result = result * 31 + (localPath != null ? localPath.hashCode() : 0);
    result = result * 31 + (encryptKey != null ? encryptKey.hashCode() : 0);
    result = result * 31 + (cacheKey != null ? cacheKey.hashCode() : 0);
    result = result * 31 + (playToken != null ? playToken.hashCode() : 0);
    result = result * 31 + (int) (sequence * 31);
    return result;
  }

  public String getEncryptKey() {
    return encryptKey;
  }

  public String getLocalPath() {
    return localPath;
  }

  public int getRetryCount() {
    return retryCount;
  }

  public String getBackupUrl() {
    return backupUrl;
  }


  public PlayOptions getOptions() {
    return options;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public long getStartTime() {
    return startTime;
  }


  public String getFileHash() {
    return fileHash;
  }

  public String getMediaType() {
    return mediaType;
  }

  @Deprecated
  public String getDirectUrl() {
    return directUrl;
  }

  public String getVideoId() {
    return videoId;
  }

  public VideoModel getVideoModel() {
    return videoModel;
  }

  public String getAuthToken() {
    return authToken;
  }

  /**
   * False for both null and an empty string, because TextUtils.isEmpty treats them alike; any
   * other string counts, even whitespace.
   */
  public boolean hasLocalPath() {
    return !TextUtils.isEmpty(localPath);
  }

  public boolean isLooping() {
    return looping;
  }


  public boolean isPreload() {
    return preload;
  }

  public boolean isAutoPlay() {
    return autoPlay;
  }

  public PlayConfig setStartTime(long startTime) {
    this.startTime = startTime;
    return this;
  }


  @Deprecated
  public DataSource getDataSource() {
    return dataSource;
  }

  public String getLanguage() {
    return language;
  }

  public PlayConfig setVideoModel(VideoModel videoModel) {
    this.videoModel = videoModel;
    return this;
  }

  public PlayConfig setMediaType(String mediaType) {
    this.mediaType = mediaType;
    return this;
  }

  /**
   * Returns extra only if it is an instance of the given type, else null; a null extra also yields
   * null. For example, a String extra with type String returns it, with type Integer returns null.
   * A null type throws NullPointerException.
   */
  @Deprecated
  public <T> T getExtra(Class<T> type) {
    if (type.isInstance(extra)) {
      return type.cast(extra);
    }
    return null;
  }

  public String getFormat() {
    return format;
  }

  public PlayConfig setOptions(PlayOptions options) {
    this.options = options;
    return this;
  }

  public PlayConfig setPreload(boolean preload) {
    this.preload = preload;
    return this;
  }
}
