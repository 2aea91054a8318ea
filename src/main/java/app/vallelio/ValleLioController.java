/*
 * Classroom-scoped PlayerControl that owns one AudioRecorderHolder, created in the constructor.
 * Whether it is active is read from the 0x10 bit of flags. release stops and frees the recorder
 * only while that bit is set and then clears it, so a second release does nothing.
 */
package app.vallelio;

import com.edu.classroom.base.di.ClassroomScope;

import javax.inject.Inject;

import app.classroom.AudioRecorderHolder;
import app.rtc.oner.PlayerControl;
import app.rtc.engine.RtcController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@ClassroomScope
public final class ValleLioController implements PlayerControl {

  /**
   * A bit set, of which only 0x10 is read or cleared by the code here.
   */
  public int flags;
  public final AudioRecorderHolder audioRecorderHolder;

  static {
    new Companion(null);
  }

  @Inject
  public ValleLioController(@NotNull RtcController rtcManager) {
    Intrinsics.checkParameterIsNotNull(rtcManager, "rtcManager");
    this.audioRecorderHolder = new AudioRecorderHolder();
  }

  @Override
  public boolean isActive() {
    return (flags & 0x10) != 0;
  }

  @Override
  public void release() {
    // While the 0x10 bit is clear, the holder resolves to null and the recorder is left untouched.
    AudioRecorderHolder audioRecorderHolder = isActive() ? this.audioRecorderHolder : null;
    if (audioRecorderHolder != null) {
      audioRecorderHolder.stopAndRelease();
    }
    // reset flags
    flags &= ~0x10;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
