/*
 * Callback contract for receiving monitoring events through a single onEvent method.
 */
package app.network3;

import com.sdk.monitor.event.EventData;

import org.jetbrains.annotations.NotNull;

public interface EventListener {

  void onEvent(@NotNull EventData.Event event);
}
