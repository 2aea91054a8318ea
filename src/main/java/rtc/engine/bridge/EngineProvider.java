/*
 * Contract for creating a WrappedEngine from a context, an appId and load flags, and for releasing
 * the loader.
 */
package rtc.engine.bridge;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface EngineProvider {
   @NotNull
   WrappedEngine create(@NotNull Context context, @NotNull String appId, boolean onLine, boolean preload, boolean multiRoom);

   void release();
}
