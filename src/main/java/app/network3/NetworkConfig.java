package app.network3;

import com.sdk.http.config.RequestTimeouts;

import org.jetbrains.annotations.NotNull;

public final class NetworkConfig {

  @NotNull
  public static final RequestTimeouts timeoutConfig = new RequestTimeouts();

  @NotNull
  public static final RequestTimeouts getTimeoutConfig() {
    return timeoutConfig;
  }

  static {
      // All three timeouts are set to 5000 when the class loads. The shared object stays mutable
      // for any caller.
      timeoutConfig.connectTimeout = 5000;
      timeoutConfig.readTimeout = 5000;
      timeoutConfig.writeTimeout = 5000;
  }
}
