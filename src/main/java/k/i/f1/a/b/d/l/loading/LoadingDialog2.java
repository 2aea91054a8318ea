/*
 * Shows a restyled platform ProgressDialog as a loading indicator for one activity. show creates
 * the dialog the first time and reuses it afterwards. It replaces the dialog's content with a
 * custom layout after showing it, then sets the background, a stepped spinner and the loading
 * text. dismiss and isShowing treat a dialog that was never created as hidden.
 */
package k.i.f1.a.b.d.l.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belnodex.edu.ei.R;

import com.share.sdk.lib.core.api.dialog.DialogContract;
import k.i.f1.a.b.d.l.click.ViewUtils;
import com.share.sdk.lib.core.impl.util.ShareLog;

public class LoadingDialog2 implements DialogContract {

    public Activity activity;
    public ProgressDialog progressDialog;
    public TextView loadingText;

    public LoadingDialog2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    @Override
    public void show() {
        // With no activity nothing can be shown. Clearing the dialog makes isShowing return false
        // and dismiss do nothing.
        if (activity == null) {
            progressDialog = null;
            return;
        }

        // Skips the whole setup when the same dialog is already visible, so repeated show calls do
        // not inflate the layout again.
        if (progressDialog == null ||!progressDialog.isShowing()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
            }
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            try {
                // setContentView follows show, and the views below are looked up in that replaced
                // content. Any failure during styling is only logged, and the dialog stays on
                // screen.
                progressDialog.show();
                progressDialog.setContentView(R.layout.share_sdk_ss_progress_dialog);

                progressDialog.getWindow().setBackgroundDrawable(activity
                        .getResources().getDrawable(R.drawable.share_sdk_transparent));
                Resources resources = activity.getResources();
                View container = progressDialog.findViewById(R.id.container);
                ProgressBar progressBar = (ProgressBar) progressDialog
                        .findViewById(R.id.progress);

                loadingText = (TextView) progressDialog.findViewById(R.id.loading);

                ViewUtils.setBackground(container, resources
                                .getDrawable(R.drawable.share_sdk_bg_ss_progress_dialog));

                // The loading icon is wrapped in a SpinnerDrawable, so it rotates in discrete
                // steps as the indeterminate animation.
                progressBar.setIndeterminateDrawable(
                        new SpinnerDrawable(
                                resources.getDrawable(R.drawable.share_sdk_icon_loading)));

                loadingText.setTextColor(resources.getColor(R.color.share_sdk_loading_text));
                loadingText.setText(R.string.share_sdk_token_loading_tips);
            } catch (Exception e) {
                ShareLog.log(e.toString());
            }
        }
    }
}
