/*
 * Serves synchronous bridge calls from the tutor order page through one instance whose state is
 * static and shared by every call: the current order id, a weak reference to an order listener and
 * a weak reference to the activity. setActivity must run before the report, store-jump and preview
 * calls, which otherwise skip their work or find no data. Because both references are weak, the
 * activity and listener can be collected, after which those calls quietly do nothing. Order id and
 * status from the page are stored or pushed to a live listener, and preview reads the stored id.
 * Every returned result is a success.
 */
package app.bridge.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.fenrozo.commonbusiness.context.BaseActivity;
import com.fenrozo.commonbusiness.service.preview.IPreviewService;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.toast.ToastUtil;
import app.util.RingtonePlayer;
import app.util.VibrationHelper;
import app.sdk.bridge.core.model.BridgeResult;
import app.sdk.bridge.core.model.JsBridgeContext;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class TutorJsBridge {

    @NotNull
    public static final TutorJsBridge instance = new TutorJsBridge();
    /**
     * Last id set by the page; preview reads it, and cancelOrder clears it only when the ids
     * match.
     */
    public static String currentOrderId;
    /**
     * Not assigned in this class; held weakly, so the bridge does not keep the listener alive.
     */
    public static WeakReference<TutorOrderListener> listener;

    public static WeakReference<Activity> activityRef;

    private TutorJsBridge() {
    }

    public final void setActivity(@NotNull Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Ends the page's side of an order that is still searching when its page goes away: the id is
     * dropped as the current order, so a later preview no longer refers to it. No cancel request
     * is sent: the tutor order service has no cancel call.
     */
    public final void cancelOrder(@Nullable String orderId) {
        Logger.i("TutorJsBridge", "cancelOrder:" + orderId);
        // Only a matching id is cleared, so cancelling an older order leaves a newer current id in
        // place; a null id never matches.
        if (orderId != null && orderId.equals(currentOrderId)) {
            currentOrderId = null;
        }
    }

    @BridgeMethod(value = "tutor.setTutorOrderStatus", privilege = "public", sync = "SYNC")
    @NotNull
    public final BridgeResult changeTutorOrderStatus$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext,
        @BridgeParam("tutorOrderStatus") int tutorOrderStatus) {
        Logger.d("TutorJsBridge", "tutorOrderStatus:" + tutorOrderStatus);
        // With no listener registered, or one already collected, the status is only logged.
        TutorOrderListener orderListener = listener != null ? listener.get() : null;
        if (orderListener != null) {
            orderListener.changeTutorOrderStatus(tutorOrderStatus);
        }
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, (JSONObject) null, (String) null, 3, null);
    }

    @BridgeMethod(value = "tutor.setCurrentOrderId", privilege = "public", sync = "SYNC")
    @NotNull
    public final BridgeResult setCurrentOrderId$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("currentOrderId") @Nullable String currentOrderId,
        @BridgeParam("needVibration") @Nullable String vibration) throws IOException {
        Logger.d("TutorJsBridge", "currentOrderId:" + currentOrderId);
        // Stored even when null, which clears the current id.
        TutorJsBridge.currentOrderId = currentOrderId;
        TutorOrderListener orderListener = listener != null ? listener.get() : null;
        if (orderListener != null) {
            orderListener.setTutorOrderId(currentOrderId);
        }
        // Only the exact string 1 triggers ringtone and vibration; null or any other value skips
        // both.
        if ("1".equals(vibration)) {
            RingtonePlayer.instance.playDefaultRingtone();
            VibrationHelper.INSTANCE.vibrateDefault();
        }
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, (JSONObject) null, (String) null, 3, null);
    }

    @NotNull
    @BridgeMethod(value = "tutor.reportMessages", privilege = "public", sync = "SYNC")
    public final BridgeResult getReportInfo$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("reportToken") @Nullable String reportToken) throws JSONException {
        Activity activity = activityRef != null ? activityRef.get() : null;
        // Report content comes from an extra of the activity's intent, and only when the stored
        // activity is a BaseActivity.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        Intent intent;
        String reportContent = (baseActivity == null || (intent = baseActivity.getIntent()) == null) ? null : intent.getStringExtra("reportContent");
        Logger.d("TutorJsBridge", "reportToken: " + reportToken + ", reportContent: " + reportContent);
        // The content must be a JSON object string; when none is found the empty string is parsed,
        // JSONObject throws JSONException, and the method throws instead of replying.
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, new JSONObject(reportContent != null ? reportContent : ""), null, 2, null);
    }

    @NotNull
    @BridgeMethod(value = "app.goDownloadOnGooglePlay", privilege = "public", sync = "SYNC")
    public final BridgeResult jumpToGp$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext) {
        try {
            Activity activity = activityRef != null ? activityRef.get() : null;
            // The id is the app's own package name, so the store opens this app's page.
            Uri uri = Uri.parse("market://details?id=" + (activity != null ? activity.getPackageName() : null));
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // Limiting the intent to the Play Store package sends the view straight to that app;
            // if it is missing, startActivity throws, and the catch below still lets the call
            // return success.
            intent.setPackage("com.android.vending");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activityRef != null) {
                Activity target = activityRef.get();
                if (target != null) {
                    target.startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Swallow the exception
        }
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, (JSONObject) null, (String) null, 3, null);
    }

    @BridgeMethod(value = "view.previewImage", privilege = "public", sync = "SYNC")
    @NotNull
    public final BridgeResult previewImage$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("imgOid") @NotNull String imgOid) {
        Logger.d("TutorJsBridge", "imgOid:  " + imgOid);
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                Activity it = activity;
                IPreviewService previewService = ServiceLocator.getService(IPreviewService.class);
                // A missing order id is passed as an empty string.
                String orderId = currentOrderId;
                if (orderId == null) {
                    orderId = "";
                }

                previewService.openPreviewImageFromOrder(it, imgOid, orderId);
            }
        }
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, (JSONObject) null, (String) null, 3, null);
    }

    @BridgeMethod(value = "app.toast", privilege = "public", sync = "SYNC")
    @NotNull
    public final BridgeResult showToast$web_hdRelease(@BridgeContext @NotNull JsBridgeContext bridgeContext, @BridgeParam("content") @Nullable String toastContent) {
        Logger.d("TutorJsBridge", "toastContent:  " + toastContent);
        // A null content shows nothing but still answers success.
        if (toastContent != null) {
            ToastUtil.INSTANCE.showShort(toastContent);
        }
        return BridgeResult.Companion.createSuccessResult$default(BridgeResult.Companion, (JSONObject) null, (String) null, 3, null);
    }
}
