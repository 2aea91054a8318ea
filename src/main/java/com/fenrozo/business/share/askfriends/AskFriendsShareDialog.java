/*
 * Shows a bottom-anchored share dialog with WeChat, QQ and cancel buttons. onCreate inflates the
 * layout, then sizes the window, then wires the three views to onClick. A share button builds a
 * labelled TypedChannel and reports it to the optional SharePanel.Listener. The same listener is
 * told about every dismiss that goes through this class's dismiss.
 */
package com.fenrozo.business.share.askfriends;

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
import com.fenrozo.common.utility.context.BaseApplication;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.util.ScaleFormatter;
import ui.antishake.ViewClickKt;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import share.channel.BaseChannel;
import share.channel.TypedChannel;
import share.panel.SharePanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AskFriendsShareDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Picks the title: a positive count shows the formatted friend count, and anything else shows
     * the generic share title.
     */
    public final int friendCount;
    /**
     * May be null, so every callback checks it before use.
     */
    public final SharePanel.Listener shareListener;

    public AskFriendsShareDialog(@NotNull Activity activity, int friendCount, @Nullable SharePanel.Listener shareListener) {
        super(activity);
        this.friendCount = friendCount;
        this.shareListener = shareListener;
        // Window features must be requested before content is added, and setContentView runs later
        // in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public final void initViews() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // For example, friendCount 0 or negative gives the share_share_to string. A count of 5
        // gives share_ask_friends_dialog_title filled with ScaleFormatter's text for 5.
        textView.setText(this.friendCount > 0 ? BaseApplication.companion.getChannel().getString(R.string.share_ask_friends_dialog_title, new Object[]{ScaleFormatter.instance.formatScaled(this.friendCount)}) : ViewContextKt.getAppString(R.string.share_share_to));
        TextView textView2 = (TextView) findViewById(R.id.cancel_btn);
        ViewClickKt.setUnShakeOnClickListener(textView2, this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_share_wechat);
        ViewClickKt.setUnShakeOnClickListener(linearLayout, this);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.ll_share_qq);
        ViewClickKt.setUnShakeOnClickListener(linearLayout2, this);
    }

    public final void setupWindow() {
        Window window = getWindow();
        // getWindow can return null, and then all window setup is skipped.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            Context context = window.getContext();
            Resources resources = context.getResources();
            // Full display width, height wrapping the content, and a transparent background so
            // only the layout's own drawing shows.
            attributes.width = resources.getDisplayMetrics().widthPixels;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // The listener is told after the base dismiss, both for the cancel button and for any
        // other caller of dismiss.
        super.dismiss();
        SharePanel.Listener listener = this.shareListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        int id = view.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.ll_share_wechat) {
            // Selecting a channel does not close the dialog. Both share buttons pass true and a
            // channel labelled with its localized name, and leave dismissing to the listener.
            BaseChannel typedChannel = new TypedChannel(ShareChannel.WX);
            typedChannel.setLabel(ViewContextKt.getAppString(R.string.share_type_wechat));
            SharePanel.Listener listener = this.shareListener;
            if (listener != null) {
                listener.onChannelSelected(view, true, typedChannel);
            }
        } else if (id == R.id.ll_share_qq) {
            BaseChannel typedChannel2 = new TypedChannel(ShareChannel.QQ);
            typedChannel2.setLabel(ViewContextKt.getAppString(R.string.share_type_qq));
            SharePanel.Listener listener2 = this.shareListener;
            if (listener2 != null) {
                listener2.onChannelSelected(view, true, typedChannel2);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share_dialog_ask_friends_share_panel);
        setCanceledOnTouchOutside(true);
        // Both setup steps need the layout inflated just above, because findViewById returns views
        // only from the content view.
        setupWindow();
        initViews();
    }
}
