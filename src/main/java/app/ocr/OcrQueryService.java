/*
 * Sends OCR requests over the network and reports each outcome to an OcrListener. detect rejects a
 * null image, raises the detecting flag, optionally saves the image and hands off to ocrByNet.
 * ocrByNet builds a protobuf request from the JPEG bytes, rotation, finger point and SDK identity,
 * then subscribes through ApiClient. It disposes any earlier subscription first. Responses and
 * errors reach the listener only while detecting is true, and every outcome ends in
 * resetDetecting, which clears the flag and disposes the subscription. stop runs the same reset.
 */
package app.ocr;

import android.graphics.Point;
import android.os.SystemClock;
import android.os.Trace;

import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixSdk;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixWordInfoReq;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixWordInfoResp;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$IPoint;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$Image;
import com.q.bralarix_word.ocr.OCRResult;

import io.reactivex.disposables.Disposable;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.query.ApiClient;

import bralarix.sdk.cache.ErrorMessageHelper;
import bralarix.sdk.cache.ImgSaveHelper;

public final class OcrQueryService implements OcrService {
    private static final String TAG = "BralaRixSDK.OcrQueryServiceImpl";

    /**
     * Supplies the debug-image switch and the workspace directory.
     */
    public final BralaRixConfig bralaRixConfig;

    /**
     * 存在的ocr请求
     */
    public Disposable pendingCall;

    /**
     * 标志是否有进行中的ocr搜索任务(已发起请求但是未收到请求结果)。
     * 多线程安全（如果onOcrDetectFailed/onOcrDetected被两个线程同时调用则都会把detecting标记为false，
     * 然后就会出现多次重置的问题，后续resetDetecting需要加锁）
     */
    public volatile boolean detecting;

    public OcrQueryService(@NotNull BralaRixConfig bralaRixConfig) {
        this.bralaRixConfig = bralaRixConfig;
    }

    /**
     * OCR服务入口 imgData:图片数据  ,width,height：图片宽高  requestPos:手指位置   callType:调用渠道
     */
    @Override
    public void detect(
            @Nullable OcrListener ocrListener,
            @Nullable byte[] imgData,
            int width,
            int height,
            int rotation,
            @NotNull Point requestPos,
            int callType,
            @NotNull String extraInfo) {
        BralaRixLog.info(
                TAG,
                "ocrRawDataSync width:" + width + ",height:" + height
                        + ",pos:" + requestPos + ",type:" + callType + ",extraJsonInfo:" + extraInfo
        );

        // A null image fails at once with code 3. detecting stays untouched, and no request is
        // made.
        if (imgData == null) {
            if (ocrListener != null) {
                OcrListener.DefaultImpls.onOcrDetectFailed$default(ocrListener,
                        OCRResult.Companion.createUnknownError(1), 0L, 0, 4, null);
            }
            return;
        }

        // Raised before the request so its callbacks accept the result. A second detect during a
        // request leaves it true, and ocrByNet then disposes the earlier call.
        detecting = true;

        // Writes to the same fixed path on every call.
        if (bralaRixConfig.getSaveDebugImg()) {
            ImgSaveHelper.INSTANCE.saveRawData(imgData, bralaRixConfig.getWorkspace() + File.separator + "ocr_img.jpg");
        }

        ocrByNet(
                imgData,
                width,
                height,
                rotation,
                requestPos,
                callType,
                extraInfo,
                ocrListener
        );

    }


    /**
     * Called after every outcome and on stop. It lowers the flag first, then disposes any
     * subscription. Without it, a later stale callback would still pass the isDetecting checks.
     */
    public final void resetDetecting() {
        BralaRixLog.info(TAG, "clear");
        detecting = false;
        Disposable call = pendingCall;
        if (call != null) {
            call.dispose();
        }
        pendingCall = null;
    }

    public final boolean isDetecting() {
        return detecting;
    }

