/*
 * Full-area status overlay that switches between a loading spinner and an error panel, inflating
 * each child layout lazily on first use. showLoading and showError first call inflateLoadingView
 * or inflateErrorView, which call initBackground, which in turn adds the optional close button
 * once; then they toggle the two children's visibility and start or stop the loading animation.
 * Error image, texts and button listener live in fields filled from resources, XML attributes or
 * setters, and showError copies them into the views each time it runs, while hide only makes the
 * whole layout GONE.
 */
package com.bytedance.eh.onlineclass.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.belnodex.edu.ei.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadLayout extends FrameLayout {
    /**
     * These defaults apply when the view is built from code; with XML attrs the constructor
     * overwrites all four, leaving null for any attribute the XML omits.
     */
    @Nullable
    public Drawable errorImg = ResourcesCompat.getDrawable(getResources(), R.drawable.uhdi_load_status_error, null);
    @Nullable
    public String errorTitle = getResources().getString(R.string.load_error_title);
    @Nullable
    public String errorSubtitle = getResources().getString(R.string.load_error_subtitle);
    @Nullable
    public String errorBtnText = getResources().getString(R.string.load_error_btntext);
    /**
     * Null until inflateErrorView runs; its non-null value is the guard that keeps the error
     * layout from being inflated twice.
     */
    @Nullable
    public View errorView;
    @Nullable
    public ImageView errorImageView;
    @Nullable
    public TextView errorTitleView;
    @Nullable
    public TextView errorSubtitleView;
    @Nullable
    public CornersButton errorBtnView;
    @Nullable
    public OnClickListener errorBtnClickListener;
    /**
     * Same role for the loading layout: assigned in inflateLoadingView and used as its
     * inflate-once guard.
     */
    public ImageView loadingImg;
    /**
     * Read only in addCloseButton, so it must be set before the first show call to have any
     * effect.
     */
    public boolean needCloseBtn = false;
    @Nullable
    public CircleButton closeBtn;
    /**
     * Kept in a field so a close button created later still receives it.
     */
    @Nullable
    public OnClickListener closeBtnClickListener;

    @JvmOverloads
    public LoadLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // The indexes read below follow the order of this id array: 0 button text, 1 image, 2
            // subtitle, 3 title, 4 close flag.
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    new int[]{R.attr.load_errorBtnText, R.attr.load_errorImg, R.attr.load_errorSubtitle,
                            R.attr.load_errorTitle, R.attr.load_needCloseBtn});
            errorImg = typedArray.getDrawable(1);
            errorTitle = typedArray.getString(3);
            errorSubtitle = typedArray.getString(2);
            errorBtnText = typedArray.getString(0);
            needCloseBtn = typedArray.getBoolean(4, false);

            // Releases the typed array; all reads must come before this call.
            typedArray.recycle();
        }
    }

    public LoadLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadLayout(@NotNull Context context) {
        this(context, null, 0);
    }

    /**
     * Called by both inflate methods; keeps any background already set in XML or code and only
     * falls back to the common page drawable.
     */
    public final void initBackground() {
        if (getBackground() == null) {
            setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.common_page_bg, null));
        }

        addCloseButton();
    }

    public final void addCloseButton() {
        // The closeBtn null check means repeated calls from both inflate paths add at most one
        // button.
        if (needCloseBtn && closeBtn == null) {
            closeBtn = new CircleButton(getContext());
            closeBtn.setImageResource(R.drawable.icon_close);
            closeBtn.setIconColor(0, getResources().getColor(R.color.white));
            closeBtn.setIconSize(getResources().getDimension(R.dimen.dp_24));
            closeBtn.setBgColor(Color.parseColor("#4D000820"));
            // A 36dp square placed at the top-right with 12dp margins; FrameLayout puts it at the
            // top because only horizontal gravity is given.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_36);
            int height = getResources().getDimensionPixelSize(R.dimen.dp_36);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_12);
            closeBtn.setLayoutParams(layoutParams);
            closeBtn.setOnClickListener(closeBtnClickListener);

            addView(closeBtn);
        }
    }

    public final void inflateErrorView() {
        if (errorView == null) {
            initBackground();
            // With attachToRoot false the call returns the error layout's own root, which is then
            // added by hand and searched for its children.
            errorView = LayoutInflater.from(getContext()).inflate(R.layout.load_layout_error, this, false);
            addView(errorView);
            errorImageView = errorView.findViewById(R.id.load_error_img);
            errorTitleView = errorView.findViewById(R.id.load_error_title);
            errorSubtitleView = errorView.findViewById(R.id.load_error_subtitle);
            errorBtnView = errorView.findViewById(R.id.load_error_btn);
        }
    }

    public final void inflateLoadingView() {
        if (loadingImg == null) {
            initBackground();
            // With attachToRoot true the call returns this layout rather than the loading root, so
            // the progress image is looked up from this.
            LayoutInflater.from(getContext()).inflate(R.layout.load_layout_loading, this, true);
            loadingImg = findViewById(R.id.progress);
        }
    }

    public final void showError() {
        inflateErrorView();
        setVisibility(VISIBLE);
        if (errorView != null) {
            errorView.setVisibility(VISIBLE);
        }
        if (loadingImg != null) {
            loadingImg.setVisibility(GONE);
        }
        // Values are copied on every call, so changes made through the setters show only at the
        // next showError.
        if (errorImageView != null) {
            errorImageView.setImageDrawable(errorImg);
        }
        if (errorTitleView != null) {
            errorTitleView.setText(errorTitle);
        }
        if (errorSubtitleView != null) {
            errorSubtitleView.setText(errorSubtitle);
        }
        if (errorBtnView != null) {
            errorBtnView.setText(errorBtnText);
        }
        if (errorBtnView != null) {
            errorBtnView.setOnClickListener(errorBtnClickListener);
        }

        // The check lets a null drawable through, but the null test below skips it, so only an
        // AnimationDrawable is stopped.
        Drawable drawable = loadingImg != null ? loadingImg.getDrawable() : null;
        if (drawable == null || drawable instanceof AnimationDrawable) {
            AnimationDrawable animDrawable = (AnimationDrawable) drawable;
            if (animDrawable != null) {
                animDrawable.stop();
            }
        }
    }

    public final void showLoading() {
        inflateLoadingView();
        setVisibility(VISIBLE);
        if (loadingImg != null) {
            loadingImg.setVisibility(VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        // Only an AnimationDrawable is started; any other drawable is shown as it is.
        Drawable drawable = loadingImg.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    public final void hide() {
        // Child visibilities are left as they were; the next showLoading or showError sets them
        // again.
        setVisibility(GONE);
    }

    @Nullable
    public final View.OnClickListener getCloseBtnClickListener() {
        return closeBtnClickListener;
    }

    @Nullable
    public final View.OnClickListener getErrorBtnClickListener() {
        return errorBtnClickListener;
    }

    @Nullable
    public final String getErrorBtnText() {
        return errorBtnText;
    }

    @Nullable
    public final Drawable getErrorImg() {
        return errorImg;
    }

    @Nullable
    public final String getErrorSubtitle() {
        return errorSubtitle;
    }

    @Nullable
    public final String getErrorTitle() {
        return errorTitle;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Widens the close button's touch area by 12dp on every side, so the 36dp button gets a
        // 60dp square target. The delegate is made only on the first layout with a button present,
        // so a later move of the button keeps the old area.
        if (closeBtn != null) {
            if (getTouchDelegate() == null) {
                Rect delegateArea = new Rect();
                closeBtn.getHitRect(delegateArea);
                int dp12 = getResources().getDimensionPixelSize(R.dimen.dp_12);
                delegateArea.left = delegateArea.left - dp12;
                delegateArea.top = delegateArea.top - dp12;
                delegateArea.right = delegateArea.right + dp12;
                delegateArea.bottom = delegateArea.bottom + dp12;
                setTouchDelegate(new TouchDelegate(delegateArea, closeBtn));
            }
        }
    }

    /**
     * Stored as well as applied so a close button created later in addCloseButton picks it up.
     */
    public final void setCloseBtnClickListener(@Nullable OnClickListener listener) {
        closeBtnClickListener = listener;
        if (closeBtn != null) {
            closeBtn.setOnClickListener(listener);
        }
    }

    /**
     * Stored so that showError can bind it to an error button inflated later.
     */
    public final void setErrorBtnClickListener(@Nullable OnClickListener listener) {
        errorBtnClickListener = listener;
        if (errorBtnView != null) {
            errorBtnView.setOnClickListener(listener);
        }

    }

    /**
     * Only stores the value; showError puts it into the view.
     */
    public final void setErrorBtnText(@Nullable String str) {
        errorBtnText = str;
    }

    public final void setErrorImg(@Nullable Drawable d) {
        errorImg = d;
    }

    public final void setErrorSubtitle(@Nullable String str) {
        errorSubtitle = str;
    }

    public final void setErrorTitle(@Nullable String str) {
        errorTitle = str;
    }

    // defStyleRes is a bit mask: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public LoadLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, DefaultConstructorMarker $constructor_marker) {
        // For instance a mask of 6 passes null attrs and 0 defStyleAttr, matching the one-argument
        // constructor.
        this(context, (defStyleRes & 2) != 0 ? null : attrs, (defStyleRes & 4) != 0 ? 0 : defStyleAttr);
    }
}
