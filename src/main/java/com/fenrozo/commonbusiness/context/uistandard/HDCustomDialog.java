/*
 * Builder.show creates the fragment around this builder and shows it through the activity's
 * fragment manager; each lifecycle step then reads from the builder. onCreateView applies the
 * cancel flags and inflates layoutId. onViewCreated, onStart and onDismiss pass the fragment to
 * the matching callbacks, and getView finds views in the inflated layout. The no-argument
 * constructor gives an empty builder whose layoutId is 0, which makes onCreateView close the
 * dialog at once.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.context.BaseDialogFragment;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog whose content is any layout: the Builder names the layout and the callbacks that bind
 * its views (onViewCreated), size the window (onStart) and follow its close (onDismiss).
 */
public class HDCustomDialog extends BaseDialogFragment {

    @NotNull
    public final Builder builder;

    public HDCustomDialog() {
        this(new Builder());
    }

    public HDCustomDialog(@NotNull Builder builder) {
        super();
        this.builder = builder;
        // The style is set in the constructor so that it is in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.HDDialogWindowStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (builder.layoutId == 0) {
            // Recreated by the fragment manager: the builder and its callbacks are gone.
            dismiss();
            return null;
        }
        // The dialog already exists here, so cancel behaviour is applied before the view is
        // inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // canceledOnTouchOutside is applied to the dialog only. Cancelable is also kept on the
            // fragment, which DialogFragment applies to its dialog.
            dialog.setCancelable(builder.cancelable);
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
        setCancelable(builder.cancelable);
        // attachToRoot is false because the fragment attaches the inflated view itself.
        return inflater.inflate(builder.layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (builder.onViewCreated != null) {
            // Runs after super, so getView(id) already works inside the callback.
            builder.onViewCreated.invoke(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (builder.onStart != null) {
            // The dialog window is showing after super.onStart, so the callback can resize it.
            builder.onStart.invoke(this);
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder.onDismiss != null) {
            // DialogFragment also reaches onDismiss after a cancel, so this callback follows every
            // way of closing.
            builder.onDismiss.invoke(this);
        }
    }

    /**
     * A view of the builder's layout, by id; call it from onViewCreated on.
     */
    @NotNull
    public final View getView(@IdRes int id) {
        // requireView throws when there is no view yet, or no longer one.
        return requireView().findViewById(id);
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets dismiss run after the activity has saved its state instead of
        // throwing.
        dismissAllowingStateLoss();
    }

    public static final class Builder {
        @LayoutRes
        public int layoutId;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        @Nullable
        public Function1<? super HDCustomDialog, Unit> onViewCreated;
        @Nullable
        public Function1<? super HDCustomDialog, Unit> onStart;
        @Nullable
        public Function1<? super HDCustomDialog, Unit> onDismiss;

        public final void setLayoutId(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public final void setOnViewCreated(@Nullable Function1<? super HDCustomDialog, Unit> onViewCreated) {
            this.onViewCreated = onViewCreated;
        }

        public final void setOnStart(@Nullable Function1<? super HDCustomDialog, Unit> onStart) {
            this.onStart = onStart;
        }

        public final void setOnDismiss(@Nullable Function1<? super HDCustomDialog, Unit> onDismiss) {
            this.onDismiss = onDismiss;
        }

        @NotNull
        public final HDCustomDialog show(@NotNull FragmentActivity activity, @Nullable String tag) {
            // Each call creates a new fragment that shares this builder, so later changes to the
            // builder reach the shown dialog.
            HDCustomDialog dialog = new HDCustomDialog(this);
            dialog.show(activity.getSupportFragmentManager(), tag);
            return dialog;
        }

        /**
         * Default-argument bridge: bit 2 of mask leaves the tag out (null).
         */
        public static HDCustomDialog show$default(Builder builder, FragmentActivity activity, String tag, int mask, Object marker) {
            // mask 2 drops the tag (null); mask 0 passes the given tag.
            return builder.show(activity, (mask & 2) != 0 ? null : tag);
        }
    }
}