    @Override
    public void stop() {
        BralaRixLog.info(TAG, "forceStop");
        resetDetecting();
    }

    /**
     * 网络请求获取OCR结果
     *
     * @param binaryImageData 图片的二进制数据（jpeg）
     */
    public final void ocrByNet(
            byte[] binaryImageData,
            int width,
            int height,
            int rotation,
            Point pos,
            int callType,
            String extraJsonInfo,
            OcrListener resultCallback) {
        BralaRixLog.info(
                TAG,
                "ocrByNet pos:" + pos + " callType:" + callType + ",width" + width + ",height:" + height
                        + ",extraJsonInfo:" + extraJsonInfo
        );
        // Each beginSection here is paired with the endSection that follows, so the trace sections
        // stay balanced.
        Trace.beginSection("makeOcrParam");
        PB_QuerySdk$IPoint iPoint = new PB_QuerySdk$IPoint();
        iPoint.x = pos.x;
        iPoint.y = pos.y;
        PB_QuerySdk$BralaRixWordInfoReq bralaRixWordOcrReq = new PB_QuerySdk$BralaRixWordInfoReq();
        // App key, client info and product info are read from the SDK's info provider on every
        // request.
        bralaRixWordOcrReq.authKey = BralaRixSdk.INSTANCE.getInfoProvider().getAppKey();
        bralaRixWordOcrReq.clientInfo = BralaRixSdk.INSTANCE.getInfoProvider().getClientInfo();
        bralaRixWordOcrReq.productInfo = BralaRixSdk.INSTANCE.getInfoProvider().getProductInfo();
        bralaRixWordOcrReq.callType = callType;
        PB_QuerySdk$Image reqImg = new PB_QuerySdk$Image();
        reqImg.rotate = rotation;
        reqImg.binaryImageData = binaryImageData;
        bralaRixWordOcrReq.image = reqImg;
        bralaRixWordOcrReq.fingerPoint = iPoint;
        bralaRixWordOcrReq.extraInfo = extraJsonInfo;
        // The auth key itself is never logged, only "***" or an empty string.
        BralaRixLog.info(
                TAG,
                "ocrByNet authKey："
                        + (bralaRixWordOcrReq.authKey == null || bralaRixWordOcrReq.authKey.isEmpty() ? "" : "***")
                        + ",client deviceId:"
                        + bralaRixWordOcrReq.clientInfo.clientDeviceId
                        + ",productInfo businessType:"
                        + bralaRixWordOcrReq.productInfo.businessType
                        + ",callType:"
                        + callType
        );
        Trace.endSection();

        // Start of the round-trip timing, which both callbacks subtract from.
        long startTime = SystemClock.elapsedRealtime();
        Trace.beginSection("ocrQuery");

        // Disposing before subscribing means only the newest request can call back. The detecting
        // flag is still shared, however.
        Disposable previousCall = pendingCall;
        if (previousCall != null) {
            previousCall.dispose();
        }
        pendingCall = ApiClient.queryBralaRixWordInfo(bralaRixWordOcrReq)
                .subscribe(bralaRixWordOcrResp -> {
                    //请求结束
                    long ocrDuration = SystemClock.elapsedRealtime() - startTime;
                    BralaRixLog.info(
                            TAG,
                            "ocrByNet 网络请求端到端耗时： " + ocrDuration
                    );
                    // Recorded before the error check, so error responses also pass on their
                    // version.
                    ServiceVersionHolder.INSTANCE.setServiceVersion(
                            bralaRixWordOcrResp.serviceVersion);
                    // A null error or a code of 0 counts as success.
                    if (bralaRixWordOcrResp.baseResp.error != null && bralaRixWordOcrResp.baseResp.error.code != 0) {
                        BralaRixLog.error(
                                TAG,
                                "ocrByNet error code:  "
                                        + bralaRixWordOcrResp.baseResp.error.code
                                        + ",logId:"
                                        + bralaRixWordOcrResp.baseResp.logId
                        );

                        //UI无效（但是ocr请求还是返回了）/没有正在查询的请求（多个请求任务），不上报任何东西
                        if (isDetecting()) {
                            if (resultCallback != null) {
                                // The server code is used both for the result and as errorCode
                                // without masking. For example, server code 5 reaches the listener
                                // as 5.
                                resultCallback.onOcrDetectFailed(
                                        OCRResult.Companion.createUnknownError(bralaRixWordOcrResp.baseResp.error.code),
                                        ocrDuration,
                                        bralaRixWordOcrResp.baseResp.error.code
                                );
                            }

                        }

                        //重置检测状态
                        resetDetecting();

                        return;
                    }
                    BralaRixLog.info(
                            TAG,
                            "resultType:" + bralaRixWordOcrResp.textType
                                    + ",logId:" + bralaRixWordOcrResp.baseResp.logId
                    );

                    Trace.beginSection("parseOcrResult");

                    // parseOcrResult does its own reset, so none is needed on this path.
                    parseOcrResult(bralaRixWordOcrResp, resultCallback, ocrDuration);

                    Trace.endSection();
                },
                        throwable -> {
                            long ocrDuration2 = SystemClock.elapsedRealtime() - startTime;
                            BralaRixLog.info(
                                    TAG,
                                    "ocrByNet 网络请求端到端耗时： " + ocrDuration2
                            );
                            BralaRixLog.error(
                                    TAG,
                                    "ocrByNet error throwable:" + ErrorMessageHelper.INSTANCE.describeThrowable(
                                            throwable
                                    )
                            );

                            // Network and transport errors are reported with code 3 and the
                            // measured duration.
                            if (isDetecting()) {
                                //网络异常，当做unknowError
                                if (resultCallback != null) {
                                    OcrListener.DefaultImpls.onOcrDetectFailed$default(resultCallback,
                                            OCRResult.Companion.createUnknownError(1),
                                            ocrDuration2, 0, 4, null);
                                }
                            }

                            //重置状态
                            resetDetecting();
                        });
        // Ends right after subscribing, so this section covers request setup, not the network
        // wait.
        Trace.endSection();
    }

