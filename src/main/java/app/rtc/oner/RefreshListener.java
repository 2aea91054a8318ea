/*
 * Single no-argument callback, so implementers receive no detail about what changed.
 */
package app.rtc.oner;

/**
 * 流刷新回调
 */
public interface RefreshListener {

  public void refresh();
}
