/*
 * Callback that takes a list of UserRotateStageInfo entries and returns a filtered list, never
 * null.
 */
package app.rtc.callback;

import app.rtc.oner.StageRotateListener;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public interface ListFilter {
    @NotNull
    List<StageRotateListener.UserRotateStageInfo> filter(@NotNull List<StageRotateListener.UserRotateStageInfo> list);
}
