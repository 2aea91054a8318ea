/*
 * A centered hint dialog with an optional top image, a message and yes/no buttons, all read from
 * public fields. Callers set those fields before the first show. onCreate sets the layout, allows
 * cancelling by tapping outside, sizes the window to full width and wrapped height, then calls
 * updateViews to bind the fields. updateViews hides each text view whose string is null or empty,
 * and shows and fills it otherwise. Both buttons share clickListener. The back key does not close
 * the dialog; it only reports false with an empty string to resultCallback.
 */
package com.fenrozo.common.uistandard.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrozo.common.uistandard.textview.PressTextView;
import com.belnodex.edu.ei.R;

import app.touch.TouchDelegateHelper;
import ui.antishake.ViewEffectsKt;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 轻量级提示弹窗
 */
public final class HintDialog3 extends BaseDialog {
    public String message;
    public String yesText;
    public String noText;
    /**
     * Drawable resource for the top image; when null the image view keeps whatever its layout
     * declares.
     */
    public Integer topImageRes;
    /**
     * Given to both the yes and no buttons, so the listener must tell them apart by the clicked
     * view.
     */
    public View.OnClickListener clickListener;
    /**
     * Called only from onBackPressed in this class, with false and an empty string.
     */
    public Function2<? super Boolean, ? super String, Unit> resultCallback;

    static {
        new Companion(null);
    }

    /**
     * Each lookup is null-checked, so ids missing from the layout are skipped instead of failing.
     * Example: with message "" the hint view becomes GONE. With yesText "OK" the yes button
     * becomes VISIBLE and reads "OK". With noText null the no button becomes GONE. Calling this
     * again after changing fields re-applies the same rules.
     */
    public final void updateViews() {

        if (topImageRes != null) {

            int res = topImageRes.intValue();
            ImageView imgView = (ImageView) this.findViewById(R.id.imgv_top_img);
            if (imgView != null) {
                imgView.setImageResource(res);
            }
        }

        TextView yesView = (TextView) this.findViewById(R.id.tv_yes);
        if (yesView != null) {
            // Listeners are attached even to buttons that the text checks below then hide.
            yesView.setOnClickListener(clickListener);
        }

        PressTextView noView = (PressTextView) this.findViewById(R.id.tv_no);
        if (noView != null) {
            noView.setOnClickListener(clickListener);
        }

        if (message != null && message.length() != 0) {
            TextView textView = (TextView) this.findViewById(R.id.tv_hint_msg);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = (TextView) this.findViewById(R.id.tv_hint_msg);
            if (textView != null) {
                textView.setText(message);
            }

            TextView hintView = (TextView) this.findViewById(R.id.tv_hint_msg);
            if (hintView != null) {
                // Only a non-empty message reaches this helper call; an empty one skips it along
                // with the text.
                TouchDelegateHelper touchDelegateHelper = ViewEffectsKt.getTouchDelegateHelper(hintView, Integer.valueOf(1));
                if (touchDelegateHelper != null) {
                    touchDelegateHelper.expand(12.0F);
                }
            }
        } else {
            TextView textView = (TextView) this.findViewById(R.id.tv_hint_msg);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        if (yesText != null && yesText.length() != 0) {
            TextView textView = (TextView) this.findViewById(R.id.tv_yes);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = (TextView) this.findViewById(R.id.tv_yes);
            if (textView != null) {
                textView.setText(yesText);
            }

        } else {
            TextView textView = (TextView) this.findViewById(R.id.tv_yes);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

        if (noText != null && noText.length() != 0) {
            PressTextView textView = (PressTextView) this.findViewById(R.id.tv_no);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = (PressTextView) this.findViewById(R.id.tv_no);
            if (textView != null) {
                textView.setText(noText);
            }

        } else {
            PressTextView textView = (PressTextView) this.findViewById(R.id.tv_no);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onBackPressed() {
        Function2<? super Boolean, ? super String, Unit>   callback = resultCallback;
        if(callback != null) {
            // Without a super call the framework's default cancel on back does not run, so the
            // dialog stays open unless the callback closes it.
            callback.invoke(false , "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_standard_layout_dialog_hint3);
        // An outside tap cancels the dialog without calling resultCallback, unlike the back key.
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            }

            if (attrs != null) {
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            // setAttributes pushes the edited width and height back to the window; editing attrs
            // alone is not relied on here.
            window.setAttributes(attrs);
        }

        // Runs after setContentView, because before that the view lookups in updateViews have no
        // layout to search.
        this.updateViews();
    }

    protected HintDialog3() {
        super (null);

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
