/*
 * Receives a popup and the button action it reported, maps LEFT and CLOSE to the cancel callback
 * and RIGHT to the confirm callback, and then dismisses the popup.
 */
package app.ui.support;

import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PopupResultHandler extends Lambda implements Function2 {
    public final Function0 onCancel;
    public final Function0 onConfirm;

    public final void handleAction(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
        // Any other DialogAction runs neither callback.
        switch (type) {
            case LEFT:
            case CLOSE:
                {
                    this.onCancel.invoke();
                    break;
                }
            case RIGHT:
                {
                    this.onConfirm.invoke();
                    break;
                }
            default:
                break;
        }

        // The popup is dismissed after the callback for every action, including ones that match no
        // case.
        popup.dismiss();
    }

    @Override
    public Object invoke(Object popup, Object type) {
        this.handleAction((PopupDialog) popup, (DialogAction) type);
        return Unit.INSTANCE;
    }

    /**
     * The argument order is cancel, then confirm.
     */
    public PopupResultHandler(Function0 onCancel, Function0 onConfirm) {
        super(2);
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }
}
