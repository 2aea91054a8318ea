/*
 * Callback pair: one receives metadata bytes with user id and timestamp; the other returns bytes
 * to send, or null.
 */
package oner.sdk.model;

import org.jetbrains.annotations.Nullable;

public interface MetadataCallback {
    void onMetadataReceived(@Nullable byte[] data, @Nullable String userId, long timestamp);

    @Nullable
    byte[] onReadyToSendMetadata(long timestamp);
}
