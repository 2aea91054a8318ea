/*
 * Drives the picture token share dialog. The constructor binds the content, the image URIs and a
 * listener to the dialog. On a confirm click the listener copies the token text, saves it in
 * preferences and shares the dialog-supplied images through the system share helper, then sends a
 * CLICK event and submit tracking. A dismissal with no earlier click sends cancel tracking, a
 * DISMISS event and the elapsed time. Events use ContentType.TEXT_SYS_OPT.
 */
package share.uri.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.share.sdk.lib.core.api.model.ShareEvent;
import com.share.sdk.lib.core.api.model.ShareTokenType;
import lib.social.share.sdk.core.api.model.ShareContent;
import com.share.sdk.lib.core.api.model.StreamCopier;
import com.share.sdk.lib.core.api.dialog.ImageTokenDialog;
import com.share.sdk.lib.core.impl.channel.system.SystemShareHelper;
import share.channel.ContentType;
import com.share.sdk.lib.core.impl.util.BitmapDensityHelp;
import analytics.core.PrefsHelper;
import com.share.sdk.lib.core.impl.stats.ShareStats;
import com.share.sdk.lib.core.impl.stats.ShareStatistics;

/**
 * 带图片的口令分享
 */
public class UriShareController {
    public WeakReference<Activity> activityRef;
    public ImageTokenDialog dialog;
    public ShareContent content;
    public ImageTokenDialog.Listener dialogListener;
    public StreamCopier token;
    /**
     * Set by the first confirm click and never reset, so later dismissals are not counted as
     * cancels.
     */
    public boolean submitted;
    
    public UriShareController(Activity activity, ShareContent content, final ArrayList<Uri> images, ImageTokenDialog dialog){
        this.dialog = dialog;
        this.content = content;
        this.token = content.getToken();
        this.activityRef = new WeakReference<Activity>(activity);
        dialogListener = new ImageTokenDialog.Listener() {
            @Override
            public void onClick(boolean dismiss, ArrayList<Uri> images) {
                // Set first, so a dismissal caused by this click is not reported as a cancel.
                submitted = true;
                String text = token.getText();
                if(!TextUtils.isEmpty(text)){
                    // A cleared activity returns at once, skipping the CLICK event, tracking and
                    // dismissal below, though submitted is already true.
                    Activity activity = activityRef.get();
                    if(activity == null){
                        return;
                    }

                    // The images shared next are the ones passed in by the dialog callback, not
                    // the constructor argument.
                    BitmapDensityHelp.copyText(activity, "", text);

                    //save copied content
                    PrefsHelper.getInstance().putString("user_copy_content", text);

                  //share images
                    SystemShareHelper.shareImages(activity, content.getChannel(), content, images);
                }

                if(content.getListener() != null){
                    content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.CLICK, ContentType.TEXT_SYS_OPT, content);
                }

                //埋点
                ShareStats.track(content, "go_share", "submit");

                // Only when the dialog asks for it does the controller close it.
                if(dismiss){
                    dismissDialog();
                }
            }

            @Override
            public void onDismiss() {
                // Only a dismissal with no prior click counts as a cancel.
                if(!submitted){
                    ShareStats.track(content, "go_share", "cancel");

                    //取消
                    if(content != null){
                        if(content.getListener() != null){
                            content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.DISMISS, ContentType.TEXT_SYS_OPT, content);
                        }
                    }

                    //统计
                    ShareStatistics.statistic(2, System.currentTimeMillis() - ShareStatistics.startTime);
                }
            }
        };
        // Without a dialog nothing is bound, so the listener never runs.
        if (dialog != null) {
            dialog.bind(this.content, images, dialogListener);
        }
    }

    /**
     * 弹窗消失
     */
    public void dismissDialog(){
        Activity activity = activityRef.get();
        // A cleared or finishing activity makes this a no-op; errors from dismiss are swallowed
        // below.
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
            content.getListener().onEvent(ShareTokenType.TOKEN_NORMAL, ShareEvent.SHOW, ContentType.TEXT_SYS_OPT, content);
        }
    }
}
