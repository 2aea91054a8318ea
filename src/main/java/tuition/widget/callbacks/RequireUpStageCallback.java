package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.RequireUpStageViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a RequireUpStageViewModel (ClassroomUiComponent is one).
 */
public interface RequireUpStageCallback {
    void apply(@NotNull RequireUpStageViewModel model);
}
