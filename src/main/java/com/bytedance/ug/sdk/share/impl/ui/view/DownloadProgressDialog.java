/*
 * Shows download progress in a dialog. onProgress caches each value in progress and pushes it to
 * progressView only while the dialog is showing. onCreate inflates the layout and seeds the view
 * from the cached value, so updates that arrive before the dialog is shown still appear. The
 * constructor reads both cancel behaviours from the host settings.
 */
package com.bytedance.ug.sdk.share.impl.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.bytedance.ug.sdk.share.impl.ui.panel.SSDialog;
import com.belnodex.edu.ei.R;

import lib.host.app.share.config.HostShareConfig;
import lib.vendor.share.sdk.core.api.callback.ProgressListener;
import lib.vendor.share.sdk.core.api.config.ShareConfig;
import lib.vendor.share.sdk.core.impl.manager.config.holder.ShareConfigHolder;

public class DownloadProgressDialog extends SSDialog implements ProgressListener {
    public DownloadProgressView progressView;
    public int progress = 0;

    @Override
    public void onProgress(int i) {
        // The value is cached even while hidden, because progressView only exists after onCreate
        // and is filled from this field there.
        if (progress != i) {
            progress = i;
        }
        if (isShowing()) {
            progressView.setProgress(progress);
        }
    }

    public DownloadProgressDialog(Activity activity) {
        super(activity, R.style.share_sdk_token_dialog);

        // Without a configured share config the defaults apply.
        ShareConfig config = ShareConfigHolder.config;
        // The dialog is cancelable unless the host settings explicitly set the key to false; a
        // missing config or missing key gives true.
        setCancelable(config != null
                ? ((HostShareConfig) config).getSettings().optBoolean("enable_download_dialog_cancel", true) : true);
        ShareConfig touchConfig = ShareConfigHolder.config;
        // Touch-outside cancel is off unless the settings turn it on; a missing config or key
        // gives false.
        setCanceledOnTouchOutside(touchConfig != null
                ? ((HostShareConfig) touchConfig).getSettings().optBoolean("enable_download_dialog_cancel_touch_outside", false) : false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.share_sdk_download_progress_dlg, null);

        progressView = view.findViewById(R.id.share_download_pv);
        // Applies any progress received between construction and creation.
        progressView.setProgress(progress);
        setContentView(view);
    }
}
