package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.StudyTimerViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a StudyTimerViewModel (ClassroomUiComponent is one).
 */
public interface StudyTimerCallback {
    void apply(@NotNull StudyTimerViewModel model);
}
