/*
 * Handles scanned strings that carry a non-blank sn query parameter by sending a bind request for
 * that serial and, on success, opening a browser page built from the reply. process checks
 * connectivity, shows a shared loading dialog, sends the request on the network scheduler and
 * handles the reply on the main thread, bound to the activity's lifecycle. Each outcome reports
 * true or false through the optional callback. Failures dismiss the dialog and show a toast
 * through showBindError, while success records the binding in preferences and continues through
 * openBrowser, which dismisses the dialog and finishes the activity.
 */
package app.scan.processor;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.welsato.h.activity_s.proto.PB_Activity_S$UserBindMiviBexReq;
import com.welsato.h.activity_s.proto.PB_Activity_S$UserBindMiviBexResp;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.belnodex.edu.ei.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.common.AppExecutors;
import app.loading.dialog.LoadingDialog2;
import app.prefs.store.DefaultPrefs;
import app.router.RouteBuilder;
import app.router.Router;
import app.rx.RxLifecycleKt;
import app.service.locator.ServiceLocator;
import app.lifecycle.core.settings.SettingsAccessor;
import app.toast.ToastUtil;
import app.util.NetworkUtils;
import app.webhost.HdWebUrls;

import ehs.rpc.EhsApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class MiviBexProcessor implements ScanProcessor {

    /**
     * The loading dialog is created on first access and reused afterwards, so show and dismiss in
     * this processor act on the same instance.
     */
    public final Lazy tool$delegate = LazyKt.lazy(() -> new LoadingDialog2());

    public final LoadingDialog2 getTool() {
        return (LoadingDialog2) this.tool$delegate.getValue();
    }

    @Override
    public boolean canHandle(@NotNull String data) {
        if (StringsKt.isBlank((CharSequence) data)) {
            return false;
        }
        String sn = Uri.parse(data).getQueryParameter("sn");
        // True only for a present, non-blank sn: a query of sn=A1 passes, while sn= or no sn
        // fails. No scene parameter is checked.
        return !(sn == null || StringsKt.isBlank((CharSequence) sn));
    }

    /**
     * Common failure path: it hides the loading dialog first, logs the detail and shows a generic
     * failure toast. The message is only logged and never shown to the user.
     */
    public final void showBindError(String message) {
        getTool().dismiss();
        Logger.e("MiviBexProcessor", "onBindFailed: " + message);
        ToastUtil.showShortRes(R.string.web_scan_code_failed);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void process(@NotNull FragmentActivity activity, @NotNull String data, @Nullable JSONObject userTrackJsonObj, @Nullable Function1<? super Boolean, Unit> resultCallback) {
        // The connectivity check runs before the dialog is shown, so this early return has no
        // dialog to dismiss.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.Companion.getChannel())) {
            ToastUtil.showShortRes(R.string.web_scan_code_network_unavailable);
            if (resultCallback != null) {
                Unit unit = resultCallback.invoke(false);
                return;
            }
            return;
        }
        getTool().show(activity);
        Uri uri = Uri.parse(data);
        String queryParameter = uri.getQueryParameter("sn");
        // A missing sn becomes an empty string, so the blank check below covers both the absent
        // and the blank case.
        String sn = queryParameter == null ? "" : queryParameter;
        Logger.i("MiviBexProcessor", "scan sn: " + sn);
        if (StringsKt.isBlank((CharSequence) sn)) {
            // The dialog is already showing at this point, so the failure path is needed to
            // dismiss it.
            showBindError("scan sn is blank");
            if (resultCallback != null) {
                Unit unit2 = resultCallback.invoke(false);
                return;
            }
            return;
        }
        PB_Activity_S$UserBindMiviBexReq userBindMiviBexReq = new PB_Activity_S$UserBindMiviBexReq();
        userBindMiviBexReq.sn = sn;
        // The request runs on the network scheduler and the reply arrives on the main thread,
        // where the dialog, toast and routing calls are made.
        Observable<PB_Activity_S$UserBindMiviBexResp> observe = EhsApi.observeUserBindMiviBex(userBindMiviBexReq).subscribeOn(AppExecutors.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread());
        // The stream is bound to the activity through bindLifecycle. The returned Disposable is
        // discarded, which is why the CheckResult lint is suppressed.
        RxLifecycleKt.bindLifecycle(observe, activity).subscribe(new Consumer<PB_Activity_S$UserBindMiviBexResp>() {
            @Override
            public final void accept(PB_Activity_S$UserBindMiviBexResp resp) {
                Logger.i("MiviBexProcessor",
                        "request result, error.code: " + resp.baseResp.error.code + ", status: " + resp.status);
                // Both the transport error code and the bind status have to be zero. For example,
                // code 0 with status 1 counts as a failure.
                if (resp.baseResp.error.code == 0 && resp.status == 0) {
                    String source;
                    // source falls back to an empty string when no tracking object was passed.
                    // optString itself returns an empty string for a missing key.
                    if (userTrackJsonObj == null || (source = userTrackJsonObj.optString("source")) == null) {
                        source = "";
                    }
                    // The callback runs before openBrowser finishes the activity.
                    if (resultCallback != null) {
                        Unit unit = resultCallback.invoke(true);
                    }
                    MiviBexProcessor.this.openBrowser(activity, sn, resp.snType, source);
                } else {
                    if (resultCallback != null) {
                        Unit unit = resultCallback.invoke(false);
                    }
                    MiviBexProcessor.this.showBindError("errorCode=" + resp.baseResp.error.code + ", status=" + resp.status);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // Any stream error reports false and takes the same failure path, so the dialog is
                // dismissed and the toast is shown.
                if (resultCallback != null) {
                    Unit unit = resultCallback.invoke(false);
                }
                MiviBexProcessor.this.showBindError(error.toString());
            }
        });
    }

    /**
     * Success path: it marks the binding in default preferences, hides the dialog, then opens the
     * browser route. The success URL is built from the source, the sn, the sn type, the BOE debug
     * flag and a profile setting, and the activity is finished.
     */
    public final void openBrowser(FragmentActivity activity, String data, int snType, String from) {
        DefaultPrefs.INSTANCE.setMiviBexBound(true);
        getTool().dismiss();
        boolean boeEnabled = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
        RouteBuilder routeBuilder = Router.buildRoute(activity, "//common/browser_activity_v2");
        // snType is passed as its decimal string, so 2 becomes "2".
        routeBuilder.withParam("url", HdWebUrls.INSTANCE.mirrorSuccessUrl(from, data, String.valueOf(snType), boeEnabled, SettingsAccessor.instance.getProfileSettings().getParentsBindingEntranceEnable()));
        routeBuilder.open();
        activity.finish();
    }

    @Override
    @NotNull
    public String getAction() {
        // A literal string here rather than a field. canHandle does not compare anything against
        // it.
        return "reflector";
    }
}
