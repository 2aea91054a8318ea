/*
 * Holds the network settings for the service layer: host, environment flag, debug flag and extra
 * interceptors. Instances are made through Builder.build(), which fills in a default host when
 * none was set. Request timeouts sit apart in one static RequestTimeouts object that every
 * configuration shares.
 */
package app.network3;

import com.edu.classroom.base.config.ClassroomConfigDsl;
import com.sdk.http.config.RequestTimeouts;
import com.sdk.rest.intercept.Interceptor;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description Network config
 * 1.host
 * 2.inject interceptor
 */
public final class NetworkConfig {

  /**
   * Static and shared by every NetworkConfig; the static block below sets it, and changes made
   * through the getter are seen everywhere.
   */
  @NotNull
  public static final RequestTimeouts timeoutConfig = new RequestTimeouts();

  @NotNull
  public static final RequestTimeouts getTimeoutConfig() {
    return timeoutConfig;
  }

  static {
      // The connect, read and write timeouts all get the same value, 5000.
      timeoutConfig.connectTimeout = 5000;
      timeoutConfig.readTimeout = 5000;
      timeoutConfig.writeTimeout = 5000;
  }


  @NotNull
  public final String host;
  @Nullable
  public final Set<Interceptor> interceptors;
  /**
   * When the host is unset, this picks the staging default over the regular one in build().
   */
  public final boolean boe;
  public final boolean debug;

  /**
   * The values are copied from the builder, and the interceptor set is kept by reference.
   */
  public NetworkConfig(Builder builder) {
    this.host = builder.getHost();
    this.debug = builder.isDebug();
    this.boe = builder.isBoe();
    this.interceptors = builder.getInterceptors();
  }

  @NotNull
  public final String getHost() {
    return this.host;
  }

  @Nullable
  public final Set<Interceptor> getInterceptors() {
    return this.interceptors;
  }

  public final boolean isBoe() {
    return this.boe;
  }

  public final boolean isDebug() {
    return this.debug;
  }


  @ClassroomConfigDsl
  public static final class Builder {

    /**
     * Public with no setter, so callers assign it directly; build() replaces an unset value.
     */
    @NotNull
    public String host = "";
    public boolean debug = false;
    public boolean boe;
    @Nullable
    public Set<? extends Interceptor> interceptors;

    public final void setDebug(boolean debug) {

      this.debug = debug;
    }

    public final void setBoe(boolean boe) {

      this.boe = boe;
    }

    public final void setInterceptors(@Nullable Set<? extends Interceptor> interceptors) {

      this.interceptors = interceptors;
    }

    @NotNull
    public final String getHost() {
      return this.host;
    }

    public final boolean isDebug() {
      return this.debug;
    }

    public final boolean isBoe() {
      return this.boe;
    }

    @Nullable
    public final Set<Interceptor> getInterceptors() {
      // An unchecked cast that widens the wildcard type so callers can read the set as
      // Set<Interceptor>.
      return (Set<Interceptor>) this.interceptors;
    }

    @NotNull
    public final NetworkConfig build() {
        // For example, with no host assigned and boe true, build() stores "staging-host.example"
        // back into this builder and then into the config.
        boolean hostEmpty = false;
        if (this.host.length() == 0) {
            hostEmpty = true;
        }

        // Without a host, the default one of the selected environment is used.
        if (hostEmpty) {
            this.host = this.boe ? "staging-host.example" : "service-host.example";
        }

        return new NetworkConfig(this);
    }
  }
}
