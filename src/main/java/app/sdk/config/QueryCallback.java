package app.sdk.config;

import org.jetbrains.annotations.NotNull;

/**
 * Hears that the device's auth key changed (a new device activation), with the old and new key.
 */
public interface QueryCallback {
    void onAuthKeyChanged(@NotNull String old, @NotNull String neo);
}
