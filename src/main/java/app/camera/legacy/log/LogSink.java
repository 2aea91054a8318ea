/*
 * Receives tagged messages at five severity levels; CameraLogger calls the method that matches
 * each level it lets through.
 */
package app.camera.legacy.log;

public interface LogSink {

  void error(String tag, String message);

  void warn(String tag, String message);

  void info(String tag, String message);

  void debug(String tag, String message);

  void verbose(String tag, String message);

}
