/*
 * One link of a handler chain; getNextHandler returns null to end it.
 */
package app.albedor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventHandler {

    @Nullable
    EventHandler getNextHandler();

    void setNextHandler(@NonNull EventHandler handler);

    void handleTrackEvent(@NonNull EventBuilder builder);

}
