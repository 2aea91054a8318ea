/*
 * Token dialog with no cover image: it supplies its layout, lets the title wrap to three lines,
 * and wires no cover click.
 */
package share.token.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.belnodex.edu.ei.R;

/**
 * 没有图片的 dialog
 */
public class NoPicTokenDialog extends TokenDialogBase {
    public NoPicTokenDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_sdk_article_nopic_login_token_dialog;
    }

    /**
     * Left empty because this layout has no cover view to click.
     */
    @Override
    public void setupCoverClick() {
    }

    @Override
    public void initContent() {
        if(titleView != null)
            titleView.setMaxLines(3);
    }
}
