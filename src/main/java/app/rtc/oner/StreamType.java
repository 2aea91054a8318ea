/*
 * User stream kinds: an UNKNOWN value alongside audio, audio-video and speech.
 */
package app.rtc.oner;

/**
 * 用户流类型
 */
public enum StreamType {
  UNKNOWN,
  PURE_AUDIO,
  AUDIO_VIDEO,
  SPEECH;
}
