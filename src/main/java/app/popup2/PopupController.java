/*
 * Defines the calls that fill in, show and dismiss a popup: text fields, button actions, a list
 * with a selected index, and binding a PopupViewModel. PopupControllerDefaults holds shared bodies
 * that implementers forward to. Its setText and setMessage do nothing, and bindViewModel only
 * rejects a null model.
 */
package app.popup2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface PopupController {
    void setText(@Nullable String text);

    void setMessage(@Nullable String text);

    void setTitle(@Nullable String title);

    void setSubTitle(@Nullable String subTitle);

    void setRightClickAction(@Nullable Function0<Unit> action);

    void setLeftClickAction(@Nullable Function0<Unit> action);

    void setIndex(int index);

    void setItems(@NotNull List<String> items);

    void show();

    void dismiss();

    void setOnCancel(@Nullable Function0<Unit> action);

    void setSecondaryButtonText(@Nullable String text);

    void bindViewModel(@NotNull PopupViewModel viewModel);

    public static final class PopupControllerDefaults {
        public static void setText(@NotNull PopupController controller, @Nullable String data) {
        }

        public static void bindViewModel(@NotNull PopupController controller, @NotNull PopupViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        }

        public static void setMessage(@NotNull PopupController controller, @Nullable String text) {
        }
    }
}
