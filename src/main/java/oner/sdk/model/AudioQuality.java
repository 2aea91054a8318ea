package oner.sdk.model;

/**
 * Audio profile passed to bindCallbacks; each constant maps one to one onto the SDK's audio profile
 * of the same name.
 */
public enum AudioQuality {
    DEFAULT,
    SPEECH_STANDARD,
    MUSIC_STANDARD,
    MUSIC_STANDARD_STEREO,
    MUSIC_HIGH_QUALITY,
    MUSIC_HIGH_QUALITY_STEREO
}
