/*
 * Shows a centered dialog with a text token's title, description and tips and a copy button, and
 * reports a cancel on close unless the copy was handled. setData stores tokenInfo and the
 * callback. onCreate, which runs on the first show, reads tokenInfo once to fill the views, so
 * setData must be called before show. Clicks go to TokenCloseClickListener and
 * TokenCopyClickListener. dismiss expects the callback to be a TextTokenController.DialogCallback
 * and consults that controller's handled flag before sending the cancel event, the DISMISS
 * notification and the duration report.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.share;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.impl.ui.panel.SSDialog;
import com.belnodex.edu.ei.R;

import lib.share.ug.core.base.ShareUtils;
import lib.share.ug.core.impl.api.callback.ShareEventCallback;
import lib.share.ug.core.impl.api.dialog.ITokenDialog;
import lib.share.ug.core.impl.api.model.DialogEventType;
import lib.share.ug.core.impl.api.model.DialogType;
import lib.social.share.sdk.core.api.model.ShareContent;
import lib.share.ug.core.impl.api.model.TokenInfo;
import lib.share.ug.core.impl.internal.manager.config.ShareConfigManager;
import lib.share.ug.core.impl.internal.model.ShareContentType;
import lib.share.ug.core.impl.internal.token.dialog.listener.TokenCloseClickListener;
import lib.share.ug.core.impl.internal.token.dialog.listener.TokenCopyClickListener;
import lib.share.ug.core.impl.internal.token.text.TextTokenController;

public class TokenShareDialog extends SSDialog implements ITokenDialog {

    /**
     * Set by setData and read only once, in onCreate. Later changes do not reach views that are
     * already built.
     */
    public TokenInfo tokenInfo;

    public Button copyButton;
    public ITokenDialog.Callback callback;

    public TextView contentView;
    public TextView titleView;
    public TextView tipsView;

    public ImageView closeIcon;

    public TokenShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_token_share_dialog);

        // 设置ContentView宽度
        Window dialogWindow = getWindow();
        // MATCH_PARENT (-1) width and WRAP_CONTENT (-2) height.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.CENTER);

        titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        contentView = findViewById(R.id.token_content);
        copyButton = findViewById(R.id.to_copy_btn);
        tipsView = findViewById(R.id.tips);

        if (tokenInfo != null) {
            if (!TextUtils.isEmpty(tokenInfo.title)) {
                titleView.setText(tokenInfo.title);
            }
            if (!TextUtils.isEmpty(tokenInfo.description)) {
                contentView.setText(tokenInfo.description);
                // The extra spacing only applies when a description replaces the layout's text.
                contentView.setLineSpacing(0f, 1.1f);
            }
            if (TextUtils.isEmpty(tokenInfo.tips)) {
                // An empty tip hides the view but keeps its space in the layout.
                ShareUtils.setVisibility(tipsView, View.INVISIBLE);
            } else {
                tipsView.setText(tokenInfo.tips);
            }
        }

        closeIcon.setOnClickListener(new TokenCloseClickListener(this));

        copyButton.setOnClickListener(new TokenCopyClickListener(this));

        // 设置底部按钮样式
        int tokenButtonColor = ShareConfigManager.INSTANCE.getTokenButtonColor();
        ((GradientDrawable) copyButton.getBackground()).setColor(tokenButtonColor);
        int tokenButtonTextColor = ShareConfigManager.INSTANCE.getTokenButtonTextColor();
        copyButton.setTextColor(tokenButtonTextColor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            // Only a TextTokenController.DialogCallback may be passed to setData. Any other
            // Callback type throws ClassCastException when the dialog is dismissed.
            TextTokenController.DialogCallback dialogCallback = (TextTokenController.DialogCallback) callback;
            TextTokenController controller = dialogCallback.this$0;
            // Closing without the copy action is reported as a cancel
            if (!controller.handled) {
                // Sent with controller.shareContent even when it is null. Only the listener call
                // below checks for null.
                ShareUtils.sendTokenDialogEvent(controller.shareContent, "go_share", "cancel");
                ShareContent shareContent = dialogCallback.this$0.shareContent;
                if (shareContent != null) {
                    ShareEventCallback eventCallback = shareContent.eventCallback;
                    if (eventCallback != null) {
                        // Reports TEXT content under the TOKEN_NORMAL dialog type, after the base
                        // dismiss has already run.
                        eventCallback.onTokenDialogEvent(DialogType.TOKEN_NORMAL, DialogEventType.DISMISS, ShareContentType.TEXT, shareContent);
                    }
                }
                // Elapsed milliseconds since the static ShareUtils.dialogShowTime. Showing at 2000
                // ms and closing at 2600 ms reports 600.
                ShareUtils.reportDialogDuration(2, System.currentTimeMillis() - ShareUtils.dialogShowTime);
            }
        }
    }


    @Override
    public void setData(ShareContent shareData, ITokenDialog.Callback callback) {
        // With a null shareData, the earlier tokenInfo stays, while the callback is always
        // overwritten.
        if (shareData != null) {
            tokenInfo = shareData.tokenInfo;
        }
        this.callback = callback;
    }
}
