/*
 * The default factory that AppConfig installs. Each call returns a new object, a ConfirmDialog as
 * the controller or a PopupViewImpl as the view, so no state is shared between popups.
 */
package app.widget;

import app.popup2.ConfirmDialog;
import app.popup2.PopupController;
import app.popup2.PopupView;
import app.popup2.PopupViewImpl;

import org.jetbrains.annotations.NotNull;

public final class PopupWidgetFactoryImpl implements PopupWidgetFactory {
    @Override
    @NotNull
    public PopupController createController() {
        return (PopupController)(new ConfirmDialog());
    }

    @Override
    @NotNull
    public PopupView createView() {
        return (PopupView)(new PopupViewImpl());
    }
}
