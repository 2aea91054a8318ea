/*
 * Dialog show callback. When the dialog's activity is a RoomNewbieActivity with a finish callback,
 * it calls that callback with true; otherwise it does nothing. A single shared instance is exposed
 * because the action holds no state.
 */
package app.studyroom.newbie;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.business.studyroom.newbie.RoomNewbieActivity;
import com.fenrozo.commonbusiness.context.uistandard.HDDialog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NewbieShowAction extends Lambda<Unit> implements Function1<HDDialog, Unit> {
    /**
     * Shared instance; with no fields, one object serves every dialog.
     */
    public static final NewbieShowAction INSTANCE = new NewbieShowAction();

    public NewbieShowAction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(HDDialog hDDialog) {
        onShown(hDDialog);
        return Unit.INSTANCE;
    }

    public final void onShown(@NotNull HDDialog hDDialog) {
        Function1<Boolean, Unit> finishCallback;
        Intrinsics.checkNotNullParameter(hDDialog, "it");
        FragmentActivity activity = hDDialog.getActivity();
        // A non-matching or null activity is turned into null, which keeps the cast safe from
        // failure and skips the callback.
        if (!(activity instanceof RoomNewbieActivity)) {
            activity = null;
        }
        RoomNewbieActivity roomNewbieActivity = (RoomNewbieActivity) activity;
        if (roomNewbieActivity != null && (finishCallback = roomNewbieActivity.getFinishCallback()) != null) {
            // Passes true for the shown case, the opposite of NewbieHideAction.
            finishCallback.invoke(Boolean.TRUE);
        }
    }
}
