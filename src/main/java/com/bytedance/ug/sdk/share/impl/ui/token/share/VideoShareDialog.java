/*
 * Shows a centered dialog asking the user to continue sharing a video to a channel, and reports a
 * cancel when it closes unhandled. setData builds the title, tips and button label from string
 * resources, filling in the channel name from ChannelUtils, and stores the callback. onCreate
 * copies those strings into the views on the first show, so setData must be called first. Close
 * and continue clicks go to VideoShareCloseClickListener and VideoShareContinueClickListener.
 * dismiss treats the callback as a VideoShareController.DialogCallback and checks its controller's
 * handled flag before reporting.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.share;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.impl.ui.panel.SSDialog;
import com.belnodex.edu.ei.R;

import lib.share.ug.core.base.ShareUtils;
import lib.share.ug.core.impl.api.callback.ShareEventCallback;
import lib.share.ug.core.impl.api.dialog.IVideoShareDialog;
import lib.share.ug.core.impl.api.model.DialogEventType;
import lib.share.ug.core.impl.api.model.DialogType;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.share.ug.core.impl.api.utils.ChannelUtils;
import lib.share.ug.core.impl.internal.manager.config.ShareConfigManager;
import lib.share.ug.core.impl.internal.model.ShareContentType;
import lib.share.ug.core.impl.internal.token.dialog.listener.VideoShareCloseClickListener;
import lib.share.ug.core.impl.internal.token.dialog.listener.VideoShareContinueClickListener;
import lib.share.ug.core.impl.internal.token.video.VideoShareController;

public class VideoShareDialog extends SSDialog implements IVideoShareDialog {

    public Button continueButton;
    public IVideoShareDialog.Callback callback;

    /**
     * These three strings are filled by setData. An empty or null value leaves the layout's text
     * in place.
     */
    public String title;
    public String content;
    public String buttonText;

    public TextView contentView;
    public TextView titleView;

    public ImageView closeIcon;

    public VideoShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_video_share_dialog);

        // 设置ContentView宽度
        Window dialogWindow = getWindow();
        // Full width (-1, MATCH_PARENT) with content-sized height (-2, WRAP_CONTENT).
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.CENTER);

        closeIcon = findViewById(R.id.share_close_iv);

        closeIcon.setOnClickListener(new VideoShareCloseClickListener(this));

        // The layout must hold a Button under continue_btn, or this cast throws.
        continueButton = (Button) findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(new VideoShareContinueClickListener(this));

        titleView = findViewById(R.id.share_title_tv);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        contentView = findViewById(R.id.share_content_tv);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }

        // An empty label keeps the button text defined in the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            continueButton.setText(buttonText);
        }

        // 设置底部按钮样式
        int buttonColor = ShareConfigManager.INSTANCE.getTokenButtonColor();
        ((GradientDrawable) continueButton.getBackground()).setColor(buttonColor);
        // The cast above requires a GradientDrawable as the continue button's background.
        int buttontextColor = ShareConfigManager.INSTANCE.getTokenButtonTextColor();
        continueButton.setTextColor(buttontextColor);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            // A callback that is not VideoShareController's DialogCallback throws
            // ClassCastException here.
            VideoShareController.DialogCallback dialogCallback = (VideoShareController.DialogCallback) callback;
            VideoShareController controller = dialogCallback.this$0;
            // Closing without the continue action is reported as a cancel
            if (!controller.handled) {
                // Uses the same "go_share" event name as the text token dialogs. The null check
                // below does not cover this call.
                ShareUtils.sendTokenDialogEvent(controller.shareContent, "go_share", "cancel");
                ShareContent shareContent = dialogCallback.this$0.shareContent;
                if (shareContent != null) {
                    ShareEventCallback eventCallback = shareContent.eventCallback;
                    if (eventCallback != null) {
                        // Reports VIDEO content under the TOKEN_NORMAL dialog type.
                        eventCallback.onTokenDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.DISMISS, ShareContentType.VIDEO, shareContent);
                    }
                }
                // Reports the milliseconds elapsed since the shared static
                // ShareUtils.dialogShowTime.
                ShareUtils.reportDialogDuration(2, System.currentTimeMillis() - ShareUtils.dialogShowTime);
            }
        }
    }

    @Override
    public void setData(ShareContent shareData, IVideoShareDialog.Callback callback) {
        // shareData is dereferenced without a null check on the next line, so it must not be null.
        // activity comes from the SSDialog base.
        title = activity.getString(R.string.share_sdk_video_share_dialog_save_title);
        String videoType = ChannelUtils.getChannelName(shareData.shareChannelType);
        // The same channel name fills the single format argument in both the tips and the button
        // label.
        content = String.format(activity.getString(R.string.share_sdk_video_share_dialog_save_tips), videoType);
        buttonText = String.format(activity.getString(R.string.share_sdk_video_share_dialog_save_bt), videoType);
        this.callback = callback;
    }
}
