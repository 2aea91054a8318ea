/*
 * Token dialog for short-video shares with one fixed layout. loadCover caps the title at two
 * lines, looks up the cover view and asynchronously loads the first picture's URL through the
 * configured image loader. bindCoverClick, called right after it by the base onCreate, lets a tap
 * on the cover trigger onTokenClick just like the token button.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.recognize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import lib.share.sdk.core.main.api.callback.ImageLoadCallback;
import lib.share.sdk.core.main.api.model.ImageInfo;
import lib.share.sdk.core.main.internal.config.manager.ShareConfigManager;

public class LittleVideoTokenDialog extends AbsTokenDialog {
    public ImageView coverImage;

    public LittleVideoTokenDialog(Activity activity) {
        super(activity);
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void bindCoverClick() {
        // No cover view in the layout means no listener.
        if (this.coverImage == null) {
            return;
        }
        this.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                LittleVideoTokenDialog.this.onTokenClick();
            }
        });
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public int getLayoutId() {
        return R.layout.share_sdk_tiktok_login_token_dialog;
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void loadCover() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setMaxLines(2);
        }
        this.coverImage = (ImageView) findViewById(R.id.cover_img);
        // Nothing is requested when there are no pictures; a failed load is ignored and the cover
        // keeps its layout content.
        if (this.tokenInfo.getPics() != null && this.tokenInfo.getPics().size() > 0) {
            ShareConfigManager.instance.loadImage(((ImageInfo) this.tokenInfo.getPics().get(0)).getUrl(), new ImageLoadCallback() {
                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onFailed() {
                }

                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onSuccess(final Bitmap bitmap) {
                    // Posting to the main looper keeps the view update on the UI thread; a bitmap
                    // that is null or already recycled is skipped.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ImageView imageView = LittleVideoTokenDialog.this.coverImage;
                            if (imageView != null) {
                                Bitmap bitmap2 = bitmap;
                                if (bitmap2 != null && !bitmap2.isRecycled()) {
                                    LittleVideoTokenDialog.this.coverImage.setImageBitmap(bitmap);
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}
