package tuition.widget.callbacks;

import com.bytedance.eh.lib.tuition.widget.RoomControlViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Fills the injected fields of a RoomControlViewModel (ClassroomUiComponent is one).
 */
public interface RoomControlCallback {
    void apply(@NotNull RoomControlViewModel model);
}
