package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.StudentListViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a StudentListViewModel (ClassroomUiComponent is one).
 */
public interface StudentListCallback {
    void apply(@NotNull StudentListViewModel model);
}
