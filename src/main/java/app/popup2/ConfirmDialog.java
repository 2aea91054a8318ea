/*
 * Drives a two-button confirm popup through the PopupController interface. A shared
 * HDDialog.Builder holds the title, message, button texts and gravity, and show() builds a dialog
 * from it on the top FragmentActivity. The text setters write to the live dialog, if one is shown,
 * and also to the builder, so the next show() keeps the change. Button clicks pass through the
 * builder's listeners to whatever left or right action is stored at click time, so actions can be
 * set or replaced after the builder is made. bindViewModel copies texts from a PopupViewModel and
 * wires both actions to its callback.
 */
package app.popup2;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog2.DialogKt;
import app.util.ActivityTracker;

import com.fenrozo.commonbusiness.context.uistandard.HDDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public class ConfirmDialog implements PopupController {

    public HDDialog dialog;
    /**
     * Built once per instance. The listeners read the action fields through the getters only when
     * a button is clicked, so a later setLeftClickAction or setRightClickAction takes effect
     * without rebuilding the builder.
     */
    public HDDialog.Builder builder = DialogKt.dialog(new Function1<HDDialog.Builder, Unit>() {

        @Override
        public Unit invoke(HDDialog.Builder $receiver) {
            configure($receiver);
            return Unit.INSTANCE;
        }

        public final void configure(@NotNull HDDialog.Builder $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$receiver");
            // Going by the builder's setters, neither button closes the dialog by itself, so it
            // stays up until an action or dismiss() closes it.
            $receiver.setPrimaryDismiss(false);
            $receiver.setSecondaryDismiss(false);
            // Primary is the right-hand action and secondary the left. A null action makes the
            // click do nothing.
            $receiver.setPrimaryListener(new Function1<HDDialog, Unit>() {

                @Override
                public Unit invoke(HDDialog it) {
                    onClick(it);
                    return Unit.INSTANCE;
                }

                public final void onClick(@NotNull HDDialog it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Function0<Unit> action = ConfirmDialog.this.getRightClickAction();
                    if (action != null) {
                        action.invoke();
                    }
                }
            });
            $receiver.setSecondaryListener(new Function1<HDDialog, Unit>() {

                @Override
                public Unit invoke(HDDialog it) {
                    onClick(it);
                    return Unit.INSTANCE;
                }

                public final void onClick(@NotNull HDDialog it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Function0<Unit> action = ConfirmDialog.this.getLeftClickAction();
                    if (action != null) {
                        action.invoke();
                    }
                }
            });
        }
    });

    @Nullable
    public Function0<Unit> rightClickAction;
    @Nullable
    public Function0<Unit> leftClickAction;

    public ConfirmDialog() {
        // The returned value is not used.
        CollectionsKt.emptyList();
    }

    @Override
    public void dismiss() {
        // dismissAllowingStateLoss lets this run even after the activity has saved its state,
        // where a plain dismiss would throw.
        DialogFragment dialog = this.dialog;
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }

        // Cleared so the setters stop writing to a closed dialog and a second dismiss() does
        // nothing.
        this.dialog = null;
    }

    @Override
    public void setLeftClickAction(@Nullable Function0<Unit> action) {
        this.leftClickAction = action;
    }

    @Override
    public void setSecondaryButtonText(@Nullable String value) {
        // Updates the visible dialog at once and the builder as well, so the text survives the
        // next show(). setTitle, setMessage and setPrimaryButtonText follow the same pattern.
        HDDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setSecondaryButtonText(value);
        }

        this.builder.setSecondaryButtonText(value);
    }

    @Override
    public void setItems(@NotNull List<String> items) {
        // Only checks that the list is non-null; the items are neither stored nor shown.
        Intrinsics.checkNotNullParameter(items, "<set-?>");
    }

    @Override
    public void setOnCancel(@Nullable Function0<Unit> onCancel) {
    }

    @Override
    public void show() {
        // Only a FragmentActivity can host the DialogFragment. If there is no top alive activity,
        // or it is of another type, show() does nothing and any current dialog stays.
        Activity top = ActivityTracker.getTopAliveActivity();
        FragmentActivity activity = top instanceof FragmentActivity ? (FragmentActivity) top : null;
        if (activity != null) {
            // Each call dismisses any dialog still shown, then builds a new one, so only one is
            // on screen and it is reached by dismiss() and the setters.
            dismiss();
            this.dialog = this.builder.show(activity);
        }
    }

    @Override
    public void setTitle(@Nullable String value) {
        HDDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setTitle(value);
        }

        this.builder.setTitleText(value);
    }

    @Override
    public void bindViewModel(@NotNull PopupViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Writes to the builder only, so a dialog already on screen keeps its old texts until the
        // next show().
        this.builder.setTitleText(viewModel.getTitleText());
        this.builder.setSecondaryButtonText(viewModel.getLeftBtnText());
        this.builder.setPrimaryButtonText(viewModel.getRightBtnText());
        // Both clicks go to the same listener: secondary to onCancel, primary to
        // onConfirm.
        this.setLeftClickAction(new LeftClickBinding(viewModel.getPopupViewCallback()));
        this.setRightClickAction(new RightClickBinding(viewModel.getPopupViewCallback()));
    }

    @Override
    public void setMessage(@Nullable String value) {
        HDDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setMessage(value);
        }

        this.builder.setMessageText(value);
    }

    @Override
    public void setRightClickAction(@Nullable Function0<Unit> action) {
        this.rightClickAction = action;
    }

    public void setPrimaryButtonText(@Nullable String value) {
        HDDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setPrimaryButtonText(value);
        }

        this.builder.setPrimaryButtonText(value);
    }

    /**
     * Goes to the builder only, so the gravity applies from the next show() onward.
     */
    public void setGravity(int value) {
        this.builder.setGravity(value);
    }

    @Override
    public void setText(@Nullable String text) {
        // Generic text maps to the right-hand (primary) button.
        setPrimaryButtonText(text);
    }

    /**
     * The confirm dialog has no subtitle and no item list, so these change nothing.
     */
    @Override
    public void setSubTitle(@Nullable String subTitle) {
    }

    @Override
    public void setIndex(int index) {
    }

    /**
     * Read by the primary listener each time it is clicked; getLeftClickAction plays the same part
     * for the secondary button.
     */
    @Nullable
    public Function0<Unit> getRightClickAction() {
        return this.rightClickAction;
    }

    @Nullable
    public Function0<Unit> getLeftClickAction() {
        return this.leftClickAction;
    }
}
