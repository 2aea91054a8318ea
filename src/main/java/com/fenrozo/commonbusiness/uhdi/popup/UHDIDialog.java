/*
 * Builds a text popup from a UHDIDialogModel: an optional header image, title, message, a close
 * icon, and either one single button or a left/right pair. A model creates its dialog through
 * createDialog or build, which bind the model itself to the new dialog. onCreateView applies the
 * model's cancel flags and inflates the layout. The base class's onViewCreated then calls
 * initViews to fill each part and show or hide it, and onStart sizes the window. Clicks on the
 * four controls reach onClick, which reports a DialogAction to the model's callback; only the
 * close icon also dismisses.
 */
package com.fenrozo.commonbusiness.uhdi.popup;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.ui.ViewUtils;
import app.ui.dialog.DialogAction;
import app.ui.dialog.DialogConfig;
import app.ui.dialog.PopupDialog;

import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.belnodex.edu.ei.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * UHDI文本弹窗：头图、标题、消息、关闭按钮以及单个或左右两个按钮
 */
public class UHDIDialog extends BaseDialogPopup<UHDIDialog.UHDIDialogModel> implements View.OnClickListener {

    /**
     * An empty holder; its class defines no members.
     */
    @NotNull
    public static final UHDIDialog.UHDIDialogCompanion Companion = new UHDIDialog.UHDIDialogCompanion();

    private final void fillText(TextView tv, CharSequence text) {
        // Null or zero-length text hides the view. Text made only of spaces still shows, unlike
        // the button texts, which are checked with isBlank.
        if (text == null || text.length() == 0) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        int id = v.getId();
        // Close reports CLOSE and then dismisses. The other three buttons only report their action
        // and leave the dialog open, so a callback that wants the dialog gone must dismiss it
        // itself.
        if (id == R.id.icon_close) {
            Function2<PopupDialog<?>, DialogAction, Unit> callback = this.getModel().getCallback();
            if (callback != null) {
                callback.invoke(this, DialogAction.CLOSE);
            }

            this.dismiss();
        } else if (id == R.id.btn_left) {
            Function2<PopupDialog<?>, DialogAction, Unit> callback = this.getModel().getCallback();
            if (callback != null) {
                callback.invoke(this, DialogAction.LEFT);
            }
        } else if (id == R.id.btn_right) {
            Function2<PopupDialog<?>, DialogAction, Unit> callback = this.getModel().getCallback();
            if (callback != null) {
                callback.invoke(this, DialogAction.RIGHT);
            }
        } else if (id == R.id.btn_single) {
            Function2<PopupDialog<?>, DialogAction, Unit> callback = this.getModel().getCallback();
            if (callback != null) {
                callback.invoke(this, DialogAction.SINGLE);
            }
        }

    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same steps as the base class's setCancelable(): isCancelable governs back-press
        // cancelling and isDismissed governs touches outside the dialog.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(this.getModel().isCancelable());
            dialog.setCanceledOnTouchOutside(this.getModel().isDismissed());
        }

