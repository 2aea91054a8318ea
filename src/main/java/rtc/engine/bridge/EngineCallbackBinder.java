/*
 * Contract for attaching or detaching the single receiver of engine callbacks.
 */
package rtc.engine.bridge;

import oner.sdk.RtcEventHandler;

import org.jetbrains.annotations.Nullable;

public interface EngineCallbackBinder {
   void bindListener(@Nullable RtcEventHandler handler);
}
