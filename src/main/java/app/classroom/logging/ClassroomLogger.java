/*
 * Records classroom staging and invitation events. Each method packs its arguments into a new
 * Bundle under fixed keys and passes it to ApertureReporter.instance.info along with an event
 * name. Where an onstage flag is present, it chooses between paired on and off event names, and
 * nullable arguments are replaced by fixed defaults.
 */
package app.classroom.logging;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassroomLogger {

  public final void logInvitedStudent(long seqId, @NotNull String studentsInfo) {
    Bundle bundle = new Bundle();
    bundle.putLong("seqId", seqId);
    bundle.putString("users", studentsInfo);
    ApertureReporter.instance.info("invited_student", bundle);
  }

  public final void logStageSeqChange(long seqId, @NotNull String fsmStudentIds) {
    Bundle bundle = new Bundle();
    bundle.putLong("seqId", seqId);
    bundle.putString("users", fsmStudentIds);
    ApertureReporter.instance.info("stage_seqid_change", bundle);
  }

  public final void logLinkMicOrder(@NotNull String linkMicId, @Nullable Integer order, boolean success) {
    Bundle bundle = new Bundle();
    bundle.putString("linkMicId", linkMicId);
    // A missing order is logged as -1, so logLinkMicOrder("m1", null, true) records order -1 and
    // success true.
    bundle.putInt("order", order != null ? order : -1);
    bundle.putBoolean("success", success);
    ApertureReporter.instance.info("linkmic_order", bundle);
  }

  public final void logStageFail(boolean onstage, @Nullable String error, @NotNull String action, @NotNull String uid) {
    Bundle bundle = new Bundle();
    // A null error is stored as an empty string, so the error key is present even when there is no
    // message.
    bundle.putString("error", error != null ? error : "");
    bundle.putString("action", action);
    bundle.putString("uid", uid);
    if (onstage) {
      ApertureReporter.instance.info("on_stage_fail", bundle);
    } else {
      ApertureReporter.instance.info("off_stage_fail", bundle);
    }
  }

  /**
   * Unlike the result and failure methods, this one also records roomId and seqId, and it has no
   * error key.
   */
  public final void logStartStage(@NotNull String roomId, long seqId, @NotNull String studentId,
      @NotNull String action, boolean onstage) {
    Bundle bundle = new Bundle();
    bundle.putString("roomId", roomId);
    bundle.putLong("seqId", seqId);
    bundle.putString("uid", studentId);
    bundle.putString("action", action);
    if (onstage) {
      ApertureReporter.instance.info("start_on_stage", bundle);
    } else {
      ApertureReporter.instance.info("start_off_stage", bundle);
    }
  }

  public final void logStageResult(boolean onstage, @Nullable String error, @NotNull String action, @NotNull String uid) {
    Bundle bundle = new Bundle();
    // The bundle matches logStageFail's; only the event names differ, on_stage or off_stage here.
    bundle.putString("error", error != null ? error : "");
    bundle.putString("action", action);
    bundle.putString("uid", uid);
    if (onstage) {
      ApertureReporter.instance.info("on_stage", bundle);
    } else {
      ApertureReporter.instance.info("off_stage", bundle);
    }
  }

  public static final ClassroomLogger instance = new ClassroomLogger();
}
