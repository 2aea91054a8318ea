/*
 * Passes log calls through an on/off flag and a bit mask, then forwards each message that passes
 * to a replaceable sink with the fixed tag "StableCamera". The sink is a LogcatSink by default.
 * One shared instance is reached through getInstance.
 */
package app.camera.legacy.log;

public class CameraLogger {
  public LogSink sink;

  // bit mask: 1 error, 2 warn, 4 info, 8 debug, 0x10 verbose
  public byte levelMask = 0x07;
  /**
   * When false, every level is dropped whatever the mask holds.
   */
  public boolean enabled = true;

  public static CameraLogger getInstance() {
    return InstanceHolder.instance;
  }

  public CameraLogger() {
    sink = new LogcatSink();
  }

  public void error(String message) {
    if (enabled && (levelMask & 1) != 0) {
      sink.error("StableCamera", message);
    }
  }

  public void warn(String message) {
    if (enabled && (levelMask & 2) != 0) {
      sink.warn("StableCamera", message);
    }
  }

  public void info(String message) {
    if (enabled && (levelMask & 4) != 0) {
      sink.info("StableCamera", message);
    }
  }

  public void debug(String message) {
    if (enabled && (levelMask & 8) != 0) {
      sink.debug("StableCamera", message);
    }
  }

  public void verbose(String message) {
    if (enabled && (levelMask & 0x10) != 0) {
      sink.verbose("StableCamera", message);
    }
  }

  /**
   * 配置log等级
   */
  public void setLevelMask(byte levelMask) {
    // This replaces the whole mask rather than adding bits. To turn on debug while keeping the
    // default error, warn and info levels, pass 0x0F (1+2+4+8).
    this.levelMask = levelMask;
  }

  public static final class InstanceHolder {
    public static final CameraLogger instance = new CameraLogger();
  }

}
