/*
 * Base for the centred dialogs that present a recognised share token: a title, a token button, a
 * close icon, an optional sharer line and a cover supplied by subclasses. onCreate inflates the
 * subclass layout, fills and styles the common views, then calls bindUserInfo, loadCover and
 * bindCoverClick in that order. A subclass can therefore look up its cover view in loadCover and
 * attach its click in bindCoverClick. Clicks on the title and the token button both go to
 * onTokenClick and the close icon goes to onCloseClick; both hooks are empty here so subclasses
 * can override them.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.recognize;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.impl.ui.panel.SSDialog;
import com.belnodex.edu.ei.R;

import lib.share.sdk.core.main.api.model.ClickType;
import lib.share.sdk.core.main.api.model.TokenInfo;
import lib.share.sdk.core.main.api.ui.TokenDialog;
import lib.share.sdk.core.main.internal.config.manager.ShareConfigManager;
import lib.share.sdk.core.util.UIUtils;

public abstract class AbsTokenDialog extends SSDialog implements TokenDialog {
    public ImageView closeIcon;

    /**
     * Must be assigned before the dialog is shown, since onCreate reads its title, button text and
     * sharer.
     */
    public TokenInfo tokenInfo;

    public TokenDialog.Listener listener;

    public TextView titleView;

    public Button tokenButton;

    public AbsTokenDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    public void bindUserInfo() {
        TextView userInfoView = (TextView) findViewById(R.id.share_user_info);
        View userInfoLayout = findViewById(R.id.share_user_info_layout);
        // With a sharer name, the text gets a fixed prefix and tapping the row reports
        // CLICK_TYPE_USER_DETAIL to the listener; otherwise the whole row is hidden (8 is
        // View.GONE).
        if (this.tokenInfo.getUserInfo() != null && !TextUtils.isEmpty(this.tokenInfo.getUserInfo().getName())) {
            UIUtils.setViewVisibility(userInfoView, 0);
            userInfoView.setText("此分享来自" + this.tokenInfo.getUserInfo().getName());
            userInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v) {
                    AbsTokenDialog absTokenDialog = AbsTokenDialog.this;
                    TokenDialog.Listener listener = absTokenDialog.listener;
                    if (listener != null) {
                        listener.onClick(true, ClickType.CLICK_TYPE_USER_DETAIL, absTokenDialog.tokenInfo);
                    }
                }
            });
            return;
        }
        UIUtils.setViewVisibility(userInfoLayout, 8);
    }

    public abstract void bindCoverClick();

    @Override // android.app.Dialog, android.content.DialogInterface
    public void dismiss() {
        super.dismiss();
    }

    public abstract int getLayoutId();

    public void onCloseClick() {
    }

    public void onTokenClick() {
    }

    public abstract void loadCover();

    @Override // android.app.Dialog
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Full width, wrapping height and centred (17 is Gravity.CENTER); touches outside the
        // dialog do not cancel it.
        window.setLayout(-1, -2);
        window.setGravity(17);
        this.titleView = (TextView) findViewById(R.id.title);
        this.closeIcon = (ImageView) findViewById(R.id.close_icon);
        this.tokenButton = (Button) findViewById(R.id.token_btn);
        // An empty button text keeps the layout's default label.
        if (!TextUtils.isEmpty(this.tokenInfo.getButtonText())) {
            this.tokenButton.setText(this.tokenInfo.getButtonText());
        }
        this.titleView.setText(this.tokenInfo.getTitle());
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AbsTokenDialog.this.onCloseClick();
            }
        });
        this.tokenButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AbsTokenDialog.this.onTokenClick();
            }
        });
        int buttonColor = ShareConfigManager.instance.getTokenButtonColor();
        // The layout must give the token button a GradientDrawable background or this cast fails;
        // its fill takes the configured colour.
        GradientDrawable gradientDrawable = (GradientDrawable) this.tokenButton.getBackground();
        gradientDrawable.setColor(buttonColor);
        this.tokenButton.setTextColor(ShareConfigManager.instance.getTokenButtonTextColor());
        this.titleView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                AbsTokenDialog.this.onTokenClick();
            }
        });
        bindUserInfo();
        loadCover();
        bindCoverClick();
    }
}
