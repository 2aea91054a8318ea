package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.TeacherVideoDisplayViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a TeacherVideoDisplayViewModel (ClassroomUiComponent is one).
 */
public interface TeacherVideoDisplayCallback {
    void apply(@NotNull TeacherVideoDisplayViewModel model);
}
