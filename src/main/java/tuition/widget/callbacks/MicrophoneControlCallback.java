package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.MicrophoneControlViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a MicrophoneControlViewModel (ClassroomUiComponent is one).
 */
public interface MicrophoneControlCallback {
    void apply(@NotNull MicrophoneControlViewModel model);
}
