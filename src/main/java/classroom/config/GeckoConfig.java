/*
 * Holds immutable settings for Gecko, copied field by field from a Builder, plus a completeness
 * check. In an untouched Builder the enabled provider returns false, the timeout is 0, the key,
 * bucket and channel list are empty, the region is "CN", and cacheDir and baseUrl are null.
 * build() supplies an empty group-type list when none was set, so the constructor's checked read
 * succeeds. isValid reports whether the required values are present; a config from an untouched
 * Builder fails it because the access key is empty. The lists are stored as the references the
 * Builder holds.
 */
package classroom.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GeckoConfig {
  @NotNull
  public final Function0<Boolean> enabledProvider;

  public final long timeout;

  @NotNull
  public final String accessKey;

  @NotNull
  public final List<String> channels;

  @NotNull
  public final String bucket;

  @Nullable
  public final String cacheDir;

  @NotNull
  public final String region;

  @NotNull
  public final List<String> groupTypes;

  /** The update server's base url; null (the SDK's own) unless the builder sets one. */
  @Nullable
  public final String baseUrl;

  @Nullable
  public final String getBaseUrl() {
    return this.baseUrl;
  }

  @NotNull
  public final Function0<Boolean> getEnabledProvider() {
    return this.enabledProvider;
  }

  public final long getTimeout() {
    return this.timeout;
  }

  @NotNull
  public final String getAccessKey() {
    return this.accessKey;
  }

  @NotNull
  public final List<String> getChannels() {
    return this.channels;
  }

  @NotNull
  public final String getBucket() {
    return this.bucket;
  }

  @Nullable
  public final String getCacheDir() {
    return this.cacheDir;
  }

  @NotNull
  public final String getRegion() {
    return this.region;
  }

  @NotNull
  public final List<String> getGroupTypes() {
    return this.groupTypes;
  }

  /**
   * All six conditions must hold, and a timeout of 0 passes because only negative values fail.
   * Example: key "k", one channel, bucket "b", the default region "CN", one group type and timeout
   * 0 give true; the same values with an empty channel list give false. cacheDir, baseUrl and the
   * enabled provider are not checked.
   */
  public final boolean isValid() {
    return this.timeout >= 0L && this.accessKey.length() > 0 && !this.channels.isEmpty() && this.bucket.length() > 0 && this.region.length() > 0 && !this.groupTypes.isEmpty();
  }

  public GeckoConfig(Builder builder) {
    this.enabledProvider = builder.getEnabledProvider();
    this.timeout = builder.getTimeout();
    this.accessKey = builder.getAccessKey();
    this.channels = builder.getChannels();
    this.bucket = builder.getBucket();
    this.cacheDir = builder.getCacheDir();
    this.region = builder.getRegion();
    this.groupTypes = builder.getGroupTypes();
    // Read straight from the field because the Builder has no getter for baseUrl.
    this.baseUrl = builder.baseUrl;
  }

  public GeckoConfig(Builder builder, DefaultConstructorMarker marker) {
    this(builder);
  }

  public static final class Builder {
    @NotNull
    public Function0<Boolean> enabledProvider = DisabledProvider.INSTANCE;

    /**
     * Defaults to 0, which isValid accepts.
     */
    public long timeout;

    @NotNull
    public String accessKey = "";

    @NotNull
    public List<String> channels = CollectionsKt.emptyList();

    @NotNull
    public String bucket = "";

    @Nullable
    public String cacheDir;

    @NotNull
    public String region = "CN";

    /**
     * Starts null, so getGroupTypes throws until it is set; build() fills it first.
     */
    @NotNull
    public List<String> groupTypes;

    @Nullable
    public String baseUrl;

    @NotNull
    public final Function0<Boolean> getEnabledProvider() {
      return this.enabledProvider;
    }

    public final long getTimeout() {
      return this.timeout;
    }

    @NotNull
    public final String getAccessKey() {
      return this.accessKey;
    }

    @NotNull
    public final List<String> getChannels() {
      return this.channels;
    }

    @NotNull
    public final String getBucket() {
      return this.bucket;
    }

    @Nullable
    public final String getCacheDir() {
      return this.cacheDir;
    }

    @NotNull
    public final String getRegion() {
      return this.region;
    }

    @NotNull
    public final List<String> getGroupTypes() {
      List<String> types = this.groupTypes;
      if(types == null) {
        Intrinsics.throwUninitializedPropertyAccessException("groupTypeList");
        throw null;
      }

      return types;
    }

    @NotNull
    public final GeckoConfig build() {
      // Fills only a missing list and keeps an explicitly assigned empty one; either way isValid
      // then returns false.
      if(this.groupTypes == null) {
        this.groupTypes = CollectionsKt.emptyList();
      }

      return new GeckoConfig(this, null);
    }

    /**
     * Shared default for enabledProvider; invoke returns false boxed as an Object.
     */
    public static final class DisabledProvider extends Lambda implements Function0 {
      public static final DisabledProvider INSTANCE = new DisabledProvider();

      @Override
      public Object invoke() {
        return getValue();
      }

      public DisabledProvider() {
        super(0);
      }

      public final boolean getValue() {
        return false;
      }
    }
  }
}
