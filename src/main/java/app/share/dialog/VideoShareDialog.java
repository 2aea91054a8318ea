/*
 * Builds a centered dialog whose title, body and button text come from string resources, with the
 * share channel's display name inserted into the body. prepare must run before the dialog is
 * created, because onCreate inflates the layout and initViews reads the prepared strings once. The
 * continue button reports onResult(true) through a DebouncedClickListener and does not close the
 * dialog. Closing goes through dismiss, which calls onDismiss after the base dismissal.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import share.panel.ChannelMeta;
import k.i.f1.a.b.b.dialog.LeadShareDialog;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.core.ShareManager;
import share.panel.BaseDialog2;
import k.i.f1.a.b.d.l.click.DebouncedClickListener;

public class VideoShareDialog extends BaseDialog2 implements LeadShareDialog {

    // 进入dialog时的配置信息
    public String titleText;
    public String contentText;
    public String buttonText;
    /**
     * Set by prepare. When it is null, taps on the button and dismissals call nothing.
     */
    public LeadShareDialog.Callback listener;

    // view
    public ImageView closeIcon;
    public Button shareButton;
    public TextView titleView;
    public TextView contentView;

    public VideoShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void prepare(ShareContent shareContent, LeadShareDialog.Callback listener) {
        // shareContent is used without a null check, so it must not be null. activity is the field
        // inherited from the base dialog.
        titleText = activity.getString(R.string.share_sdk_video_share_dialog_title);
        String shareChannelName = ChannelMeta.getChannelName(shareContent.getChannel());
        // The channel name is passed twice, once for each placeholder the tips string may hold.
        // The button text is used as it stands, with no channel name.
        contentText = String.format(activity.getString(R.string.share_sdk_video_share_dialog_tips), shareChannelName, shareChannelName);
        buttonText = activity.getString(R.string.share_sdk_video_share_dialog_bt);
        this.listener = listener;
    }

    /**
     * The continue button's background must be a GradientDrawable, because it is cast to one
     * before the configured color is set.
     */
    public final void initViews() {

        closeIcon = (ImageView) findViewById(R.id.share_close_iv);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton = (Button) findViewById(R.id.continue_btn);
        shareButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        });

        titleView = (TextView) findViewById(R.id.share_title_tv);
        // The empty checks leave the layout text in place if prepare has not run before initViews.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        contentView = (TextView) findViewById(R.id.share_content_tv);
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            shareButton.setText(buttonText);
        }

        // 自定义操作
        int bgColor = ShareManager.getInstance().getTokenButtonBgColor();
        ((GradientDrawable) shareButton.getBackground()).setColor(bgColor);
        int textColor = ShareManager.getInstance().getTokenButtonTextColor();
        shareButton.setTextColor(textColor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_video_share_dialog);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        initViews();
    }
}
