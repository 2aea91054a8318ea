package app.camera.legacy.log;

import android.util.Log;

/**
 * The LogSink CameraLogger starts with: each level goes to the matching android.util.Log call.
 */
public class LogcatSink implements LogSink {

  @Override
  public void error(String tag, String message) {
    Log.e(tag, message);
  }

  @Override
  public void warn(String tag, String message) {
    Log.w(tag, message);
  }

  @Override
  public void info(String tag, String message) {
    Log.i(tag, message);
  }

  @Override
  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  @Override
  public void verbose(String tag, String message) {
    Log.v(tag, message);
  }
}
