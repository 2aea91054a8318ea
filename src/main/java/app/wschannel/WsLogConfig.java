/*
 * Lazily created singleton holding two log settings: a 10 MiB file-size limit and an enabled flag
 * that starts false.
 */
package app.wschannel;

public class WsLogConfig {
  public static WsLogConfig instance;
  public long maxLogFileBytes = 10 * 1024 * 1024;
  public boolean enabled = false;

  /**
   * Synchronized, so concurrent first calls create only one instance.
   */
  public static synchronized WsLogConfig getInstance() {
    if (instance == null) {
      instance = new WsLogConfig();
    }

    return instance;
  }

  public long getMaxLogFileBytes() {
    return this.maxLogFileBytes;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}
