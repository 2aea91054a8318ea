/*
 * Token dialog for article shares without a picture: it uses a fixed layout, gives the title up to
 * three lines and has no cover, so bindCoverClick does nothing.
 */
package com.bytedance.ug.sdk.share.impl.ui.token.recognize;

import android.app.Activity;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

public class ArticleNoPicTokenDialog extends AbsTokenDialog {
    public ArticleNoPicTokenDialog(Activity activity) {
        super(activity);
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void bindCoverClick() {
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public int getLayoutId() {
        return R.layout.share_sdk_article_nopic_login_token_dialog;
    }

    @Override // com.bytedance.ug.sdk.share.impl.ui.token.recognize.AbsTokenDialog
    public void loadCover() {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setMaxLines(3);
        }
    }
}
