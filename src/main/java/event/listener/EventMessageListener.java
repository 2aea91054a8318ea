/*
 * Receives a string message, passed as option.
 */
package event.listener;

import org.jetbrains.annotations.NotNull;

public interface EventMessageListener {
    void onMessage(@NotNull String option);
}
