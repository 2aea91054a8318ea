/*
 * Extends the general share panel with an optional full-screen preview image. When the share
 * content carries a preview bitmap, initViews stretches the window and dialog root to full height
 * and inflates the preview stub, and addRows fills that preview after the channel rows are built.
 * It relies on the parent's onCreate order, where setupWindow runs before initViews and initViews
 * runs before addRows.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belnodex.edu.ei.R;

import lib.social.share.sdk.core.api.model.ShareContent;
import lib.share.sdk.core.util.UIUtils;

public class SharePanelWithPreview extends GeneralSharePanel {
    public ShareContent shareInfo;
    public ImageView previewView;
    public Bitmap previewBitmap;

    public SharePanelWithPreview(Activity activity) {
        super(activity);
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanel
    public void addRows() {
        super.addRows();
        if (this.previewBitmap != null) {
            this.previewView.setImageBitmap(UIUtils.getPreviewBitmap(this.shareInfo.previewImage));
        }
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.panel.GeneralSharePanel
    public void initViews() {
        super.initViews();
        // panelContent and its shareContent must be non-null here, so bind has to be called before
        // the dialog is shown.
        this.shareInfo = this.panelContent.shareContent;
        this.previewBitmap = this.shareInfo.previewImage;
        if (this.previewBitmap != null) {
            Window window = this.window;
            if (window != null) {
                window.setLayout(-1, -1);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.dialogRoot.getLayoutParams();
            layoutParams.height = -1;
            this.dialogRoot.setLayoutParams(layoutParams);
            this.previewView = (ImageView) ((ViewStub) findViewById(R.id.long_image_layout)).inflate().findViewById(R.id.long_image_view);
        }
    }
}
