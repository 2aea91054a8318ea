/*
 * A centered, wrap-content loading dialog themed with DialogStyle that ignores taps outside it.
 * Its loading view is switched on both in onCreate and in onAttachedToWindow. onCreate runs only
 * on the first show of a Dialog instance, while onAttachedToWindow runs on every show. So a dialog
 * reused after a dismiss turns loading on again each time it reappears.
 */
package com.fenrozo.common.uistandard.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.fenrozo.common.uistandard.loading.CommonLoadingView;
import com.belnodex.edu.ei.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description 初始化dialog
 **/
public final class LoadingDialog extends BaseDialog {
    public LoadingDialog(@NotNull Context context) {
        super(context, R.style.DialogStyle);

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_standard_layout_loading_dialog);
        // Outside taps do nothing, so the dialog closes only through dismiss or other cancel
        // paths.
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

            window.setAttributes(attrs);
        }

        CommonLoadingView loadingView = this.findViewById(R.id.loading_view);
        if (loadingView != null) {
            loadingView.setLoading(true);
        }

    }

    /**
     * Repeats the onCreate step because onCreate is not called again when the same instance is
     * shown a second time.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CommonLoadingView loadingView = this.findViewById(R.id.loading_view);
        if (loadingView != null) {
            loadingView.setLoading(true);
        }

    }
}
