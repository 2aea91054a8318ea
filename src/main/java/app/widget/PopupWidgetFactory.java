/*
 * Creates the two popup kinds; AppConfig holds the installed instance.
 */
package app.widget;

import app.popup2.PopupController;
import app.popup2.PopupView;

import org.jetbrains.annotations.NotNull;

public interface PopupWidgetFactory {
    @NotNull
    PopupController createController();

    @NotNull
    PopupView createView();
}
