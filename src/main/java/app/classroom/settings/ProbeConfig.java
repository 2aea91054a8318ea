/*
 * Object that ProbeConfigFactory creates, exposing a count setter.
 */
package app.classroom.settings;

public final class ProbeConfig {

  public final void setCount(int count) {
  }
}
