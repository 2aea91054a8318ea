/*
 * Sends one sentence query at a time to the server and reports the outcome through a
 * QueryCallback. queryByUrl and queryByJpeg differ only in how the image is carried, as a storage
 * key or as raw JPEG bytes, and both include the photo rotation. sendQuery fills in client,
 * product and auth info and the finger point, then subscribes to ApiClient.querySentence. Because
 * there is a single disposable field, a new query disposes the previous one and stop or reset
 * disposes the current one, so only the latest request reaches its callback.
 */
package bralarix.sentence;

import android.graphics.Point;
import android.os.SystemClock;

import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseError;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base$BaseResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IPoint;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Image;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;

import service.query.ApiClient;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSdk;
import bralarix.sdk.cache.ErrorMessageHelper;
import bralarix.sdk.cache.GsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class SentenceQueryService {
    /**
     * Start time of the latest request, used only in cost logs and overwritten by each query.
     */
    public long requestStartTime = SystemClock.elapsedRealtime();
    /**
     * Subscription of the request in flight; null before the first query and after reset.
     */
    public Disposable disposable;

    public final void queryByUrl(@NotNull Point fingerPos,
                                 int rotation,
                                 @NotNull String tosKey,
                                 @NotNull String extraInfo,
                                 @NotNull QueryCallback callback) {
        this.requestStartTime = SystemClock.elapsedRealtime();
        PB_QuerySdk$Image image = new PB_QuerySdk$Image();
        image.rotate = rotation;
        image.imageUri = tosKey; // 图片地址(tosKey)
        Unit unit = Unit.INSTANCE;
        this.sendQuery(fingerPos, image, extraInfo, callback);
    }

    public final void stop() {
        String tag = "BralaRixSDK.SentenceQueryService";
        String message = "stop";
        BralaRixLog.info(tag, message);
        this.reset();
    }

    public final void queryByJpeg(@NotNull Point fingerPos,
                                  int rotation,
                                  @NotNull byte[] jpegData,
                                  @NotNull String extraInfo,
                                  @NotNull QueryCallback callback) {
        this.requestStartTime = SystemClock.elapsedRealtime();
        PB_QuerySdk$Image image = new PB_QuerySdk$Image();
        image.binaryImageData = jpegData;
        image.rotate = rotation;
        Unit unit = Unit.INSTANCE;
        this.sendQuery(fingerPos, image, extraInfo, callback);
    }

    public final void sendQuery(Point fingerPos,
                                PB_QuerySdk$Image image,
                                String extraInfo,
                                final QueryCallback callback) {
        PB_QuerySdk$BralaRixSentenceReq req = new PB_QuerySdk$BralaRixSentenceReq();
        req.clientInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
        req.productInfo = BralaRixSdk.INSTANCE.getInfoProvider().getProductInfo();
        // The finger point is copied coordinate by coordinate into the request's own point type.
        PB_QuerySdk$IPoint fingerPoint = new PB_QuerySdk$IPoint();
        fingerPoint.x = fingerPos.x;
        fingerPoint.y = fingerPos.y;
        Unit unit = Unit.INSTANCE;
        req.fingerPoint = fingerPoint;
        req.extraInfo = extraInfo;
        String tag = "BralaRixSDK.SentenceQueryService";
        // image is assigned only after this log, so the JSON omits the JPEG bytes; rotation and
        // imageUri are appended separately.
        String message = "querySentence request:" +
                GsonUtils.toJson(req) +
                ",rotation:" + image.rotate +
                ",tosKey:" + image.imageUri;
        BralaRixLog.info(tag, message);
        // authKey 在打印请求日志之后再设置，不写入日志
        req.authKey = BralaRixSdk.INSTANCE.getInfoProvider().getAppKey();
        req.image = image;
        // Any earlier request is disposed first so that its late response cannot reach its
        // callback once a newer query has started.
        Disposable previous = this.disposable;
        if (previous != null) previous.dispose();
        this.disposable = ApiClient.querySentence(req).subscribe(new Consumer<PB_QuerySdk$BralaRixSentenceResp>() {
            @Override
            public final void accept(PB_QuerySdk$BralaRixSentenceResp resp) {
                BralaRixLog.info("BralaRixSDK.SentenceQueryService", "querySentence success:" + GsonUtils.toJson(resp));
                String costTag = "BralaRixSDK.SentenceQueryService";
                String costMessage = "querySentence 耗时：" + (SystemClock.elapsedRealtime() - SentenceQueryService.this.requestStartTime);
                BralaRixLog.info(costTag, costMessage);
                PB_Base$BaseResp baseResp = resp.baseResp;
                // Success requires a baseResp with a non-null error whose code is 0. For example,
                // code 0 calls onSuccess, while code 5 falls through to onFailure with code 5.
                if (baseResp != null) {
                    PB_Base$BaseError error = baseResp.error;
                    if (error != null && error.code == 0) {
                        callback.onSuccess(resp);
                        return;
                    }
                }
                callback.onFailure(new IllegalStateException("query alg error"), resp.baseResp.error.code, "query alg error");
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                BralaRixLog.error("BralaRixSDK.SentenceQueryService", "querySentence error " + it);
                ErrorMessageHelper helper = ErrorMessageHelper.INSTANCE;
                String errorTag = "BralaRixSDK.SentenceQueryService";
                String errorMessage = "querySentence error message:" +
                        helper.describeThrowable(it);
                BralaRixLog.error(errorTag, errorMessage);
                long now = SystemClock.elapsedRealtime();
                String costTag = "BralaRixSDK.SentenceQueryService";
                String costMessage = "querySentence 耗时：" + (now - SentenceQueryService.this.requestStartTime);
                BralaRixLog.info(costTag, costMessage);
                // Any error signalled by the request stream is reported with the fixed code 12,
                // keeping the original throwable.
                callback.onFailure(it, 12, "querySentence net error");
            }
        });
    }

    /**
     * A second call only logs, because disposable is already null by then.
     */
    public final void reset() {
        String tag = "BralaRixSDK.SentenceQueryService";
        String message = "reset";
        BralaRixLog.info(tag, message);
        Disposable current = this.disposable;
        if (current != null) current.dispose();
        disposable = null;
    }

    /**
     * errorCode is the server's error code when the server answers with a non-zero code, or 12
     * when the request itself fails.
     */
    public static interface QueryCallback {
        void onSuccess(@NotNull PB_QuerySdk$BralaRixSentenceResp resp);
        void onFailure(@NotNull Throwable exception, int errorCode, @NotNull String errorMsg);
    }
}
