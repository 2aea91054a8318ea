/*
 * Shows a share sheet anchored to the bottom of the screen, with a caller-supplied title, a cancel
 * button and two fixed channel entries, WeChat and QQ. The constructor stores the title and the
 * optional listener, and it requests a window without a title bar. onCreate then inflates the
 * layout, sizes the window and wires the clicks. Every click arrives in onClick, which either
 * dismisses the dialog or builds a TypedChannel for the tapped entry and reports it to the
 * listener. A touch outside also ends in dismiss, because Dialog routes cancel through dismiss,
 * and dismiss forwards onDismiss to the listener.
 */
package com.fenrozo.business.share.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.common.uistandard.dialog.BaseDialog;
import com.belnodex.edu.ei.R;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import share.channel.BaseChannel;
import share.channel.TypedChannel;
import share.panel.SharePanel;
import app.share.sdk.lib.core.api.channel.ShareChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonSharePanelDialog extends BaseDialog implements View.OnClickListener {
    public final CharSequence title;
    public final SharePanel.Listener listener;

    /**
     * Must run after setContentView, because every findViewById here looks inside the inflated
     * panel layout. The three clickable views are attached through ViewClickKt to this dialog's
     * onClick, which tells them apart by view id.
     */
    public final void bindViews() {
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(this.title);
        TextView cancelButton = findViewById(R.id.cancel_btn);
        ViewClickKt.setUnShakeOnClickListener(cancelButton, this);
        LinearLayout wechatLayout = findViewById(R.id.ll_share_wechat);
        ViewClickKt.setUnShakeOnClickListener(wechatLayout, this);
        LinearLayout qqLayout = findViewById(R.id.ll_share_qq);
        ViewClickKt.setUnShakeOnClickListener(qqLayout, this);
    }

    /**
     * Pins the window to the bottom edge and stretches it to the full display width in pixels. Its
     * height follows the content, and the default background is replaced with a transparent one so
     * only the layout's own drawing shows. If the dialog has no window, nothing changes.
     */
    public final void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            Context context = window.getContext();
            Resources resources = context.getResources();
            attributes.width = resources.getDisplayMetrics().widthPixels;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // The superclass runs first, so the listener hears onDismiss only after the dialog is
        // taken down. A null listener just skips the callback.
        super.dismiss();
        SharePanel.Listener listener = this.listener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        BaseChannel baseChannel;
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            // Only the cancel button closes the panel here; a channel tap reports the channel and
            // leaves the dialog open.
            dismiss();

        } else if (id == R.id.ll_share_wechat) {
            // Each tap creates a fresh channel object. Its label comes from the app string table,
            // so the listener receives a readable name with the channel type.
            baseChannel = new TypedChannel(ShareChannel.WX);
            baseChannel.setLabel(ViewContextKt.getAppString(R.string.share_type_wechat));
            SharePanel.Listener listener = this.listener;
            if (listener != null) {
                listener.onChannelSelected(view, true, baseChannel);
            }

        } else if (id == R.id.ll_share_qq) {
            // Mirrors the WeChat branch with the QQ channel. Any other view id falls through
            // without effect.
            baseChannel = new TypedChannel(ShareChannel.QQ);
            baseChannel.setLabel(ViewContextKt.getAppString(R.string.share_type_qq));
            SharePanel.Listener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onChannelSelected(view, true, baseChannel);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share_dialog_ask_friends_share_panel);
        setCanceledOnTouchOutside(true);
        // bindViews comes after setContentView because it looks up views inside the layout
        // inflated just above.
        configureWindow();
        bindViews();
    }

    public CommonSharePanelDialog(@NotNull Activity activity, @NotNull CharSequence charSequence, @Nullable SharePanel.Listener listener) {
        super(activity);
        this.title = charSequence;
        this.listener = listener;
        // requestWindowFeature must be called before any content is set. That is why it sits in
        // the constructor rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
