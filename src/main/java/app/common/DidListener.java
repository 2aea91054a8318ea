/*
 * Callback DeviceIdHelper invokes with the device id once it is non-empty.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface DidListener {
    void onDidReady(@NotNull String did);
}
