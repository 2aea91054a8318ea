/*
 * Extends PopupController with show2 and showContent, which fills a popup from title, content,
 * image URL and schema strings. PopupViewDefaults lets implementers forward setText, setMessage
 * and bindViewModel to the controller defaults, so those calls behave the same under both
 * interfaces.
 */
package app.popup2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public interface PopupView extends PopupController {
    void showContent(@NotNull String title, @NotNull String content, @NotNull String imageUrl, @NotNull String schema);

    void show2();


    public static final class PopupViewDefaults {
        public static void setText(@NotNull PopupView view, @Nullable String data) {
            PopupController.PopupControllerDefaults.setText(view, data);
        }

        public static void bindViewModel(@NotNull PopupView view, @NotNull PopupViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            PopupController.PopupControllerDefaults.bindViewModel(view, viewModel);
        }

        public static void setMessage(@NotNull PopupView view, @Nullable String text) {
            PopupController.PopupControllerDefaults.setMessage(view, text);
        }
    }
}
