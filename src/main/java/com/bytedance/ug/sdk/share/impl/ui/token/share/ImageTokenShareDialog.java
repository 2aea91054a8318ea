/*
 * Shows a centered dialog that previews a share image together with the token's title and tips,
 * with a close icon and a save-and-share button. Caller code assigns tokenBitmap and tokenInfo
 * directly before the dialog is first shown. onCreate reads them once to choose between a plain
 * image view and a scrolling long-image view, and then fills in the text. Clicks go to
 * ImageTokenCloseClickListener and ImageTokenSaveClickListener, each of which is given this
 * dialog. Button colors come from the shared ShareConfigManager instance.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bytedance.ug.sdk.share.impl.ui.panel.SSDialog;
import com.belnodex.edu.ei.R;

import lib.share.ug.core.base.ShareUtils;
import lib.share.ug.core.impl.api.dialog.IImageTokenDialog;
import lib.share.ug.core.impl.api.model.TokenInfo;
import lib.share.ug.core.impl.internal.manager.config.ShareConfigManager;
import lib.share.ug.core.impl.internal.token.dialog.listener.ImageTokenCloseClickListener;
import lib.share.ug.core.impl.internal.token.dialog.listener.ImageTokenSaveClickListener;

public class ImageTokenShareDialog extends SSDialog implements IImageTokenDialog {

    /**
     * Read only in onCreate. When it is null, the title and content views keep the text the layout
     * gives them.
     */
    public TokenInfo tokenInfo;
    /**
     * Read only in onCreate. When it is null, neither image view is touched, so both keep the
     * visibility the layout gives them.
     */
    public Bitmap tokenBitmap;

    public Button saveAndShareButton;
    public IImageTokenDialog.Callback callback;

    public TextView contentView;
    public TextView titleView;
    public ImageView tokenImage;

    public ImageView closeIcon;

    /**
     * Shown instead of tokenImage when the bitmap is judged long, so the user can scroll through
     * it.
     */
    public ScrollView longImageContainer;
    public ImageView longImageView;

    public ImageTokenShareDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_sdk_image_token_share_dialog);

        // 设置ContentView宽度
        Window dialogWindow = getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full window width, and
        // its height fits the content.
        dialogWindow.setLayout(-1, -2);
        dialogWindow.setGravity(Gravity.CENTER);

        closeIcon = findViewById(R.id.close_icon);
        closeIcon.setOnClickListener(new ImageTokenCloseClickListener(this));
        saveAndShareButton = findViewById(R.id.to_save_and_share_btn);
        saveAndShareButton.setOnClickListener(new ImageTokenSaveClickListener(this));
        tokenImage = findViewById(R.id.token_image);
        longImageContainer = findViewById(R.id.token_long_image_container);
        longImageView = findViewById(R.id.token_long_imageview);

        if (tokenBitmap != null) {
            float imageHeight = tokenBitmap.getHeight();
            float imageWidth = tokenBitmap.getWidth();
            // An image taller than 1.5 times the 274:220 frame ratio goes into the scrolling container
            boolean isLongImage = ShareUtils.dip2Px(getContext(), 220.0F) * imageHeight
                    > ShareUtils.dip2Px(getContext(), 274.0F) * (imageWidth * 1.5F);
            // Both sides pass through the same dip2Px. At density 1, a 100x200 bitmap gives
            // 220*200 = 44000 against 274*100*1.5 = 41100, so it counts as long. A 100x180 bitmap
            // gives 39600, so it stays in tokenImage.
            if (isLongImage) {
                longImageContainer.setVisibility(View.VISIBLE);
                // The scroller shows the result of ShareUtils.processLongImage, not the raw
                // bitmap.
                longImageView.setImageBitmap(ShareUtils.processLongImage(tokenBitmap));
                float longImageViewTransY = ShareConfigManager.INSTANCE.getLongImageTranslationY();
                // A configured offset shifts the long image upward by that amount. Zero leaves the
                // view's translation unchanged.
                if (longImageViewTransY != 0) {
                    longImageView.setTranslationY(-longImageViewTransY);
                }
                // Whichever branch runs, exactly one of the two image views ends up visible.
                tokenImage.setVisibility(View.GONE);
            } else {
                tokenImage.setVisibility(View.VISIBLE);
                tokenImage.setImageBitmap(tokenBitmap);
                longImageContainer.setVisibility(View.GONE);
            }
        }
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.token_content);

        if (tokenInfo != null) {

            // An empty or null title keeps the layout's default title.
            if (!TextUtils.isEmpty(tokenInfo.title)) {
                titleView.setText(tokenInfo.title);
            }
            if (!TextUtils.isEmpty(tokenInfo.tips)) {
                contentView.setText(tokenInfo.tips);
            } else {
                // Without tips, GONE removes the content line from the layout instead of leaving a
                // blank gap.
                contentView.setVisibility(View.GONE);
            }
        }

        // 设置底部按钮样式
        int tokenButtonColor = ShareConfigManager.INSTANCE.getTokenButtonColor();
        ((GradientDrawable) saveAndShareButton.getBackground()).setColor(tokenButtonColor);
        // The cast above requires the layout to give the button a GradientDrawable background. Any
        // other drawable type throws ClassCastException.
        int tokenButtonTextColor = ShareConfigManager.INSTANCE.getTokenButtonTextColor();
        saveAndShareButton.setTextColor(tokenButtonTextColor);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
