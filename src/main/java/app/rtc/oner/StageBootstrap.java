/*
 * Accessing begin initializes the interface, which runs begin() once; begin() creates
 * Companion.INSTANCE and always returns true.
 */
package app.rtc.oner;

public interface StageBootstrap {
  public static final boolean begin = StageBootstrap.begin();

  static boolean begin() {
    // 触发 Companion 的初始化
    Companion companion = Companion.INSTANCE;
    return true;
  }

  final class Companion {
    public static final Companion INSTANCE = new Companion();
  }
}
