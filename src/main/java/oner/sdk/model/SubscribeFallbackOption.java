/*
 * Three subscribe fallback options with int codes 0, 1 and 2, read through the value field or
 * getValue.
 */
package oner.sdk.model;

public enum SubscribeFallbackOption {
    SUBSCRIBE_FALLBACK_OPTIONS_DISABLED(0),
    SUBSCRIBE_FALLBACK_OPTIONS_STREAM_LOW(1),
    SUBSCRIBE_FALLBACK_OPTIONS_AUDIO_ONLY(2);
    
    public final int value;

    private SubscribeFallbackOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
