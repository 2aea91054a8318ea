package oner.sdk.model;

/**
 * The audio profile the classroom asks the RTC engine for; each maps to the SDK's OnerAudioProfile of the same name.
 */
public enum AudioQuality {
    DEFAULT,
    SPEECH_STANDARD,
    MUSIC_STANDARD,
    MUSIC_STANDARD_STEREO,
    MUSIC_HIGH_QUALITY,
    MUSIC_HIGH_QUALITY_STEREO
}
