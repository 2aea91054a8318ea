/*
 * Drives a go-share guide dialog for one ShareContent. The constructor builds a listener and
 * passes it, with the content, to the dialog through init. showDialog displays the dialog and
 * reports a show event, and the listener reacts to submit or dismiss. Submit opens the target
 * share app, logs and reports a click, and may close the dialog; the submitted flag makes a later
 * dismiss skip the cancel reporting. The activity is held weakly, and showDialog and dismissDialog
 * first check that it is still present and not finishing.
 */
package k.i.f1.a.b.d.l.share;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lib.social.share.sdk.core.api.model.ShareContent;
import com.share.sdk.lib.core.api.model.ShareEvent;
import com.share.sdk.lib.core.api.model.ShareLogger;
import com.share.sdk.lib.core.api.model.ShareTokenType;
import com.share.sdk.lib.core.api.dialog.ShareConfig;
import share.channel.ContentType;
import com.share.sdk.lib.core.impl.util.ShareHelper;
import com.share.sdk.lib.core.impl.stats.ShareStatistics;
import com.share.sdk.lib.core.impl.stats.ShareStats;

public class GoShareController {

    public ShareContent shareInfo;
    public ShareConfig dialog;
    public WeakReference<Activity> activityRef;
    public boolean submitted;
    public ShareConfig.ShareGuideDialogListener dialogListener;

    public GoShareController(Activity activity, ShareContent shareInfo, ShareConfig dialog) {
        this.dialog = dialog;
        this.shareInfo = shareInfo;
        this.activityRef = new WeakReference<>(activity);

        dialogListener = new ShareConfig.ShareGuideDialogListener() {
            @Override
            public void onSubmit(boolean isDismiss) {
                // Set first, so a dismiss that follows a submit is not reported as a cancel.
                submitted = true;

                Activity activity = activityRef.get();
                // Opening the app and logging need a live activity. The event callback and the
                // stats below run even if the activity has been collected.
                if (activity != null) {
                    ShareHelper.openShareApp(activity, GoShareController.this.shareInfo.getShareChannel());
                    ShareLogger.log(10000, shareInfo);
                }

                if (GoShareController.this.shareInfo.getEventCallback() != null) {
                    GoShareController.this.shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL,
                            ShareEvent.CLICK, ContentType.VIDEO, GoShareController.this.shareInfo);
                }
                ShareStats.sendEvent(GoShareController.this.shareInfo, "go_share", "submit");
                // The dialog's isDismiss argument decides whether the controller closes the dialog
                // itself.
                if (isDismiss) {
                    dismissDialog();
                }
            }

            @Override
            public void onDismiss() {
                if (!submitted) {
                    ShareStats.sendEvent(GoShareController.this.shareInfo, "go_share", "cancel");
                    ShareContent content = GoShareController.this.shareInfo;
                    if (content != null && content.getEventCallback() != null) {
                        GoShareController.this.shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL,
                                ShareEvent.DISMISS, ContentType.VIDEO, GoShareController.this.shareInfo);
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
        // missing or already hidden. Any exception from dismiss is swallowed so closing never
        // propagates a failure.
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
        ShareStats.sendShowEvent(shareInfo, "go_share");
        if (shareInfo.getEventCallback() != null) {
            shareInfo.getEventCallback().onTokenDialogEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.SHOW, ContentType.VIDEO, shareInfo);
        }
    }
}
