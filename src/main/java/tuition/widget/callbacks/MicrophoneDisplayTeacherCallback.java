package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayTeacherViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a MicrophoneDisplayTeacherViewModel (ClassroomUiComponent is one).
 */
public interface MicrophoneDisplayTeacherCallback {
    void apply(@NotNull MicrophoneDisplayTeacherViewModel model);
}
