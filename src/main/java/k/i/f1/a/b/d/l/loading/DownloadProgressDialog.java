/*
 * Dialog that shows download progress. The value is stored in the progress field, so setProgress
 * may be called before the view exists. onCreate inflates the layout and applies the stored value,
 * and later updates reach the view only while the dialog is showing. Whether the dialog can be
 * cancelled is read from ShareManager's settings when it is constructed.
 */
package k.i.f1.a.b.d.l.loading;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.ug.sdk.share.impl.ui.view.DownloadProgressView;
import com.belnodex.edu.ei.R;

import app.share.core.ShareManager;
import com.share.sdk.lib.core.api.dialog.ProgressDialog2;
import share.panel.BaseDialog2;

public class DownloadProgressDialog extends BaseDialog2 implements ProgressDialog2 {

    public DownloadProgressView progressView;

    public int progress = 0;

    public DownloadProgressDialog(@NonNull Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);

        setCancelable(ShareManager.getInstance().isDialogCancelable());
        setCanceledOnTouchOutside(ShareManager.getInstance().isDialogCanceledOnTouchOutside());
    }

    /**
     * The isShowing guard keeps progressView, which is assigned only in onCreate, from being used
     * before the dialog has been shown.
     */
    public final void updateProgressView() {
        if (isShowing()) {
            progressView.setProgress(progress);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.share_sdk_download_progress_dlg, null);
        progressView = (DownloadProgressView) view.findViewById(R.id.share_download_pv);
        // Applies any value that setProgress stored before the dialog was created.
        progressView.setProgress(progress);
        setContentView(view);
    }

    @Override
    public void setProgress(int progress) {
        if (this.progress != progress) {
            this.progress = progress;
        }
        updateProgressView();
    }
}
