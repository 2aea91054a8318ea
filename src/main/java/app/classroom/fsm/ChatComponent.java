/*
 * Gives callers access to a non-null ChatBus.
 */
package app.classroom.fsm;

import org.jetbrains.annotations.NotNull;

public interface ChatComponent {
  @NotNull
  ChatBus getBus();
}
