/*
 * Receives each applog event through GlobalEventCallback and passes the event name and params
 * string first to the optional listener, then to the optional recorder, skipping either one that
 * is null. Of the callback arguments, only ev and params reach them.
 */
package app.applog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.common.applog.GlobalEventCallback;

import app.runtime.Logger2;

/**
 * applog事件拦截监听.
 */
public class AppLogCallback implements GlobalEventCallback {

  @Nullable
  public final EventRecorder recorder;
  @Nullable
  public final AppLogListener listener;

  public AppLogCallback(@Nullable EventRecorder recorder, @Nullable AppLogListener listener) {
    this.recorder = recorder;
    this.listener = listener;
  }

  @Override
  public void onEvent(@Nullable String category, @Nullable String ev, @Nullable String extra,
      long contentId, long eventId, boolean isFilter, @Nullable String params) {
    Logger2.debug("APPLOGREC", "onEvent: " + ev);
    // Reads the field into a local before the null check, the same pattern the recorder step below
    // uses.
    AppLogListener listener = this.listener;
    if (listener != null) {
      listener.onEventLogged(ev, params);
    }

    EventRecorder recorder = this.recorder;
    if (recorder != null) {
      recorder.recordEvent(ev, params);
    }
  }

  /**
   * 日志的转发.
   */
  public interface AppLogListener {

    void onEventLogged(@NonNull String eventName, @Nullable String label);
  }

  public interface EventRecorder {

    void recordEvent(@NonNull String eventName, @Nullable String label);
  }
}
