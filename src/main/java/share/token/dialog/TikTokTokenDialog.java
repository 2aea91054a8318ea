/*
 * Token dialog with a cover image. initContent limits the title to two lines, finds the cover view
 * and loads the first image's URL through ShareManager. The bitmap is then set on the main thread.
 * setupCoverClick, which runs after initContent, makes a cover tap act as a detail click.
 */
package share.token.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belnodex.edu.ei.R;

import app.lib.share.sdk.main.api.callback.ImageLoadCallback;
import app.share.core.ShareManager;

public class TikTokTokenDialog extends TokenDialogBase {
    public ImageView coverView;

    public TikTokTokenDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void setupCoverClick() {
        // Null when the layout has no cover_img view; then no click is wired.
        if (coverView == null) {
            return;
        }
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClicked();
            }
        });
    }

    @Override
    public void initContent() {
        if(titleView != null)
            titleView.setMaxLines(2);
        coverView = findViewById(R.id.cover_img);
        // 设置封面
        if (info.getImages() != null && info.getImages().size() > 0) {
            String coverUrl = info.getImages().get(0).getUrl();
            ShareManager.getInstance().loadImage(coverUrl,new ImageLoadCallback(){
                @Override
                public void onSuccess(final Bitmap bmp) {
                    // The load callback may arrive off the main thread, so the view update is
                    // posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or recycled bitmap is skipped; a failed load also leaves the
                            // cover unchanged.
                            if(coverView!=null&&bmp!=null&&!bmp.isRecycled()){
                                coverView.setImageBitmap(bmp);
                            }
                        }
                    });
                }

                @Override
                public void onFailed() {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_sdk_tiktok_login_token_dialog;
    }
}
