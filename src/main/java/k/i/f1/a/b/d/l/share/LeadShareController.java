/*
 * Drives a lead-share guide dialog for one ShareContent, reporting under the TOKEN_GUIDE type and
 * the "lead_share" event name. The constructor passes a listener and the content to the dialog
 * through init, and showDialog displays the dialog and reports the show. On submit the listener
 * shares the video, reports a click and may close the dialog. On dismiss it reports a cancel only
 * if no submit came first. The activity is held weakly and checked before showing or dismissing.
 */
package k.i.f1.a.b.d.l.share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import com.share.sdk.lib.core.api.model.ShareEvent;
import com.share.sdk.lib.core.api.model.ShareTokenType;
import com.share.sdk.lib.core.api.dialog.LeadShareDialog;
import share.ShareVideoHelper;
import share.channel.ContentType;
import com.share.sdk.lib.core.impl.stats.ShareStats;
import com.share.sdk.lib.core.impl.stats.ShareStatistics;

public class LeadShareController {

    public ShareContent shareInfo;
    public LeadShareDialog dialog;
    public WeakReference<Activity> activityRef;
    public boolean submitted;
    public LeadShareDialog.LeadShareDialogListener dialogListener;

    public LeadShareController(Activity activity, ShareContent shareInfo, LeadShareDialog dialog) {
        this.dialog = dialog;
        this.shareInfo = shareInfo;
        this.activityRef = new WeakReference<>(activity);

        dialogListener = new LeadShareDialog.LeadShareDialogListener() {
            @Override
            public void onSubmit(boolean isDismiss) {
                // Set first, so a dismiss that follows a submit is not reported as a cancel.
                submitted = true;
                // Unlike the go-share flow, sharing does not depend on the activity still being
                // alive.
                new ShareVideoHelper().shareVideo(LeadShareController.this.shareInfo);
                if (LeadShareController.this.shareInfo.getEventCallback() != null) {
                    LeadShareController.this.shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE,
                            ShareEvent.CLICK, ContentType.VIDEO, LeadShareController.this.shareInfo);
                }
                ShareStats.sendEvent(LeadShareController.this.shareInfo, "lead_share", "submit");

                // The dialog's isDismiss argument decides whether the controller closes the dialog
                // itself.
                if (isDismiss) {
                    dismissDialog();
                }
            }

            @Override
            public void onDismiss() {
                if (!submitted) {
                    ShareStats.sendEvent(LeadShareController.this.shareInfo, "lead_share", "cancel");
                    ShareContent content = LeadShareController.this.shareInfo;
                    if (content != null && content.getEventCallback() != null) {
                        LeadShareController.this.shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE,
                                ShareEvent.DISMISS, ContentType.VIDEO, LeadShareController.this.shareInfo);
                    }
                    // Reports the elapsed milliseconds since ShareStatistics.startTime, only on a
                    // real cancel.
                    ShareStatistics.sendDuration(2, System.currentTimeMillis() - ShareStatistics.startTime);
                }
            }
        };
        if (dialog != null) {
            dialog.init(this.shareInfo, dialogListener);
        }
    }

    public void dismissDialog() {
        Activity activity = activityRef.get();
        // Returns without dismissing when the activity is gone or finishing, or when the dialog is
        // missing or hidden. Exceptions from dismiss are swallowed.
        if (activity == null || activity.isFinishing() || dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Throwable throwable) {
        }
    }

    public void showDialog() {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        }

        // The show event and the callback fire even when no dialog was supplied.
        ShareStats.sendShowEvent(shareInfo, "lead_share");
        if (shareInfo.getEventCallback() != null) {
            shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_GUIDE, ShareEvent.SHOW, ContentType.VIDEO, shareInfo);
        }
    }
}
