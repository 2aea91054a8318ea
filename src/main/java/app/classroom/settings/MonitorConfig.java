/*
 * Target object that MonitorConfigParser creates and passes interval and detection values to.
 */
package app.classroom.settings;

public final class MonitorConfig {

  public final void setBandwidthDetect(boolean bandwidthDetect) {
  }

  public final void setCollectInterval(int collectInterval) {
  }

  public final void setFrameDetect(boolean frameDetect) {
  }
}
