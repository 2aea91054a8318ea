/*
 * Player handle that reports whether it is active and can be released.
 */
package app.rtc.oner;

public interface PlayerControl {

  public boolean isActive();

  public void release();
}
