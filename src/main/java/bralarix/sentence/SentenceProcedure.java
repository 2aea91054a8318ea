/*
 * Runs one sentence query for a photo and finger point and adapts the query outcome to
 * ProcedureListener. Without upload, it crops the photo to in-memory JPEG bytes and queries with
 * them. With upload, it processes the photo into a file, uploads it, deletes the local file, and
 * queries with the returned key. startTimeMs is reset by each start and used for every reported
 * total time. cachedImagePath marks a file whose upload is pending so that stop can cancel it;
 * stop also disposes the query service's current request.
 */
package bralarix.sentence;

import android.graphics.Point;
import android.os.SystemClock;

import app.util3.FileUtils;
import app.bralarix.BralaRixConfig;
import app.bralarix.BralaRixLog;
import app.bralarix.BralaRixProcessor;
import app.bralarix.BralaRixSdk;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.CropRatio;
import bralarix.sdk.crop.CroppedImage;
import bralarix.sdk.crop.ImgProcessor;
import bralarix.api.procedure.BralaRixProcedure;
import bralarix.upload.UploadResult;
import bralarix.upload.Uploader;

import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;
import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_sentence.SentenceProcedureResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

public final class SentenceProcedure implements BralaRixProcedure {
    /**
     * Crop and processing helper rooted at the workspace; crop returns an image holding JPEG data,
     * and process returns a result with a file path.
     */
    public final ImgProcessor imageCropper;
    /**
     * Obtained from the SDK's uploader provider once per procedure, so a provider change after
     * construction has no effect on this instance.
     */
    public final Uploader uploader;

    public final SentenceQueryService queryService;
    public final boolean uploadImage;
    /**
     * Passed unchanged to every crop and process call.
     */
    public final CropRatio imgCropRatio;

    /**
     * Reference point for all elapsed times in results and logs. It is set at construction and
     * again by each start, so overlapping starts share the latest value.
     */
    public long startTimeMs;
    /**
     * Path of the processed image while its upload is pending; it is null before processing and
     * after either upload callback has run.
     */
    public String cachedImagePath;

    public SentenceProcedure(@NotNull String workSpace,
                             @NotNull CropRatio imgCropRatio,
                             boolean uploadImage) {
        this.imgCropRatio = imgCropRatio;
        this.uploadImage = uploadImage;
        this.imageCropper = new ImgProcessor(workSpace, null, 2, null);
        this.uploader = BralaRixSdk.INSTANCE.getUploaderProvider().createUploader();
        this.queryService = new SentenceQueryService();
        this.startTimeMs = SystemClock.elapsedRealtime();
    }

    @Override
    public void start(@NotNull BralaRixConfig bralaRixConfig,
                      @NotNull CapturedPhoto picture,
                      @NotNull Point fingerPosInPhoto,
                      @NotNull String extraInfo,
                      @NotNull ProcedureListener procedureListener) {
        // Reset before branching so that both paths measure from this call.
        this.startTimeMs = SystemClock.elapsedRealtime();
        // The branch is fixed for the lifetime of the procedure because uploadImage is final.
        boolean withUpload = this.uploadImage;
        if (withUpload) {
            String tag = "BralaRixSDK.SentenceQueryProcedure";
            String message = "process with upload img";
            BralaRixLog.info(tag, message);
            this.processWithUpload(bralaRixConfig, picture, fingerPosInPhoto, extraInfo, procedureListener);
        } else {
            String tag = "BralaRixSDK.SentenceQueryProcedure";
            String message = "process without upload img";
            BralaRixLog.info(tag, message);
            this.processWithoutUpload(bralaRixConfig, picture, fingerPosInPhoto, extraInfo, procedureListener);
        }
    }

    public final void processWithoutUpload(BralaRixConfig bralaRixConfig,
                                           CapturedPhoto picture,
                                           Point fingerPosInPhoto,
                                           String extraInfo,
                                           ProcedureListener procedureListener) {
        long cropStart = SystemClock.elapsedRealtime();
        // The crop is synchronous, and its duration is logged before the query starts.
        CroppedImage croppedImage = this.imageCropper.crop(picture, fingerPosInPhoto, this.imgCropRatio); // 生成crop图
        long cropEnd = SystemClock.elapsedRealtime();
        String tag = "BralaRixSDK.SentenceQueryProcedure";
        String message = "crop img 耗时：" + (cropEnd - cropStart);
        BralaRixLog.info(tag, message);
        // The adapter turns query callbacks into ProcedureListener calls that carry the total time
        // since startTimeMs.
        this.querySentenceFromCrop(croppedImage, picture, extraInfo, new SentenceProcedure.SentenceListenerAdapter(procedureListener));
    }

