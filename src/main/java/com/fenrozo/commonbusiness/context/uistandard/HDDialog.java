/*
 * Shows a standard dialog whose content and callbacks all come from a Builder. Builder.show
 * creates the fragment, shows it through the activity's fragment manager, then calls the show
 * listener. When the fragment is built, onCreateView applies the cancel flags and inflates the
 * layout, onViewCreated fills the icon, close icon, title, message and two buttons from the
 * builder, and onStart sets the window width. Clicks on the close icon and the two buttons go
 * through onClick to the builder's listeners, with an optional dismiss afterwards. onDismiss and
 * onDestroy forward to the builder's dismiss and destroy listeners, and an instance made by the
 * no-arg constructor dismisses itself as soon as its views exist.
 */
package com.fenrozo.commonbusiness.context.uistandard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseDialogFragment;
import com.belnodex.edu.ei.R;

import ui.antishake.ViewEffectsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 *  通用弹窗组件
 */
public class HDDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Keeps the builder passed in, so later reads see any changes made to it after show. setStyle
     * must run before the dialog is created, which is why it is called here; STYLE_NO_TITLE drops
     * the platform title bar.
     */
    public HDDialog(@NotNull Builder builder) {
        super();
        this.builder = builder;
        setStyle(STYLE_NO_TITLE, R.style.HDDialogWindowStyle);
    }

    /**
     * Made again by the fragment manager after the process died: the builder is an empty one, as
     * its listeners cannot be restored. (A configuration change keeps this retained instance.)
     */
    public HDDialog() {
        this(new Builder());
        // Set after the delegating call, so the instance made by the builder constructor keeps the
        // default false.
        recreated = true;
    }

    /**
     * Read in onViewCreated, where a true value dismisses the dialog right after its views are
     * filled.
     */
    private boolean recreated;

    /**
     * Texts and icon are read once, in initViews, but listeners and dismiss flags are read at
     * click time. A listener set on the builder after show still takes effect; a text set after
     * the views exist does not.
     */
    @NotNull
    public final Builder builder;

    @NotNull
    public final Builder getBuilder() {
        return builder;
    }

    /**
     * Needs the view from onCreateView, because getView() is null before then. A resource value of
     * -1 means "not set" throughout.
     */
    public final void initViews() {
        // Example: with iconRes left at -1, the head image is hidden and no image is loaded.
        if (builder.getIconRes() != -1) {
            getView().findViewById(R.id.head_image).setVisibility(View.VISIBLE);
            ((ImageView) getView().findViewById(R.id.head_image)).setImageResource(builder.getIconRes());
        } else {
            getView().findViewById(R.id.head_image).setVisibility(View.GONE);
        }
        getView().findViewById(R.id.icon_close).setVisibility(builder.getShowClose() ? View.VISIBLE : View.GONE);
        // Text wins over the resource. A titleText of "Hi" with titleRes set shows "Hi". An empty
        // titleText with titleRes -1 hides the title.
        fillText(getView().findViewById(R.id.title), builder.getTitleText(), builder.getTitleRes());
        fillText(getView().findViewById(R.id.message), builder.getMessageText(), builder.getMessageRes());
        ((TextView) getView().findViewById(R.id.message)).setGravity(builder.getGravity());
        fillText(getView().findViewById(R.id.btn_primary), builder.getPrimaryButtonText(), builder.getPrimaryButtonRes());
        fillText(getView().findViewById(R.id.btn_secondary), builder.getSecondaryButtonText(), builder.getSecondaryButtonRes());
        // Passes this fragment together with the close icon and both buttons; onClick below
        // dispatches on the ids of exactly these three views.
        ViewEffectsKt.bindAntiShake(this, getView().findViewById(R.id.icon_close),
                getView().findViewById(R.id.btn_primary), getView().findViewById(R.id.btn_secondary));
    }

    /**
     * Only ever hides the view or sets its text; it never sets VISIBLE, so a view that is not
     * hidden here keeps the visibility it has in the layout.
     */
    private void fillText(TextView textView, CharSequence charSequence, int res) {
        if (charSequence == null || charSequence.length() == 0) {
            if (res != -1) {
                textView.setText(res);
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setText(charSequence);
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        // Ids other than the three handled here are ignored.
        int id = view.getId();
        if (id == R.id.icon_close) {
            // The close icon always dismisses and runs no listener, whatever the builder holds.
            clickIcon(true, null);
        } else if (id == R.id.btn_primary) {
            clickIcon(builder.getPrimaryDismiss(), builder.getPrimaryListener());
        } else if (id == R.id.btn_secondary) {
            clickIcon(builder.getSecondaryDismiss(), builder.getSecondaryListener());
        }
    }

    /**
     * Runs the listener first, so it can still read or change the dialog's views. Setting
     * primaryDismiss to false, for example, leaves the dialog open after the listener returns.
     */
    private void clickIcon(boolean dismiss, Function1<? super HDDialog, Unit> listener) {
        if (listener != null) {
            listener.invoke(this);
        }
        if (dismiss) {
            // The state-loss variant does not throw when the host activity has already saved its
            // state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after super.onDismiss, so the fragment has already started removing itself when
        // the listener runs.
        Function1<HDDialog, Unit> listener = builder.getDismissListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An instance made by the no-arg constructor has an empty builder, so no destroy listener
        // is called for it.
        Function1<HDDialog, Unit> listener = builder.getDestroyListener();
        if (listener != null) {
            listener.invoke(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() can be null when the fragment is not shown as a dialog; in that case the
        // cancel flags are skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With cancelable false, the back key no longer closes the dialog. The touch-outside
            // flag is applied separately.
            dialog.setCancelable(builder.getCancelable());
            dialog.setCanceledOnTouchOutside(builder.getCancelOnTouchOutside());
        }
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.context_dialog_common, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The views are filled first and only then dismissed, so a recreated instance never stays
        // on screen with empty content.
        if (recreated) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // requireDialog throws if no dialog exists. The width comes from the builder, 303 dp in
        // pixels by default, and the height wraps the content.
        Window window = requireDialog().getWindow();
        if (window != null) {
            window.setLayout(builder.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss, including one from outside code, goes through the state-loss variant.
        dismissAllowingStateLoss();
    }

    /**
     * Updates a dialog whose view already exists. Unlike fillText it also makes the view visible
     * again; null or "" hides the title.
     */
    public final void setTitle(@Nullable String title) {
        TextView titleTv = getView().findViewById(R.id.title);
        if (titleTv != null) {
            titleTv.setText(title);
            boolean isEmpty = title == null || title.length() == 0;
            if (isEmpty) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same rule as setTitle: null or "" hides the message, and any other text shows it.
     */
    public final void setMessage(@Nullable String message) {
        TextView messageTv = getView().findViewById(R.id.message);
        if (messageTv != null) {
            messageTv.setText(message);
            boolean isEmpty = message == null || message.length() == 0;
            if (isEmpty) {
                messageTv.setVisibility(View.GONE);
            } else {
                messageTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 该关闭通过Button文案判断，而非判断Button是否隐藏
     */
    public final void setPrimaryButtonText(@Nullable String buttonText) {
        // findViewById casts to the declared HDButton type; the layout's view with this id must be
        // of that type.
        HDButton primaryTv = getView().findViewById(R.id.btn_primary);
        if (primaryTv != null) {
            primaryTv.setText(buttonText);
            boolean isEmpty = buttonText == null || buttonText.length() == 0;
            if (isEmpty) {
                primaryTv.setVisibility(View.GONE);
            } else {
                primaryTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 该关闭通过Button文案判断，而非判断Button是否隐藏
     */
    public final void setSecondaryButtonText(@Nullable String buttonText) {
        // Mirrors setPrimaryButtonText for the secondary button.
        HDButton secondTv = getView().findViewById(R.id.btn_secondary);
        if (secondTv != null) {
            secondTv.setText(buttonText);
            boolean isEmpty = buttonText == null || buttonText.length() == 0;
            if (isEmpty) {
                secondTv.setVisibility(View.GONE);
            } else {
                secondTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holds the settings as public mutable fields with setters. Defaults are: resources -1
     * (unset), cancelable and touch-outside cancel on, close icon off, both buttons dismissing,
     * gravity LEFT, and a width of 303 dp.
     */
    public static final class Builder {

        @Nullable
        public CharSequence titleText;

        @StringRes
        public int titleRes = -1;

        public final int getTitleRes() {
            return titleRes;
        }

        public final int getWidth() {
            return width;
        }

        @Nullable
        public final Function1<HDDialog, Unit> getDismissListener() {
            // Casts the wildcard field type to the exact type that callers invoke with an
            // HDDialog.
            return (Function1<HDDialog, Unit>) dismissListener;
        }

        public final int getGravity() {
            return gravity;
        }

        @Nullable
        public final CharSequence getPrimaryButtonText() {
            return primaryButtonText;
        }

        public final int getPrimaryButtonRes() {
            return primaryButtonRes;
        }

        @Nullable
        public final Function1<HDDialog, Unit> getPrimaryListener() {
            return (Function1<HDDialog, Unit>) primaryListener;
        }

        public final boolean getPrimaryDismiss() {
            return primaryDismiss;
        }

        @Nullable
        public final CharSequence getSecondaryButtonText() {
            return secondaryButtonText;
        }

        public final int getSecondaryButtonRes() {
            return secondaryButtonRes;
        }

        @Nullable
        public final Function1<HDDialog, Unit> getSecondaryListener() {
            return (Function1<HDDialog, Unit>) secondaryListener;
        }

        @Nullable
        public final CharSequence getTitleText() {
            return this.titleText;
        }

        public final void setTitleText(@Nullable CharSequence charSequence) {
            this.titleText = charSequence;
        }

        public final void setTitleRes(int i) {
            this.titleRes = i;
        }


        @Nullable
        public CharSequence messageText;

        @StringRes
        public int messageRes = -1;

        public final int getMessageRes() {
            return this.messageRes;
        }

        /**
         * Left at -1, the head image is hidden.
         */
        @DrawableRes
        public int iconRes = -1;

        public final int getIconRes() {
            return iconRes;
        }

        public final boolean getShowClose() {
            return showClose;
        }

        public final boolean getCancelable() {
            return this.cancelable;
        }

        @Nullable
        public final CharSequence getMessageText() {
            return this.messageText;
        }

        @Nullable
        public final Function1<HDDialog, Unit> getDestroyListener() {
            return (Function1<HDDialog, Unit>) this.destroyListener;
        }

        public final boolean getCancelOnTouchOutside() {
            return this.cancelOnTouchOutside;
        }

        public final void setMessageText(@Nullable CharSequence charSequence) {
            this.messageText = charSequence;
        }

        public final void setMessageRes(int i) {
            this.messageRes = i;
        }


        public int gravity = Gravity.LEFT;

        public final void setGravity(int i) {
            this.gravity = i;
        }


        @Nullable
        public CharSequence primaryButtonText;

        @StringRes
        public int primaryButtonRes = -1;

        public final void setPrimaryButtonText(@Nullable CharSequence charSequence) {
            this.primaryButtonText = charSequence;
        }

        public final void setPrimaryButtonRes(int i) {
            this.primaryButtonRes = i;
        }

        @Nullable
        public Function1<? super HDDialog, Unit> primaryListener;

        /**
         * When true, a primary click dismisses the dialog after its listener has run.
         */
        public boolean primaryDismiss = true;

        public final void setPrimaryDismiss(boolean b) {
            this.primaryDismiss = b;
        }

        public final void setPrimaryListener(@Nullable Function1<? super HDDialog, Unit> function1) {
            this.primaryListener = function1;
        }


        @Nullable
        public CharSequence secondaryButtonText;
        @StringRes
        public int secondaryButtonRes = -1;

        public final void setSecondaryButtonText(@Nullable CharSequence charSequence) {
            this.secondaryButtonText = charSequence;
        }

        @Nullable
        public Function1<? super HDDialog, Unit> secondaryListener;

        /**
         * Same rule as primaryDismiss, for the secondary button.
         */
        public boolean secondaryDismiss = true;

        public final boolean getSecondaryDismiss(){
            return this.secondaryDismiss;
        }

        public final void setSecondaryDismiss(boolean b) {
            this.secondaryDismiss = b;
        }

        public final void setSecondaryListener(@Nullable Function1<? super HDDialog, Unit> function1) {
            this.secondaryListener = function1;
        }

        public final void setSecondaryButtonRes(int i) {
            this.secondaryButtonRes = i;
        }


        @Nullable
        public Function1<? super HDDialog, Unit> destroyListener;

        public final void setDestroyListener(@Nullable Function1<? super HDDialog, Unit> function1) {
            this.destroyListener = function1;
        }


        /**
         * Invoked by show right after DialogFragment.show, which commits the fragment transaction
         * without executing it immediately, so the dialog's views do not exist yet when this runs.
         */
        @Nullable
        public Function1<? super HDDialog, Unit> showListener;

        public final void setShowListener(@Nullable Function1<? super HDDialog, Unit> function1) {
            this.showListener = function1;
        }


        /**
         * Read by onDismiss through getDismissListener.
         */
        @Nullable
        public Function1<? super HDDialog, Unit> dismissListener;


        public boolean showClose = false;

        public final void setShowClose(boolean b) {
            this.showClose = b;
        }


        public boolean cancelable = true;

        public final void setCancelable(boolean b) {
            this.cancelable = b;
        }


        public boolean cancelOnTouchOutside = true;

        public final void setCancelOnTouchOutside(boolean b) {
            this.cancelOnTouchOutside = b;
        }

        public int width;

        {
            // Runs for every new Builder and converts 303 dp to pixels with the application's
            // display metrics. For example, density 2.0 gives 606 px and density 3.0 gives 909 px;
            // the int cast truncates any fraction.
            Resources resources = BaseApplication.companion.getInstance().getResources();
            int dp303 = 303;
            this.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp303, resources.getDisplayMetrics());
        }

        @NotNull
        public final HDDialog show(@NotNull FragmentActivity activity) {
            // Each call creates a new fragment that shares this builder, and shows it with a null
            // tag.
            HDDialog dialog = new HDDialog(this);
            dialog.show(activity.getSupportFragmentManager(), null);
            if (showListener != null) {
                showListener.invoke(dialog);
            }
            return dialog;
        }
    }

}
