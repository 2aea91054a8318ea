package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.CourseWareViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a CourseWareViewModel (ClassroomUiComponent is one).
 */
public interface CourseWareCallback {
    void apply(@NotNull CourseWareViewModel model);
}
