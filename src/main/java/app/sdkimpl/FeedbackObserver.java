/*
 * Adapts an RxJava Observer to three plain callbacks for one feedback report. onStart fires on
 * subscription, onSuccess after a response's log id is written to the debug log, and onError after
 * the failure is logged. Completion fires nothing, so the caller hears the outcome only through
 * onSuccess or onError.
 */
package app.sdkimpl;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportResp;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util4.AppLogger;

public final class FeedbackObserver implements Observer<PB_Ehs_ImageSearch$SErrorReportResp> {

    @NotNull
    public final Function0<Unit> onStart;
    @NotNull
    public final Function0<Unit> onSuccess;
    @NotNull
    public final Function0<Unit> onError;
    
    public FeedbackObserver(@NotNull Function0<Unit> onStart, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError) {
        this.onStart = onStart;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        this.onStart.invoke();
    }

    @Override
    public void onNext(@NotNull PB_Ehs_ImageSearch$SErrorReportResp resp) {
        String logId = resp.baseResp.logId;
        AppLogger.INSTANCE.logDebug("RenderCardConfigImpl", "QuestionItemViewMode feedback onNext logId: " + logId);
        this.onSuccess.invoke();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        AppLogger.INSTANCE.logError("RenderCardConfigImpl", "QuestionItemViewMode feedback onError", e);
        this.onError.invoke();
    }

    /**
     * Left empty because onNext has already reported success.
     */
    @Override
    public void onComplete() {
    }
}
