/*
 * Token dialog for article shares with a picture. loadCover limits the title to two lines, finds
 * the cover image and fetches the first picture through the configured image loader, and
 * bindCoverClick makes the cover act like the token button. The layout depends on loggedIn, which
 * must be set before the dialog is shown because getLayoutId runs in onCreate.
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

public class ArticleWithPicTokenDialog extends AbsTokenDialog {
    public ImageView coverImage;

    /**
     * Selects the logged-in or not-logged-in layout in getLayoutId.
     */
    public boolean loggedIn;

    public ArticleWithPicTokenDialog(Activity activity) {
        super(activity);
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void bindCoverClick() {
        // The layout may have no cover view, and then no click is bound.
        if (this.coverImage == null) {
            return;
        }
        this.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                ArticleWithPicTokenDialog.this.onTokenClick();
            }
        });
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public int getLayoutId() {
        return this.loggedIn ? R.layout.share_sdk_article_withpic_login_token_dialog : R.layout.share_sdk_article_withpic_unlogin_token_dialog;
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void loadCover() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setMaxLines(2);
        }
        this.coverImage = (ImageView) findViewById(R.id.cover_img);
        // Only the first picture's URL is loaded; a null or empty list leaves the cover as the
        // layout has it, and so does a failed load.
        if (this.tokenInfo.getPics() != null && this.tokenInfo.getPics().size() > 0) {
            ShareConfigManager.instance.loadImage(((ImageInfo) this.tokenInfo.getPics().get(0)).getUrl(), new ImageLoadCallback() {
                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onFailed() {
                }

                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onSuccess(final Bitmap bitmap) {
                    // The result is posted to the main looper so the ImageView is touched on the
                    // UI thread whatever thread delivers it; null or recycled bitmaps are ignored.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ImageView imageView = ArticleWithPicTokenDialog.this.coverImage;
                            if (imageView != null) {
                                Bitmap bitmap2 = bitmap;
                                if (bitmap2 != null && !bitmap2.isRecycled()) {
                                    ArticleWithPicTokenDialog.this.coverImage.setImageBitmap(bitmap);
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}
