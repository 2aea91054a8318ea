/*
 * The two policies setVideoResolution accepts, besides null.
 */
package app.rtc.engine;

public enum QualityPolicy {
   MAINTAIN_QUALITY(),
   MAINTAIN_FRAMERATE();
}
