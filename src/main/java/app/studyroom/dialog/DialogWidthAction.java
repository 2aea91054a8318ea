/*
 * Sizes the window of a custom dialog when it is called with that dialog: 540dp wide and as tall
 * as its content. It is one shared instance, used by the greenhand helper's builder as its start
 * callback. invoke casts the argument, applies the width and returns Unit.
 */
package app.studyroom.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.Window;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.uistandard.HDCustomDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogWidthAction extends Lambda implements Function1 {
    public static final DialogWidthAction INSTANCE = new DialogWidthAction();

    public final void setDialogWidth(@NotNull HDCustomDialog customDialog) {
        Window window;
        Intrinsics.checkNotNullParameter(customDialog, "it");
        Dialog dialog = customDialog.getDialog();
        // Does nothing when the custom dialog has no Dialog yet or that Dialog has no window.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Resources come from the application, not the dialog. applyDimension multiplies 540
            // by the display density, so at density 2.0 the width is 1080 px, and the int cast
            // truncates any fraction.
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "BaseApplication.instance.resources");
            // 540dp wide, height wraps its content
            window.setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 540.0f, resources.getDisplayMetrics()), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Object invoke(Object obj) {
        setDialogWidth((HDCustomDialog) obj);
        return Unit.INSTANCE;
    }

    public DialogWidthAction() {
        super(1);
    }
}
