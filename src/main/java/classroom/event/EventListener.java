/*
 * Callback for one named event with an optional Bundle of parameters.
 */
package classroom.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EventListener {
    void onEvent(@NotNull String eventName, @Nullable Bundle eventParams);
}