    /**
     * Turns a response into an OCRResult. A valid result goes to onOcrDetected with its timestamp
     * set to the round-trip duration. An invalid one goes to onOcrDetectFailed with code 3 and
     * still carries the parsed result. A reset always follows.
     */
    public final void parseOcrResult(
            PB_QuerySdk$BralaRixWordInfoResp bralaRixWordOcrResp,
            OcrListener resultCallback,
            long duration) {
        BralaRixLog.info(TAG, "parseOcrDetectResult");

        //OCR解析结果时应该还在detecting，如果不是，则什么都不需要做，防止错误回调
        if (!isDetecting()) {
            // Resets anyway so any leftover subscription is disposed, then exits without calling
            // back.
            resetDetecting();
            BralaRixLog.warn(
                    TAG,
                    "parseOcrDetectResult but isDetecting is false"
            );
            return;
        }
        OCRResult resultInfo = new OCRResult(bralaRixWordOcrResp);
        if (resultInfo.isResultValid()) {
            resultInfo.timestamp = duration;
            if (resultCallback != null) {
                resultCallback.onOcrDetected(
                        resultInfo,
                        duration
                );
            }
        } else if (resultCallback != null) {
            // The invalid result is passed along, not an empty error, so the listener can inspect
            // what came back.
            OcrListener.DefaultImpls.onOcrDetectFailed$default(resultCallback, resultInfo, duration, 0, 4, null);
        }

        BralaRixLog.info(
                TAG,
                "parseOcrDetectResult resultInfo.isValid:" + resultInfo
                        .isResultValid()
        );

        // Reset comes after delivery, so the flag is still true while the listener runs.
        resetDetecting();
    }
}
