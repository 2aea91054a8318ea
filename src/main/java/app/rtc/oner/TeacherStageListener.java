/*
 * Single callback carrying the teacher's stage info, which may be null.
 */
package app.rtc.oner;

import edu.drariza.stage.TeacherStageInfo;

import org.jetbrains.annotations.Nullable;

/**
 * 老师上台状态变化监听器
 */
public interface TeacherStageListener {

  public void onTeacherStage(@Nullable TeacherStageInfo teacherStageInfo);
}
