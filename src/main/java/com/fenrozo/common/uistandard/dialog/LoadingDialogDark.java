/*
 * A dark-styled, centered, wrap-content loading dialog that ignores outside taps and does not dim
 * what lies behind it. onCreate sets the layout and window size, applies the white theme to the
 * circle view and starts its animation. The animation is started again in onAttachedToWindow and
 * stopped in onDetachedFromWindow. Together these pair each show with a start and each hide with a
 * stop, including when one instance is shown more than once.
 */
package com.fenrozo.common.uistandard.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrozo.common.uistandard.loading.LoadingCircleView;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.Nullable;

/**
 * @Description 初始化dialog-- 黑样式
 **/
public final class LoadingDialogDark extends BaseDialog {
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_standard_layout_loading_dialog_dark);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attrs = window.getAttributes();
            if (attrs != null) {
                attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            if (attrs != null) {
                attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }

            if (attrs != null) {
                // A dim amount of 0 leaves the content behind the dialog at full brightness,
                // unlike the default dimmed backdrop.
                attrs.dimAmount = 0.0F;
            }

            window.setAttributes(attrs);
        }

        LoadingCircleView loadingView = (LoadingCircleView)this.findViewById(R.id.loading_view);
        if (loadingView != null) {
            // The white theme is applied before the animation starts, so the first frames already
            // use it.
            loadingView.applyWhiteTheme();
        }

        LoadingCircleView animatedView = (LoadingCircleView)this.findViewById(R.id.loading_view);
        if (animatedView != null) {
            animatedView.startAnimation();
        }

    }

    /**
     * onCreate runs only on the first show, so later shows of the same instance restart the
     * animation here.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoadingCircleView loadingView = (LoadingCircleView)this.findViewById(R.id.loading_view);
        if (loadingView != null) {
            loadingView.startAnimation();
        }

    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LoadingCircleView loadingView = (LoadingCircleView)this.findViewById(R.id.loading_view);
        if (loadingView != null) {
            // Stopping on detach keeps the circle from animating while the dialog is not on
            // screen.
            loadingView.stopAnimation();
        }

    }

    protected LoadingDialogDark() {
        super(null);
    }
}
