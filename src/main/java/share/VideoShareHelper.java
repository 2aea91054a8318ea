/*
 * Decides whether a video share shows a guide dialog or shares straight away, counting dialog
 * showings in preferences under show_share_video_share_dialog. Once the count reaches the
 * configured limit, ShareVideoHelper handles the share and its result is returned.
 */
package share;

import android.app.Activity;
import android.text.TextUtils;

import lib.social.share.sdk.core.api.model.ShareContent;
import k.i.f1.a.b.b.dialog.LeadShareDialog;
import app.sdk.share.lib.core.impl.config.ShareConfigManager;
import analytics.core.PrefsHelper;
import k.i.f1.a.b.d.l.share.LeadShareController;

public class VideoShareHelper {

    public boolean shouldShowVideoDialog(ShareContent content) {
        if (content == null) {
            return false;
        }
        if (TextUtils.isEmpty(content.getVideoUrl())) {
            return false;
        }
        return showVideoDialog(content);
    }

    public final boolean showVideoDialog(ShareContent content) {
        if (content != null && !TextUtils.isEmpty(content.getVideoUrl())) {
            Activity topActivity = ShareConfigManager.getInstance().getTopActivity();
            if (topActivity == null) {
                return false;
            }
            // Once the guide dialog has been shown the configured number of times, share directly
            int shownTimes = PrefsHelper.getInstance().getInt("show_share_video_share_dialog", 0);
            // Example: with a limit of 2, the first two calls raise the count to 1 and then 2 and
            // show the dialog, and the third call shares directly.
            if (shownTimes >= ShareConfigManager.getInstance().getSaveVideoShareDialogTimes()) {
                boolean shared = new ShareVideoHelper().shareVideo(content);
                return shared;
            }
            // The count is written before the dialog is fetched, so a null dialog still uses up
            // one of the allowed showings.
            PrefsHelper.getInstance().putInt("show_share_video_share_dialog", shownTimes + 1);
            LeadShareDialog dialog = ShareConfigManager.getInstance().getVideoGuideDialog(topActivity);
            if (dialog == null) {
                return false;
            }
            new LeadShareController(topActivity, content, dialog).showDialog();
            return true;
        } else {
            return false;
        }
    }
}
