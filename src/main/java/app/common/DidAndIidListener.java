/*
 * Callback DeviceIdHelper invokes once device id and install id are both non-empty.
 */
package app.common;

import org.jetbrains.annotations.NotNull;

public interface DidAndIidListener {
    void onDidAndIidReady(@NotNull String did, @NotNull String iid);
}
