/*
 * Shows a centered dialog with a shared bitmap, a title, tip text and a save-and-share button that
 * reports to a listener. There is no prepare step here. The caller sets the public bitmap, token
 * and listener fields before the dialog is created, because onCreate inflates the layout and
 * initViews reads them once. Tall bitmaps go into a scrolling container and all others into a
 * plain image view, and only one of the two is left visible. The button reports onClick(true)
 * without closing, and dismiss calls onDismiss after the base dismissal.
 */
package app.share.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import com.share.sdk.lib.core.api.dialog.ImageTokenDialog;
import com.share.sdk.lib.core.api.model.StreamCopier;
import com.share.sdk.lib.core.impl.image.ImageUtils;
import app.share.core.ShareManager;
import share.panel.BaseDialog2;
import app.latex.base.common.DensityUtils;

public class TokenImageShareDialog extends BaseDialog2 implements ImageTokenDialog {

    // 进入dialog时的配置信息
    public Bitmap bitmap;
    public StreamCopier token;
    public ImageTokenDialog.Listener listener;

    // view
    public ImageView closeIcon;
    public Button shareButton;
    public TextView titleView;
    public TextView contentView;

    public ScrollView longImageContainer;
    public ImageView longImageView;
    public ImageView tokenImage;

    public TokenImageShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    /**
     * The share button's background must be a GradientDrawable, because it is cast to apply the
     * configured color. A null token leaves the title and content views as the layout defines
     * them.
     */
    public final void initViews() {

        closeIcon = (ImageView) findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shareButton = (Button) findViewById(R.id.to_save_and_share_btn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(true);
                }
            }
        });

        tokenImage = (ImageView) findViewById(R.id.token_image);
        longImageContainer = (ScrollView) findViewById(R.id.token_long_image_container);
        longImageView = (ImageView) findViewById(R.id.token_long_imageview);

        // With no bitmap, neither branch runs, and both image views keep the visibility set in the
        // layout.
        if (bitmap != null) {
            float height = bitmap.getHeight();
            float width = bitmap.getWidth();
            // When dp2px scales both dp values by the same factor, this compares height/width with
            // 1.5 × 274/220, which is about 1.87. A 1000×2000 bitmap (ratio 2.0) goes to the
            // scroll view, and a 1000×1800 one (ratio 1.8) goes to the plain image view.
            boolean showLongMap = height * DensityUtils.dp2px(getContext(), 220.0F) > width * 1.5f * DensityUtils.dp2px(getContext(), 274.0F);
            if (showLongMap) {
                longImageContainer.setVisibility(View.VISIBLE);
                longImageView.setImageBitmap(ImageUtils.getDisplayBitmap(bitmap));
                // offset Y
                if (ShareManager.getInstance().getLongImageOffsetY() != 0f) {
                    // Negated, so a positive configured offset moves the image up inside the
                    // scroll container. A zero offset skips the call and leaves the current
                    // translation alone.
                    longImageView.setTranslationY(-ShareManager.getInstance().getLongImageOffsetY());
                }
                tokenImage.setVisibility(View.GONE);
            } else {
                tokenImage.setVisibility(View.VISIBLE);
                tokenImage.setImageBitmap(bitmap);
                longImageContainer.setVisibility(View.GONE);
            }
        }

        titleView = (TextView) findViewById(R.id.title);
        contentView = (TextView) findViewById(R.id.token_content);

        if (token != null) {

            String title = token.getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }

            // The tips string, not the content string, fills the content view. When it is empty,
            // the view is set to GONE, so its space collapses.
            String copyContent = token.getTips();
            if (!TextUtils.isEmpty(copyContent)) {
                contentView.setText(copyContent);
            } else {
                contentView.setVisibility(View.GONE);
            }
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
        setContentView(R.layout.share_sdk_image_token_share_dialog);
        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        initViews();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }
}
