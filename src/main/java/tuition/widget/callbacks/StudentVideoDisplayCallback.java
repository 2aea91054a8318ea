package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.StudentVideoDisplayViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a StudentVideoDisplayViewModel (ClassroomUiComponent is one).
 */
public interface StudentVideoDisplayCallback {
    void apply(@NotNull StudentVideoDisplayViewModel model);
}
