/*
 * Controls copying of the teacher's stream: an enable switch, plus calls that pass a teacher
 * UserStream and the current stream id to update or remove it.
 */
package app.rtc.oner;

import classroom.config.ClassroomConfig;
import app.rtc.engine.UserStream;

import org.jetbrains.annotations.NotNull;

public interface StreamCopier {

  public boolean isEnabled();

  public void setEnable(boolean value);

  public void updateTeacherStream(@NotNull UserStream teacherStream, @NotNull String currStreamId);


  public void removeTeacherStream(@NotNull UserStream stream, @NotNull String currStreamId);

  public final class DefaultImpls {

    /**
     * Default-argument helper in which bit value 2 of i marks currStreamId as omitted;
     * teacherStream has no default and is always passed through.
     */
    public static /* synthetic */ void updateTeacherStream$default(
        StreamCopier streamCopier, UserStream teacherStream,
        String currStreamId,
        int i, Object obj) {
      // A non-null trailing marker means a super call with defaults, which is refused here.
      if (obj != null) {
        throw new UnsupportedOperationException(
            "Super calls with default arguments not supported in this target, function: updateTeacherStream");
      }
      // Bit 2 means currStreamId was omitted. An empty stream id is used in its place.
      streamCopier.updateTeacherStream(teacherStream,
          (i & 2) != 0 ? "" : currStreamId);
    }
  }
}
