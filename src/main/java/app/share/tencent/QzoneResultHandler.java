/*
 * Turns QQ SDK share callbacks for Qzone into share log records and passes them to the app-wide
 * reporter. onActivityResult must receive the activity result of the share so the SDK can dispatch
 * it to the single static listener. Each callback builds a ShareLogger tagged ShareChannel.QZONE
 * with its own code: 10000 on complete, 10001 on cancel, 10002 on error. It reports that logger
 * through AppHolder's current reporter if one is set, then clears the reporter.
 */
package app.share.tencent;

import android.content.Intent;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import lib.social.share.sdk.core.api.callback.ShareReporter;
import app.share.sdk.lib.base.api.model.ShareLogger;
import app.share.sdk.lib.core.api.channel.ShareChannel;
import app.share.sdk.lib.base.impl.manager.AppHolder;
import app.share.sdk.lib.base.impl.channel.handler.ResultHandler;

public class QzoneResultHandler implements ResultHandler {

    /**
     * Static, so every handler instance routes its results through this same listener object.
     */
    public static IUiListener listener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ShareLogger shareLogger = new ShareLogger(10000, ShareChannel.QZONE);
            response.toString();
            ShareReporter reporter = AppHolder.getInstance().getReporter();
            if (reporter != null) {
                reporter.report(shareLogger);
                // Clearing right after reporting makes the reporter one-shot: a later callback
                // finds null and reports nothing.
                AppHolder.getInstance().clearReporter();
            }
        }

        @Override
        public void onError(UiError error) {
            ShareLogger shareLogger = new ShareLogger(10002, ShareChannel.QZONE);
            int errorCode = error.errorCode;
            String errorMessage = error.errorMessage + error.errorDetail;
            ShareReporter reporter = AppHolder.getInstance().getReporter();
            if (reporter != null) {
                reporter.report(shareLogger);
                AppHolder.getInstance().clearReporter();
            }
        }

        @Override
        public void onCancel() {
            ShareLogger shareLogger = new ShareLogger(10001, ShareChannel.QZONE);
            ShareReporter reporter = AppHolder.getInstance().getReporter();
            if (reporter != null) {
                reporter.report(shareLogger);
                AppHolder.getInstance().clearReporter();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the raw activity result to the SDK, which decides which listener method to call.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }
}
