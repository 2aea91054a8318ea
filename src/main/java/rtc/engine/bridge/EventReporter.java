/*
 * Contract for reporting named events, pass/fail statuses and errors, each with a message string.
 */
package rtc.engine.bridge;

import org.jetbrains.annotations.NotNull;

public interface EventReporter {
   void reportEvent(@NotNull String event, @NotNull String message);

   void reportStatus(@NotNull String event, boolean success, @NotNull String message);

   void reportError(@NotNull String event, boolean success, @NotNull String message);
}
