/*
 * Token dialog for video shares, built on one fixed layout. loadCover allows two title lines,
 * finds the cover image view and requests the first picture from the configured image loader.
 * bindCoverClick, which the base onCreate calls after loadCover, routes cover taps to
 * onTokenClick.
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

public class VideoTokenDialog extends AbsTokenDialog {
    public ImageView coverImage;

    public VideoTokenDialog(Activity activity) {
        super(activity);
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void bindCoverClick() {
        // Skipped when the layout has no cover view, since the lookup in loadCover then left the
        // field null.
        if (this.coverImage == null) {
            return;
        }
        this.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                VideoTokenDialog.this.onTokenClick();
            }
        });
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public int getLayoutId() {
        return R.layout.share_sdk_video_login_token_dialog;
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void loadCover() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setMaxLines(2);
        }
        this.coverImage = (ImageView) findViewById(R.id.cover_img);
        // Only the first picture is fetched, and only when the list is non-null and non-empty;
        // onFailed does nothing, so the cover stays as inflated.
        if (this.tokenInfo.getPics() != null && this.tokenInfo.getPics().size() > 0) {
            ShareConfigManager.instance.loadImage(((ImageInfo) this.tokenInfo.getPics().get(0)).getUrl(), new ImageLoadCallback() {
                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onFailed() {
                }

                @Override // lib.share.sdk.core.main.api.callback.ImageLoadCallback
                public void onSuccess(final Bitmap bitmap) {
                    // The bitmap is applied on the main thread through a main-looper handler, and
                    // only if the view exists and the bitmap is non-null and not recycled.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            ImageView imageView = VideoTokenDialog.this.coverImage;
                            if (imageView != null) {
                                Bitmap bitmap2 = bitmap;
                                if (bitmap2 != null && !bitmap2.isRecycled()) {
                                    VideoTokenDialog.this.coverImage.setImageBitmap(bitmap);
                                }
                            }
                        }
                    });
                }
            });
        }
    }
}
