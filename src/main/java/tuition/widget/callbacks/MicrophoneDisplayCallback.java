package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.MicrophoneDisplayViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a MicrophoneDisplayViewModel (ClassroomUiComponent is one).
 */
public interface MicrophoneDisplayCallback {
    void apply(@NotNull MicrophoneDisplayViewModel model);
}
