/*
 * A share panel variant. When the content carries a bitmap, it stretches the window and root view
 * to full height and inflates a stub holding an image view that displays the bitmap. It relies on
 * the base `onCreate` order, where `bindViews()` runs before `addRows()`, because `bindViews`
 * creates the image view that `addRows` fills.
 */
package share.panel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnodex.edu.ei.R;

import lib.social.share.sdk.core.api.model.ShareContent;
import app.share.sdk.lib.core.impl.util.ImageUtils;

public class LongImageDialog extends SharePanelDialog {

    public Bitmap bitmap;

    public ShareContent shareModel;

    public ImageView imageView;

    public LongImageDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void addRows() {
        super.addRows();

        // Guarded by the same bitmap check as `bindViews`, so `imageView` has been inflated
        // whenever it is used here.
        if (bitmap != null) {
            imageView.setImageBitmap(ImageUtils.prepareBitmap(shareModel.getBitmap()));
        }
    }

    @Override
    public void bindViews() {
        super.bindViews();

        shareModel = panelParams.getShareContent();
        bitmap = shareModel.getBitmap();

        if (bitmap != null) {
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The cast requires the root view's parent to lay it out with `FrameLayout`
            // parameters.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootView.setLayoutParams(params);
            ViewStub viewStub = findViewById(R.id.long_image_layout);
            View stubView = viewStub.inflate();
            imageView = stubView.findViewById(R.id.long_image_view);
        }
    }
}
