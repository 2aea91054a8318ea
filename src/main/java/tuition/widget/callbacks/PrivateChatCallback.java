package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.PrivateChatViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a PrivateChatViewModel (ClassroomUiComponent is one).
 */
public interface PrivateChatCallback {
    void apply(@NotNull PrivateChatViewModel model);
}
