/*
 * Mutable pair of flags saying whether a user's audio and video are pulled, with equality based on
 * both values.
 */
package app.rtc.oner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StageUserStreamState {
  /**
   * Public and writable; changing either flag changes equals and hashCode.
   */
  public boolean pullAudio;
  public boolean pullVideo;

  public final boolean isPullAudio() {
    return this.pullAudio;
  }

  public final boolean isPullVideo() {
    return this.pullVideo;
  }

  @Override
  @NotNull
  public String toString() {
    return "StageUserStreamState(pullAudio=" + this.pullAudio + ", pullVideo=" + this.pullVideo
        + ")";
  }

  @Override
  public int hashCode() {
    boolean audio = this.pullAudio;
    // videoBit ends as 1 when pullVideo is true and 0 otherwise, so the hash is audio*31 + video.
    // The four states give 0, 1, 31 and 32, all distinct; for example, audio on with video off
    // gives 31.
    int videoBit = 1;
    int audioBit = audio ? 1 : 0;
    int result = audioBit * 31;
    boolean video = this.pullVideo;
    if (!video) {
      videoBit = video ? 1 : 0;
    }
    return result + videoBit;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      if (obj instanceof StageUserStreamState) {
        StageUserStreamState stageUserStreamState = (StageUserStreamState) obj;
        if (this.pullAudio != stageUserStreamState.pullAudio ||
            this.pullVideo != stageUserStreamState.pullVideo) {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  public StageUserStreamState(boolean pullAudio, boolean pullVideo) {
    this.pullAudio = pullAudio;
    this.pullVideo = pullVideo;
  }
}
