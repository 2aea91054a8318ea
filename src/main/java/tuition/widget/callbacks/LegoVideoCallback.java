package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.LegoVideoViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a LegoVideoViewModel (ClassroomUiComponent is one).
 */
public interface LegoVideoCallback {
    void apply(@NotNull LegoVideoViewModel model);
}
