/*
 * Acts as a one-argument function applied to a PermissionDialogConfig, switching it to a custom
 * dialog and installing a show handler. When the permission flow needs its dialog, it calls that
 * handler with the activity and its confirm and cancel callbacks. The handler attaches a
 * PopupResultHandler to the held UHDIDialog and shows it. The same dialog instance serves every
 * show, and each show replaces its callback.
 */
package app.ui.support;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.permission.config.PermissionDialogConfig;

import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DialogConfigurator extends Lambda implements Function1 {
    public final UHDIDialog dialog;

    public final void configure(@NotNull PermissionDialogConfig $this$configure) {
        // Marks the config as using a caller-supplied dialog, so the handler installed below is
        // what gets shown.
        $this$configure.setUserCustomDialog(true);
        // Shows the custom dialog and routes its buttons to the permission flow's confirm/cancel
        final class DialogShowHandler extends Lambda implements Function3 {
            @Override
            public Object invoke(Object activity, Object onConfirm, Object onCancel) {
                this.invoke((Activity) activity, (Function0) onConfirm, (Function0) onCancel);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull Activity activity, @NotNull Function0<Unit> onConfirm, @NotNull Function0<Unit> onCancel) {
                // PopupResultHandler takes cancel first and confirm second; swapping these
                // arguments would invert what the two buttons do.
                dialog.getModel().setCallback(new PopupResultHandler(onCancel, onConfirm));
                // The activity must be a FragmentActivity, or this cast throws ClassCastException.
                dialog.show((FragmentActivity) activity);
            }

            public DialogShowHandler() {
                super(3);
            }
        }
        $this$configure.setOnDialogShow(new DialogShowHandler());
    }

    @Override
    public Object invoke(Object config) {
        this.configure((PermissionDialogConfig) config);
        return Unit.INSTANCE;
    }

    /**
     * The dialog must already be built, since this class only shows it and sets its callback.
     */
    public DialogConfigurator(UHDIDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
