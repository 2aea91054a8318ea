/*
 * Sends a helpful or unhelpful vote on a question item as an error-report request. send maps
 * HelpfulFeedback to the proto enum's integer value and fills the request's three item ids and its
 * options. It then subscribes a FeedbackObserver, so the caller's start, success and error
 * callbacks run on the main thread.
 */
package app.sdkimpl;

import com.welsato.h.ehs.imagesearch.proto.PB_Ehs_ImageSearch$SErrorReportReq;
import com.welsato.h.feedback.proto.PB_Feedback$EnumHomeworkItemFeedback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import ehs.rpc.EhsApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.feedback.request.FeedbackSender;
import search.questioncard.status.HelpfulFeedback;
import kotlin.collections.CollectionsKt;

public final class FeedbackSubmitter implements FeedbackSender {

    static {
        new FeedbackCompanion();
    }

    public static final class FeedbackCompanion {
        public FeedbackCompanion() {
            super();
        }
    }
    
    @Override
    public void send(long itemId, long itemId3, long itemId4, @NotNull HelpfulFeedback helpfulStatus, @NotNull Function0<Unit> onStart, @NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError) {
        int value;
        // Only UNHELPFUL maps to NotHelpful; every other status value is sent as Helpful.
        switch (helpfulStatus) {
            case HELPFUL:
                value = PB_Feedback$EnumHomeworkItemFeedback.EnumHomeworkItemFeedback_Helpful.getValue();
                break;
            case UNHELPFUL:
                value = PB_Feedback$EnumHomeworkItemFeedback.EnumHomeworkItemFeedback_NotHelpful.getValue();
                break;
            default:
                value = PB_Feedback$EnumHomeworkItemFeedback.EnumHomeworkItemFeedback_Helpful.getValue();
                break;
        }
        PB_Ehs_ImageSearch$SErrorReportReq req = new PB_Ehs_ImageSearch$SErrorReportReq();
        req.itemId = itemId;
        req.itemId3 = itemId3;
        req.itemId4 = itemId4;
        // The proto takes a list of option codes; a vote is sent as a single-element list.
        req.options = CollectionsKt.listOf(new Integer[]{value});
        // Network work runs on the io scheduler and the callbacks on the Android main thread; the
        // subscription is not kept, so the request cannot be cancelled from here.
        EhsApi.observeReportError(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedbackObserver(onStart, onSuccess, onError));
    }
}
