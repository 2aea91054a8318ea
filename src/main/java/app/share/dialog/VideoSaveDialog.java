/*
 * Builds a centered dialog whose title, body and button text come from string resources, with the
 * share channel's display name inserted into the body and the button. prepare must run before the
 * dialog is created, because onCreate inflates the layout and initViews reads the prepared strings
 * once. The continue button reports onResult(true) through a DebouncedClickListener and leaves the
 * dialog open. Closing goes through dismiss, which calls onDismiss after the base dismissal.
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
import k.i.f1.a.b.b.dialog.ShareConfig;
import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.core.ShareManager;
import share.panel.BaseDialog2;
import k.i.f1.a.b.d.l.click.DebouncedClickListener;

public class VideoSaveDialog extends BaseDialog2 implements ShareConfig {
    // 进入dialog时的配置信息
    public String titleText;
    public String contentText;
    public String buttonText;
    /**
     * Set by prepare. When it is null, button taps and dismissals notify nobody.
     */
    public ShareGuideDialogListener listener;

    // view
    public ImageView closeIcon;
    public Button saveButton;
    public TextView titleView;
    public TextView contentView;

    public VideoSaveDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void prepare(ShareContent shareContent, ShareGuideDialogListener listener) {
        // shareContent is used without a null check, so it must be non-null. activity comes from
        // the base dialog.
        titleText = activity.getString(R.string.share_sdk_video_share_dialog_save_title);
        String shareChannelName = ChannelMeta.getChannelName(shareContent.getChannel());
        // The tips and button format strings each get the channel name as their only argument.
        contentText = String.format(activity.getString(R.string.share_sdk_video_share_dialog_save_tips), shareChannelName);
        buttonText = String.format(activity.getString(R.string.share_sdk_video_share_dialog_save_bt), shareChannelName);
        this.listener = listener;
    }

    /**
     * The continue button's background must be a GradientDrawable, because it is cast to one to
     * apply the configured color.
     */
    public final void initViews() {

        closeIcon = (ImageView) findViewById(R.id.share_close_iv);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        saveButton = (Button) findViewById(R.id.continue_btn);
        saveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onResult(true);
                }
            }
        });

        titleView = (TextView) findViewById(R.id.share_title_tv);
        // These empty checks keep the layout's own text if initViews runs before prepare has set
        // the strings.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        contentView = (TextView) findViewById(R.id.share_content_tv);
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            saveButton.setText(buttonText);
        }

        // 自定义操作
        int bgColor = ShareManager.getInstance().getTokenButtonBgColor();
        ((GradientDrawable) saveButton.getBackground()).setColor(bgColor);
        int textColor = ShareManager.getInstance().getTokenButtonTextColor();
        saveButton.setTextColor(textColor);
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