        this.setCancelable(this.getModel().isCancelable());
        // Inflated without attaching, since the dialog places the returned view in its own window.
        return inflater.inflate(R.layout.uhdi_dialog_text_popup, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.requireDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            // Unit 1 is dip, scaled by the application's display metrics. For example, 300 dp at
            // density 2.0 gives 600 px. A height of -2 is wrap content.
            // DialogConfig keeps the dialog's one size (380 dp unless set) under heightDp.
            int widthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.getModel().getHeightDp(), BaseApplication.Companion.getInstance().getResources().getDisplayMetrics());
            window.setLayout(widthPx, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    @Override
    public void initViews(@NotNull View view, @NotNull UHDIDialog.UHDIDialogModel model) {
        // An iconRes of -1, the model default, means no header image: the image is hidden and the
        // panel gets the fully round background instead of the semi-round one used with an image.
        if (model.getIconRes() != -1) {
            view.findViewById(R.id.head_image).setVisibility(View.VISIBLE);
            ((ImageView) this.getView().findViewById(R.id.head_image)).setImageResource(model.getIconRes());
            ((LinearLayout) this.getView().findViewById(R.id.layer_bk)).setBackgroundResource(R.drawable.uhdi_dialog_semi_round_background);
        } else {
            view.findViewById(R.id.head_image).setVisibility(View.GONE);
            ((LinearLayout) this.getView().findViewById(R.id.layer_bk)).setBackgroundResource(R.drawable.uhdi_dialog_round_background);
        }

        // closeable defaults to true in the model, so the close icon shows unless it is turned
        // off.
        view.findViewById(R.id.icon_close).setVisibility(model.isCloseable() ? View.VISIBLE : View.GONE);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The title text comes from title2 (setTitle(CharSequence)), or else from the config's title,
        // which setTitle with a String sets.
        fillText(tvTitle, model.getTitle3() != null ? model.getTitle3() : model.getTitle());

        TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
        this.fillText(tvMsg, model.getMessage());

        // A non-blank singleText shows only the single button. Otherwise the left and right texts
        // must both be non-blank to show the pair, and anything else hides all three. For example,
        // leftText "No" with rightText "Yes" shows the pair, but a blank leftText forces rightText
        // to null below and hides every button even when rightText is set.
        CharSequence singleText = model.getSingleText();
        if (singleText == null || StringsKt.isBlank(singleText)) {
            CharSequence leftText = model.getLeftText();
            // Short-circuits: a blank left text makes the pair invalid without reading the right
            // text.
            CharSequence rightText = leftText == null || StringsKt.isBlank(leftText) ? null : model.getRightText();
            if (rightText == null || StringsKt.isBlank(rightText)) {
                UHDIButton button = (UHDIButton) this.getView().findViewById(R.id.btn_left);
                button.setVisibility(View.GONE);
                button = (UHDIButton) this.getView().findViewById(R.id.btn_right);
                button.setVisibility(View.GONE);
                button = (UHDIButton) this.getView().findViewById(R.id.btn_single);
                button.setVisibility(View.GONE);
            } else {
                UHDIButton it = (UHDIButton) this.getView().findViewById(R.id.btn_left);
                it.setVisibility(View.VISIBLE);
                it = (UHDIButton) this.getView().findViewById(R.id.btn_right);
                it.setVisibility(View.VISIBLE);
                it = (UHDIButton) this.getView().findViewById(R.id.btn_left);
                it.setText(model.getLeftText());
                it = (UHDIButton) this.getView().findViewById(R.id.btn_right);
                it.setText(model.getRightText());
                UHDIButton singleButton = (UHDIButton) this.getView().findViewById(R.id.btn_single);
                singleButton.setVisibility(View.GONE);
            }
        } else {
            UHDIButton button = (UHDIButton) this.getView().findViewById(R.id.btn_single);
            button.setVisibility(View.VISIBLE);
            button = (UHDIButton) this.getView().findViewById(R.id.btn_single);
            button.setText(model.getSingleText());
            button = (UHDIButton) this.getView().findViewById(R.id.btn_left);
            button.setVisibility(View.GONE);
            button = (UHDIButton) this.getView().findViewById(R.id.btn_right);
            button.setVisibility(View.GONE);
        }

        // Hands this dialog, whose onClick handles exactly these four ids, to ViewUtils together
        // with the four controls; hidden buttons are included as well.
        ViewUtils.bindViewsAntiShake(this,
                this.getView().findViewById(R.id.icon_close),
                this.getView().findViewById(R.id.btn_left),
                this.getView().findViewById(R.id.btn_right),
                this.getView().findViewById(R.id.btn_single));
    }

    public static final class UHDIDialogCompanion {
        public UHDIDialogCompanion() {
        }
    }

    /**
     * Settings for UHDIDialog on top of DialogConfig. The dialog reads them when its view is built
     * and again when a control is clicked.
     */
    public static final class UHDIDialogModel extends DialogConfig {
        /**
         * Filled by setTitle(CharSequence) and read back by getTitle3; initViews prefers this
         * field over the config's own title.
         */
        @Nullable
        public CharSequence title2;
        @Nullable
        public CharSequence message;
        @Nullable
        public CharSequence leftText;
        @Nullable
        public CharSequence rightText;
        @Nullable
        public CharSequence singleText;
        public boolean closeable = true;
        @DrawableRes
        public int iconRes = -1;
        @Nullable
        public transient Function2<? super PopupDialog<?>, ? super DialogAction, Unit> callback;

        public final void setMessage(@Nullable CharSequence message) {
            this.message = message;
        }

        public final void setRightText(@Nullable CharSequence rightText) {
            this.rightText = rightText;
        }

        public final void setTitle(@Nullable CharSequence title) {
            this.title2 = title;
        }

        @Nullable
        public final Function2<PopupDialog<?>, DialogAction, Unit> getCallback() {
            // Unchecked cast from the wildcard-typed field to the exact type onClick invokes. It
            // only narrows the generic type, so no check happens at run time.
            return (Function2<PopupDialog<?>, DialogAction, Unit>) (Function2) this.callback;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        @Nullable
        public final CharSequence getLeftText() {
            return this.leftText;
        }

        @Nullable
        public final CharSequence getMessage() {
            return this.message;
        }

        @Nullable
        public final CharSequence getRightText() {
            return this.rightText;
        }

        public final boolean isCloseable() {
            return this.closeable;
        }

        @Nullable
        public final CharSequence getSingleText() {
            return this.singleText;
        }

        @Nullable
        public final CharSequence getTitle3() {
            return this.title2;
        }

        public final void setLeftText(@Nullable CharSequence leftText) {
            this.leftText = leftText;
        }

        public final void setCloseable(boolean closeable) {
            this.closeable = closeable;
        }

        public final void setCallback(@Nullable Function2<? super PopupDialog<?>, ? super DialogAction, Unit> callback) {
            this.callback = callback;
        }

        public final void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        /**
         * The name the permission prompts give their dialog ("PermissionDialog").
         */
        @Nullable
        public String tag;

        public final void setTag(@Nullable String tag) {
            this.tag = tag;
        }

        @Nullable
        public final String getTag() {
            return this.tag;
        }

        /**
         * The dialog of this model: createDialog under the name the permission prompts call.
         */
        @NotNull
        public final UHDIDialog build() {
            return createDialog();
        }

        @Override
        @NotNull
        public UHDIDialog createDialog() {
            // The dialog keeps this very model object, so setters called after createDialog still
            // change what the dialog reads later, such as the callback looked up in onClick.
            UHDIDialog dialog = new UHDIDialog();
            dialog.setModel(this);
            return dialog;
        }
    }

}
