/*
 * Shows the app's session and server feedback: throttled toasts, server dialogs queued on the top
 * activity, and a one-time session-expired flow. onSessionExpired takes the sessionExpired flag
 * under a class lock, so only the first call after resetSessionExpired acts. That call sends the
 * user home and, 500 ms later, shows a non-cancelable dialog whose right button starts login. The
 * flag stays set until resetSessionExpired runs, and later expiries are ignored until then.
 */
package app.startup;

import android.app.Activity;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.popqueue.PopTaskManager;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.belnodex.edu.ei.R;

import app.common.ViewContextKt;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.toast.ToastUtil;
import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;
import app.util.ActivityTracker;
import app.util.MainThreadPoster;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionErrorHandler implements ToastDialogProvider {
    @NotNull
    public static final SessionErrorHandler INSTANCE;
    public static final String TAG;
    public static long lastToastTime;
    public static String lastToastMessage;
    public static volatile boolean sessionExpired;

    @Override
    public void showTip(@NotNull String nlg) {
    }

    @Override
    public void showToast(@NotNull String message) {
        long now = SystemClock.elapsedRealtime();
        // Skip the same message shown again within two seconds
        if ((!Intrinsics.areEqual(message, lastToastMessage)) || ((now - lastToastTime) > 2000L)) {
            ToastUtil.INSTANCE.showShort(message);
            SessionErrorHandler.lastToastMessage = message;
            SessionErrorHandler.lastToastTime = now;
        }
    }

    @Override
    public void showDialog(@NotNull String title, @NotNull String message, @NotNull String confirmText, @NotNull String schema, boolean cancelFocusable, @Nullable String cancelText) {
        Activity activity = ActivityTracker.getTopActivity();
        // The dialog is queued only when the top activity is a FragmentActivity; otherwise the
        // request is dropped without any feedback.
        FragmentActivity fragmentActivity = (FragmentActivity) (!(activity instanceof FragmentActivity) ? null : activity);
        if (fragmentActivity != null) {
            ServerDialogPopupTask task = new ServerDialogPopupTask(fragmentActivity, title, message, cancelText, cancelFocusable, confirmText, schema);
            PopTaskManager.instance.addTask(task, fragmentActivity.getLifecycle());
        }
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onSessionExpired() {
        Logger.i(TAG, "ErrorHandler sessionExpired hasSessionExpired: " + sessionExpired);
        boolean firstExpiry;
        // Check and set happen under one lock, so when several failed requests report expiry at
        // once, exactly one of them runs the block below.
        synchronized (SessionErrorHandler.class) {
            firstExpiry = !sessionExpired;
            sessionExpired = true;
        }
        if (firstExpiry) {
            // Go back to the home screen, clearing the activities above it
            RouteBuilder builder = Router.buildRoute(ActivityTracker.getTopActivity(), "//home/home_main");
            builder.addFlags(67108864);
            builder.open();
            // The dialog looks up the top activity when it runs, not now, so it lands on whatever
            // is on top after the home route has had 500 ms to open.
            MainThreadPoster.instance.postDelayed(null, 500L, ShowSessionExpiredDialogAction.INSTANCE);
        }
    }

    public final void showSessionExpiredDialog() {
        Activity topActivity = ActivityTracker.getTopActivity();
        FragmentActivity activity = (FragmentActivity) (!(topActivity instanceof FragmentActivity) ? null : topActivity);
        if (activity != null) {
            Logger.i(TAG, "ErrorHandler showSessionExpiredDialog isFinishing: " + activity.isFinishing());
            // The login service hears of the expiry even when the activity is finishing and no
            // dialog appears; with no FragmentActivity on top, neither happens.
            ServiceLocator.getService(ILoginService.class).sessionExpiredOnRequestCallback(activity);
            if ((!activity.isFinishing()) && (!activity.isDestroyed())) {
                UHDIDialog.UHDIDialogModel model = new UHDIDialog.UHDIDialogModel();
                model.setCancelable(false);
                model.setTitle(ViewContextKt.getAppString(R.string.main_cn_session_expired_dialog_title));
                model.setMessage(ViewContextKt.getAppString(R.string.main_cn_session_expired_dialog_content));
                model.setLeftText((CharSequence) ViewContextKt.getAppString(R.string.main_cn_session_expired_dialog_negative_text));
                model.setRightText(ViewContextKt.getAppString(R.string.main_cn_session_expired_dialog_positive_text));
                model.setCallback(new SessionExpiredDialogCallback(activity));
                model.createDialog().show(activity);
            }
        }

    }

    static {
        SessionErrorHandler instance = new SessionErrorHandler();
        INSTANCE = instance;
        TAG = "ErrorHandler";
    }

    @JvmStatic
    public static final void resetSessionExpired() {
        sessionExpired = false;
    }

    /**
     * Dialog button handler: the right button starts login with the service's defaults, and every
     * button, the right one included, dismisses the dialog.
     */
    public static final class SessionExpiredDialogCallback implements Function2 {
        public final FragmentActivity activity;

        public void onDialogAction(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
            if (type == DialogAction.RIGHT) {
                ILoginService.LoginServiceDefaults.loginWithDefaults(ServiceLocator.getService(ILoginService.class), this.activity, null, null, null, null, 30, null);
            }

            popup.dismiss();
        }

        @Override
        public Object invoke(Object popup, Object type) {
            this.onDialogAction((PopupDialog) popup, (DialogAction) type);
            return Unit.INSTANCE;
        }

        public SessionExpiredDialogCallback(FragmentActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Stateless action posted by onSessionExpired; one shared instance is enough because it only
     * forwards to showSessionExpiredDialog.
     */
    public static final class ShowSessionExpiredDialogAction extends Lambda implements Function0 {
        public static final SessionErrorHandler.ShowSessionExpiredDialogAction INSTANCE;

        public final void invoke_2() {
            SessionErrorHandler.INSTANCE.showSessionExpiredDialog();
        }

        @Override
        public Object invoke() {
            this.invoke_2();
            return Unit.INSTANCE;
        }

        static {
            SessionErrorHandler.ShowSessionExpiredDialogAction instance = new SessionErrorHandler.ShowSessionExpiredDialogAction();
            INSTANCE = instance;
        }

        public ShowSessionExpiredDialogAction() {
            super(0);
        }
    }
}
