/*
 * Starts the web view and evaluation screens by packing arguments into Intents. launchWithDefault
 * and launchByType go through launchActivity, and they and launchDefault all end in startWebView,
 * which writes the extra keys the receiving activity reads. launchByType also records an analytics
 * event through UmsAgent for two known type strings. The evaluation path picks the guide,
 * single-group or group screen from the number of groups and the guide flag. The lazily created
 * singleton holds no state, and launchActivity and startWebView are static, so they can be called
 * without it.
 */
package evaluate.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import analytics.core.UmsAgent;
import app.settings4.AppSettings;
import com.velvalix.frame.jalvonia.bean.EvaluateGroup;
import com.velvalix.frame.jalvonia.evaluate.EvaluateActivityHD;
import com.velvalix.frame.jalvonia.evaluate.EvaluateGroupActivity;
import com.velvalix.frame.jalvonia.evaluate.EvaluateGuideActivity;
import com.velvalix.frame.jalvonia.webview.RJBaseWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateLauncher {
    public static EvaluateLauncher instance;

    public static EvaluateLauncher getInstance() {
        if (instance == null) {
            synchronized (EvaluateLauncher.class) {
                if (instance == null) {
                    instance = new EvaluateLauncher();
                }
            }
        }
        return instance;
    }

    public void launchWithDefault(Context activity, String url) {
        // Uses an empty title and report type 1, with no course flag.
        launchActivity(activity, url, "", 1, false);
    }

    public void launchDefault(Context activity, String url) {
        // Goes straight to startWebView with the fixed title 生字练, type and resId 0, and report
        // type 1.
        startWebView(activity, url,
                null, 0f, "生字练", null, 0, 0, 1, false);
    }

    public void launchByType(Context activity, String url, String type, boolean isCourse) {
        // type must not be null. Only the two listed strings log an event; any other type still
        // launches with report type 3.
        if (type.equals("单词练")) {
            UmsAgent.onEvent("dd010001", AppSettings.platformName);
        } else if (type.equals("生字练")) {
            UmsAgent.onEvent("dd010003", AppSettings.platformName);
        }
        launchActivity(activity, url, type, 3, isCourse);
    }

    public static void launchActivity(Context activity, String url,
                                       String title,
                                       int type, boolean isCourse) {
        startWebView(activity, url, null,
                0, title, null, 0, 0, type, isCourse);
    }


    public static void startWebView(Context activity, String url, String uploadUrl,
                                     float floatGrade, String title, String author, int type, int resId, int reportType,
                                     boolean isCourse) {
        // Extra keys differ from parameter names: url goes under uploadUrl, title under view_name,
        // author under parent_view_name, type under keep_light, resId under lightness and
        // reportType under time_type. The receiving activity depends on these exact keys.
        Intent intent = new Intent(activity, RJBaseWebViewActivity.class);
        intent.putExtra("uploadUrl", url);
        intent.putExtra("view_name", title);
        intent.putExtra("parent_view_name", author);
        intent.putExtra("keep_light", type);
        intent.putExtra("lightness", resId);
        intent.putExtra("time_type", reportType);
        intent.putExtra("book_select", isCourse);
        // No NEW_TASK flag is added, so the context is expected to be an Activity.
        activity.startActivity(intent);

    }

    public void launchEvaluate(Context context, List<EvaluateGroup> groupList, String bookInfo, int freeModle) {
        // Passes false, so a single group opens the evaluation screen directly rather than the
        // guide.
        launchEvaluateWithGuide(context, groupList, bookInfo, freeModle, false);

    }

    /**
     * 启动评测界面
     *
     * @param context       启动上下文
     * @param groupList     题目组信息
     * @param bookInfo      书籍信息
     * @param freeModle     以 page 传递的值
     * @param showDebugInfo 只有一组时是否进入评测引导界面
     */
    public void launchEvaluateWithGuide(Context context, List<EvaluateGroup> groupList, String bookInfo, int freeModle, boolean showDebugInfo) {
        // A null or empty list launches nothing.
        if (groupList == null || 0 == groupList.size()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("book_info", bookInfo);
        intent.putExtra("page", freeModle);
        // The cast requires groupList to be an ArrayList of Parcelable items; any other List type
        // throws ClassCastException here.
        intent.putParcelableArrayListExtra("groups", (ArrayList<? extends Parcelable>) groupList);
        // One group with showDebugInfo goes to the guide, one group without it goes to
        // EvaluateActivityHD, and two or more go to the group screen.
        if ((groupList.size() == 1) && showDebugInfo) {
            //直接进入评测引导界面
            intent.setClass(context, EvaluateGuideActivity.class);
        } else if (groupList.size() == 1) {
            //只有一组，直接进入评测界面
            intent.setClass(context, EvaluateActivityHD.class);
        } else {
            //其他情况进入评测组界面
            intent.putExtra("groups", (Serializable) groupList);
            // For the group screen, the groups extra set above has just been replaced under the
            // same key with the list as a Serializable, which EvaluateGroupActivity receives.
            intent.setClass(context, EvaluateGroupActivity.class);
        }
        context.startActivity(intent);
    }

}
