/*
 * Base class for token dialogs. onCreate inflates the subclass layout and centers the window at
 * full width. It fills the title and button text from info, colors the button from ShareManager
 * settings, and routes close, button and title taps to the listener as close or detail clicks. It
 * then binds the sharer's name and calls initContent before setupCoverClick, so subclasses find
 * their cover view before wiring its click. dismiss notifies the listener after closing.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belnodex.edu.ei.R;

import com.share.sdk.lib.core.api.model.StringUtils;
import com.share.sdk.lib.core.api.model.TokenInfo;
import com.share.sdk.lib.core.api.dialog.TokenDialog;
import app.base.view.utils.StatusBarUtils;
import app.share.core.ShareManager;
import share.panel.BaseDialog2;

/**
 *  口令弹窗基类
 */
public abstract class TokenDialogBase extends BaseDialog2 implements TokenDialog {
    /**
     * Read without null checks in onCreate and bindUserInfo, so it must be set before the dialog
     * is created.
     */
    public TokenInfo info;

    // dialog 显示的标题
    public TextView titleView;

    // 关闭图标
    public ImageView closeIcon;

    // 弹窗dialog token分享按钮
    public Button tokenButton;

    // 弹窗事件监听
    public TokenDialog.Listener dismissListener;

    public TokenDialogBase(@NonNull Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    /**
     * 绑定用户信息 nickname
     */
    public void bindUserInfo() {
        // Both views are looked up by id; the user-info layout must contain them.
        TextView userInfoView = (TextView) findViewById(R.id.share_user_info);
        View userInfoLayout = findViewById(R.id.share_user_info_layout);
        // A missing user or empty name hides the whole user-info block; otherwise the text is
        // shown and a tap reports a user-detail click that asks for dismissal.
        if(info.getUser() != null && !TextUtils.isEmpty(info.getUser().getName())) {
            StatusBarUtils.setVisibility(userInfoView, View.VISIBLE);
            userInfoView.setText("此分享来自" + info.getUser().getName());
            userInfoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dismissListener != null) {
                        dismissListener.onClick(true, StringUtils.CLICK_TYPE_USER_DETAIL, info);
                    }
                }
            });
        } else {
            StatusBarUtils.setVisibility(userInfoLayout, View.GONE);
        }
    }


    @Override
    public void dismiss() {
        // The window is closed first, then the listener hears of it; any dismissal, including one
        // caused by a click, reaches onDismiss.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void onCloseClicked(){
        if(dismissListener != null){
            dismissListener.onClick(true, StringUtils.CLICK_TYPE_CLOSE, info);
        }
    }

    public void onDetailClicked(){
        if(dismissListener != null){
            dismissListener.onClick(true, StringUtils.CLICK_TYPE_DETAIL, info);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from the subclass, so any state getLayoutId reads must be set before
        // onCreate runs.
        setContentView(getLayoutId());

        // Tapping outside does not close the dialog; only the close icon or a listener-driven
        // dismiss does.
        setCanceledOnTouchOutside(false);

        Window window=getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        titleView = findViewById(R.id.title);
        closeIcon = findViewById(R.id.close_icon);
        tokenButton = findViewById(R.id.token_btn);

        // An empty button text keeps the label from the layout.
        if(!TextUtils.isEmpty(info.getButtonText()))
            tokenButton.setText(info.getButtonText());
        titleView.setText(info.getTitle());

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });

        tokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClicked();
            }
        });

        int tintColor = ShareManager.getInstance().getTokenButtonBgColor();
        // The cast needs the button background in every subclass layout to be a GradientDrawable.
        GradientDrawable bg = (GradientDrawable) (tokenButton).getBackground();
        bg.setColor(tintColor);

        int textColor = ShareManager.getInstance().getTokenButtonTextColor();
        tokenButton.setTextColor(textColor);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClicked();
            }
        });

        // init user info
        bindUserInfo();

        // Runs after the shared views are found, so subclasses can use titleView here.
        initContent();

        setupCoverClick();
    }

    public abstract void initContent();

    public abstract int getLayoutId();

    public abstract void setupCoverClick();
}
