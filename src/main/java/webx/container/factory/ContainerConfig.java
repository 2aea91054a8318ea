/*
 * Exposes a global enabled flag that defaults to true. If enabledCheck is assigned before
 * EnabledFlag first initializes, its result replaces the default once. Any later assignment of
 * enabledCheck is never consulted.
 */
package webx.container.factory;

public class ContainerConfig {

  public static boolean isEnabled() {
    return EnabledFlag.isEnabled();
  }

  // Holder class: the check runs once, when the flag is first read
  public static class EnabledFlag {

    public static boolean enabled = true;

    static {
      if (enabledCheck != null) {
        synchronized (ContainerConfig.class) {
          if (enabledCheck != null) {
            enabled = enabledCheck.check();
          }
        }
      }
    }

    public static boolean isEnabled() {
      return enabled;
    }
  }

  public interface EnabledCheck {
    boolean check();
  }

  public static volatile EnabledCheck enabledCheck;
}
