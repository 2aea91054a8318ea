/*
 * Callbacks for a stream's enabled flag changing and for each DetectResult event.
 */
package app.rtc.engine;

import oner.sdk.RtcEventHandler.DetectResult;

import org.jetbrains.annotations.NotNull;

public interface StreamListener {
   void onEnabledChanged(boolean enabled);

   void onEvent(@NotNull DetectResult result);
}