    public final void processWithUpload(BralaRixConfig bralaRixConfig,
                                        final CapturedPhoto picture,
                                        Point fingerPosInPhoto,
                                        final String extraInfo,
                                        final ProcedureListener procedureListener) {
        // A mutable box lets the upload callback read a start time that is reassigned after
        // processing: it first times processing, then the upload.
        final Ref.LongRef stepStart = new Ref.LongRef();
        stepStart.element = SystemClock.elapsedRealtime();
        final ImgProcessor.ProcessorResult processorResult = imageCropper.process(picture, fingerPosInPhoto, this.imgCropRatio);
        String resultTag = "BralaRixSDK.SentenceQueryProcedure";
        String resultMessage = "img process result:" + processorResult;
        BralaRixLog.info(resultTag, resultMessage);
        long cropEnd = SystemClock.elapsedRealtime();
        String cropTag = "BralaRixSDK.SentenceQueryProcedure";
        String cropMessage = "crop img 耗时：" + (cropEnd - stepStart.element);
        BralaRixLog.info(cropTag, cropMessage);
        // A processing failure ends the flow here with errorCode 10 and a result without a
        // response; no upload or query is made.
        if (processorResult == null) {
            String errorTag = "BralaRixSDK.SentenceQueryProcedure";
            String errorMessage = "img process error";
            BralaRixLog.error(errorTag, errorMessage);
            ProcedureListener procedure = procedureListener;
            ProcedureResult result = this.buildResult(SystemClock.elapsedRealtime() - this.startTimeMs);
            procedure.onFailure(result,
                    10,
                    new BralaRixProcessor.ProcedureFailure("SentenceQueryProcedure process img fail"));
        } else {
            // Recorded before uploading so that stop() can cancel this upload by its path.
            this.cachedImagePath = processorResult.getFilePath();
            // Restarted so the callback logs upload time only; for example, 1200 ms at the
            // callback minus 900 ms here gives 300.
            stepStart.element = SystemClock.elapsedRealtime();
            this.uploadImage(processorResult.getFilePath(),
                    procedureListener,
                    new Function1<UploadResult, Unit>() {
                @Override
                public Unit invoke(@NotNull UploadResult uploadResult) {
                    long end = SystemClock.elapsedRealtime();
                    String tag = "BralaRixSDK.SentenceQueryProcedure";
                    BralaRixLog.info(tag, "upload img 耗时：" + (end - stepStart.element));
                    // The query uses the finger position from the processing result, the rotation
                    // of the original photo, and the uploaded object's key as the image reference.
                    SentenceProcedure.this.querySentenceFromProcessed(processorResult,
                            picture,
                            uploadResult.getTosKey(),
                            extraInfo,
                            new SentenceProcedure
                            .SentenceListenerAdapter(procedureListener));
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void stop() {
        // An upload is cancelled only while one is pending; once an upload callback has run the
        // path is null, and only the query is stopped.
        String imagePath = this.cachedImagePath;
        if (imagePath != null) {
            this.uploader.cancel(imagePath);
        }

        // Disposes the current network request; stop itself does not call the listener.
        this.queryService.stop();
    }

    /**
     * Builds a result without a response, used for every failure report; totalTimeMs is the time
     * elapsed since startTimeMs.
     */
    public final SentenceProcedureResult buildResult(long totalTimeMs) {
        return new SentenceProcedureResult(totalTimeMs, null);
    }

    public final void uploadImage(String imagePath,
                                  final ProcedureListener procedureListener,
                                  final Function1<? super UploadResult, Unit> onUploadSuccess) {
        // Both callbacks delete the local file and clear cachedImagePath before going on, so the
        // file does not outlive the upload attempt however it ends.
        this.uploader.upload(imagePath, new Uploader.UploadCallback2() {
            @Override
            public void onSuccess(@NotNull UploadResult uploadResult) {
                String tag = "BralaRixSDK.SentenceQueryProcedure";
                String message = "uploadFile success result:" + uploadResult;
                BralaRixLog.info(tag, message);
                String cachedPath = SentenceProcedure.this.cachedImagePath;
                if (cachedPath != null) {
                    FileUtils.deleteRecursively(cachedPath);
                }

                SentenceProcedure.this.cachedImagePath = null;
                // The query continues only on success.
                onUploadSuccess.invoke(uploadResult);
            }

            @Override
            public void onError(@NotNull Exception exception) {
                String tag = "BralaRixSDK.SentenceQueryProcedure";
                String message = "uploadFile fail exception:" + exception;
                BralaRixLog.error(tag, message);
                String cachedPath = SentenceProcedure.this.cachedImagePath;
                if (cachedPath != null) {
                    FileUtils.deleteRecursively(cachedPath);
                }

                SentenceProcedure.this.cachedImagePath = null;
                ProcedureListener failureListener = procedureListener;
                ProcedureResult result = SentenceProcedure.this
                        .buildResult(SystemClock.elapsedRealtime() - SentenceProcedure.this.startTimeMs);
                ProcedureListener listener = failureListener;
                // An upload failure is reported with errorCode 11 and the uploader's own
                // exception.
                listener.onFailure(result,
                        11,
                        exception);
            }
        });
    }

    public final void querySentenceFromProcessed(ImgProcessor.ProcessorResult processorResult,
                                                 CapturedPhoto picture,
                                                 String tosKey,
                                                 String extraInfo,
                                                 SentenceQueryService.QueryCallback callback) {
        SentenceQueryService service = this.queryService;
        // Finger coordinates come from the processing result, not from the fingerPosInPhoto given
        // to start.
        Point fingerPos = processorResult.getCropResult().getFingerPos();
        service.queryByUrl(fingerPos,
                picture.getRotation(),
                tosKey,
                extraInfo,
                callback);
    }

    public final void querySentenceFromCrop(CroppedImage croppedImage,
                                            CapturedPhoto picture,
                                            String extraInfo,
                                            SentenceQueryService.QueryCallback callback) {
        SentenceQueryService service = this.queryService;
        // Sends the JPEG bytes themselves instead of an uploaded key.
        service.queryByJpeg(croppedImage.getFingerPos(),
                picture.getRotation(),
                croppedImage.getJpegData(),
                extraInfo,
                callback);
    }

    /**
     * Bridges SentenceQueryService callbacks to one ProcedureListener; each start path creates a
     * new adapter.
     */
    public final class SentenceListenerAdapter implements SentenceQueryService.QueryCallback {
        public final ProcedureListener procedureListener;

        @Override
        public void onSuccess(@NotNull PB_QuerySdk$BralaRixSentenceResp bralaRixSentenceResp) {
            // Total time covers processing, any upload and the query; for example, a start at
            // 10000 ms and a response at 10850 ms give 850.
            long totalTimeMs = SystemClock.elapsedRealtime() - SentenceProcedure.this.startTimeMs;
            String tag = "BralaRixSDK.SentenceQueryProcedure";
            String message = "sentence procedure success 总耗时：" + totalTimeMs;
            BralaRixLog.info(tag, message);
            ProcedureListener procedure = this.procedureListener;
            // from BralaRixSentenceResp to ProcedureResult
            ProcedureResult resultAdapter = new SentenceProcedureResult(totalTimeMs, bralaRixSentenceResp);
            procedure.onSuccess(resultAdapter);
        }

        @Override
        public void onFailure(@NotNull Throwable exception, int code, @NotNull String errorMessage) {
            String tag = "BralaRixSDK.SentenceQueryProcedure";
            String message = "sentence procedure fail 总耗时：" + (SystemClock.elapsedRealtime() - SentenceProcedure.this.startTimeMs);
            BralaRixLog.info(tag, message);
            ProcedureListener procedure = this.procedureListener;
            // Failure results carry no response. The elapsed time is read again here, so it can be
            // slightly larger than the logged value.
            ProcedureResult result = SentenceProcedure.this
                    .buildResult(SystemClock.elapsedRealtime() - SentenceProcedure.this.startTimeMs);
            // The code from the query service is passed on unchanged: the server's error code, or
            // 12 for a request error. The original throwable is replaced by a ProcedureFailure
            // built from errorMessage.
            procedure.onFailure(result,
                    code,
                    new BralaRixProcessor.ProcedureFailure(errorMessage));
        }

        public SentenceListenerAdapter(@NotNull ProcedureListener procedureListener) {
            this.procedureListener = procedureListener;
        }
    }
}
