package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.MessageBlockViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a MessageBlockViewModel (ClassroomUiComponent is one).
 */
public interface MessageBlockCallback {
    void apply(@NotNull MessageBlockViewModel model);
}
