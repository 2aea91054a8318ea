/*
 * Supplies the optional callback handed to each response converter.
 */
package app.network.wire;

import org.jetbrains.annotations.Nullable;

public interface CallbackProvider {

    @Nullable
    ResultCallback getCallback();
}
