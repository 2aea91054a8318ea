/*
 * Drives the plain-text token share dialog. The constructor binds the content and a listener to
 * the dialog. On a confirm click the listener copies the token text, saves it in preferences,
 * opens the channel's app, then sends a CLICK event and submit tracking. A dismissal with no
 * earlier click sends cancel tracking, a DISMISS event and the elapsed time. The submitted flag,
 * shared by both callbacks, tells the two cases apart.
 */
package share.token.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import com.share.sdk.lib.core.api.model.ShareEvent;
import com.share.sdk.lib.core.api.model.ShareTokenType;
import lib.social.share.sdk.core.api.model.ShareContent;
import com.share.sdk.lib.core.api.model.ShareLogger;
import com.share.sdk.lib.core.api.model.StreamCopier;
import com.share.sdk.lib.core.api.dialog.TextTokenDialog;
import share.channel.ContentType;
import com.share.sdk.lib.core.impl.util.ShareLog;
import com.share.sdk.lib.core.impl.util.ShareHelper;
import analytics.core.PrefsHelper;
import com.share.sdk.lib.core.impl.util.BitmapDensityHelp;
import com.share.sdk.lib.core.impl.stats.ShareStats;
import com.share.sdk.lib.core.impl.stats.ShareStatistics;

/**
 * 口令分享
 */
public class TokenShareController {
    /**
     * Held weakly so the controller does not keep the activity alive; each use copes with a
     * cleared reference.
     */
    public WeakReference<Activity> activityRef;
    public TextTokenDialog dialog;
    public ShareContent content;
    public TextTokenDialog.Listener dialogListener;
    public StreamCopier token;
    /**
     * Set by the first confirm click and never reset, so any later onDismiss is not counted as a
     * cancel.
     */
    public boolean submitted;
    
    public TokenShareController(Activity activity, ShareContent content, TextTokenDialog dialog){
        this.dialog = dialog;
        this.content = content;
        this.token = content.getToken();
        this.activityRef = new WeakReference<Activity>(activity);
        dialogListener = new TextTokenDialog.Listener() {
            @Override
            public void onClick(boolean dismiss) {
                // Set first, so a dismissal caused by this click is seen by onDismiss as a submit,
                // not a cancel.
                submitted = true;
                String text = token.getText();
                // With null or empty token text nothing is copied, launched or logged, but the
                // CLICK event and submit tracking below still go out.
                if(!TextUtils.isEmpty(text)){
                    copyAndLaunchApp(activityRef.get(), text);
                    ShareLogger.log(10000, content);
                }

                if(content.getListener() != null){
                    content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.CLICK, ContentType.TEXT, content);
                }

                //埋点
                ShareStats.track(content, "go_share", "submit");

                // When the dialog passes false it stays open and only the reporting above happens.
                if(dismiss){
                    dismissDialog();
                }
            }

            @Override
            public void onDismiss() {
                if(!submitted){
                    ShareStats.track(content, "go_share", "cancel");

                    //取消
                    if(content != null){
                        if(content.getListener() != null){
                            content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.DISMISS, ContentType.TEXT, content);
                        }
                    }

                    //统计
                    ShareStatistics.statistic(2, System.currentTimeMillis() - ShareStatistics.startTime);
                }
            }
        };
        // With a null dialog nothing is bound, so this listener never runs.
        if (dialog != null) {
            dialog.bind(this.content, dialogListener);
        }
    }

    /**
     * 弹窗消失
     */
    public void dismissDialog(){
        Activity activity = activityRef.get();
        // A cleared or finishing activity makes this a no-op; errors thrown by dismiss are
        // swallowed below.
        if(activity == null || activity.isFinishing()){
            return;
        }
        if(dialog != null && dialog.isShowing()){
            try {
                dialog.dismiss();
            } catch (Throwable th) {
                // Ignore
            }
        }
    }

    /**
     * Show tracking and the SHOW event still run when dialog is null, but not when the activity is
     * gone.
     */
    public void showDialog(){
        Activity activity = activityRef.get();
        if(activity == null || activity.isFinishing()){
            return;
        }
        if(dialog != null){
            dialog.show();
        }

        //显示埋点
        ShareStats.track(content, "go_share");

        //显示回调
        if(content.getListener() != null) {
            content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.SHOW, ContentType.TEXT, content);
        }
    }

    /**
     * commit clipboard, then launch app
     */
    public void copyAndLaunchApp(Context context, String text){
        // The click listener passes a possibly cleared activity here; null skips even the
        // clipboard copy.
        if(context == null)
            return;
        
        //put clipboard
        BitmapDensityHelp.copyText(context, "", text);

        //save copied content
        PrefsHelper.getInstance().putString("user_copy_content", text);

        //launch app
        String packageName = ShareHelper.getAppPackage(content.getChannel());
        PackageManager pm = context.getPackageManager();
        // Null when the channel's package has no launch intent, for example when it is not
        // installed; the text is still copied.
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(launchIntent);
            } catch (Throwable th) {
                ShareLog.log(th.toString());
            }
        }
    }
}
