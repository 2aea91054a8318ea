/*
 * Two stream fallback options, each tied to an int code that value and getValue expose.
 */
package oner.sdk.model;

public enum StreamFallbackOption {
    STREAM_FALLBACK_OPTION_DISABLED(0),
    STREAM_FALLBACK_OPTION_VIDEO_STREAM_LOW(1);
    
    public final int value;

    private StreamFallbackOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
