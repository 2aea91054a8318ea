/*
 * Samples search images: it saves a copy of a search bitmap, waits, checks whether sampling is
 * allowed, uploads the file and submits a sample request that carries the uploaded key. enable()
 * must run before loadConfig and uploadBitmap, because both return early while the static
 * isEnabled flag is false. The flag and sampleConfig are static and shared by every caller, and
 * SampleTimePrefs keeps a per-day sample count that the environment check reads and
 * SampleSuccessAction increments. The steps are chained by callbacks, each running the next only
 * on success. On a failure the uuid's monitor is removed from the registry.
 */
package imagesearch.sample;

import android.graphics.Bitmap;

import app.util.NetworkUtils;
import app.init2.SdkBridge;
import k.i.k.f.sample.SampleMonitorListener;
import k.i.k.f.sample.SampleMonitorRegistry;
import k.i.k.f.sample.UuidMonitorKt;
import app.common4.AppUtils2;
import app.common4.ThreadUtils2;
import k.q0.c.b.config.PhotoSearch;
import app.search.mode.SearchType;
import app.search.perf.PerfReporter;
import app.search.prefs.SampleTimePrefs;
import app.upload4.EmptyUploadListener;
import app.upload4.UploadResult;
import app.util4.AppLogger;
import app.util4.BitmapUtils;
import app.util4.FileDeleter;

import com.bytedance.chain.sample.SampleConfig;
import com.google.gson.Gson;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq;
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp;
import com.welsato.imagesearch.i.proto.Pb_Imagesearch_Service;

import io.reactivex.Observer;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/*
负责对搜索图片进行抽样：检查环境后上传图片并提交样本。
 */
public final class SearchSampleManager {
    /**
     * Single shared instance; its state lives in static fields.
     */
    @NotNull
    public static final SearchSampleManager INSTANCE = new SearchSampleManager();

    /**
     * Only enable() sets this, and nothing in this class sets it back to false.
     */
    public static boolean isEnabled = false;
    /**
     * Stays null until a config parses; while it is null, checkEnvIllegal rejects every sample and
     * calls onFailure.
     */
    public static SampleConfig sampleConfig;

    public final void loadConfig(@NotNull JSONObject settings) {
        // A call made before enable() is dropped and leaves sampleConfig unchanged.
        if (!isEnabled) {
            return;
        }
        JSONObject itemSearchDialogSlicerObject = settings.optJSONObject("sdk_key_DaliPhotoSearch");
        // If the object is missing, configJson is null; Gson's fromJson returns null for null
        // input, which sets sampleConfig to null.
        String configJson = itemSearchDialogSlicerObject == null
                ? null
                : itemSearchDialogSlicerObject.optString("original_image_upload_config");
        SampleConfig config;
        try {
            Gson gson = new Gson();
            config = gson.fromJson(configJson, SampleConfig.class);
        } catch (Throwable th) {
            // Malformed JSON is swallowed, and the previous config is replaced by null rather than
            // kept.
            config = null;
        }
        sampleConfig = config;
    }

    public final void enable() {
        isEnabled = true;

        // Removes files from earlier sampling before new copies are written; the delete runs on an
        // IO thread, so it is not finished when this returns.
        clearSampleCache();
    }

    /**
     * @param origin     原图
     * @param chooseMode 搜索模式
     */
    public final void uploadBitmap(@NotNull Bitmap origin, @NotNull SearchType chooseMode, boolean isNewUser, boolean imageType) {
        if (!isEnabled) {
            return;
        }
        // The perf task id becomes the sample uuid: it keys the monitor registry and is sent as
        // requestGlobalId in submitSample.
        String taskId = PerfReporter.INSTANCE.getTaskId();
        final String uuid = taskId;
        // Runs on the caller's thread, before any of the background steps below.
        SampleMonitorRegistry.INSTANCE.getOrCreate(uuid, chooseMode);

        // Create copy file for upload
        BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
        // Saving the bitmap is posted to an IO thread, so the caller does not wait for file
        // writing.
        ThreadUtils2.postToIoIfAlive(null, () -> {
            String copyFilePath = BitmapUtils.saveToCache$default(bitmapUtils, origin, "sample", String.valueOf(System.currentTimeMillis()), 0, 8, null);
            // An empty path means the save failed; the chain stops here without calling a failure
            // callback, so the registered monitor is not removed.
            if (copyFilePath.length() == 0) {
                AppLogger.logError$default(AppLogger.INSTANCE, "Sample", "Sample file save failed", null, 4, null);
                return Unit.INSTANCE;
            }

            // Sampling starts 15 seconds (15,000 ms) later on an IO thread, and the origin bitmap
            // stays referenced by this closure until then.
            ThreadUtils2.postDelayedToIo(TimeUnit.SECONDS.toMillis(15L), () -> {
                SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(uuid);
                if (monitor != null) {
                    // The times value is the stored count before any daily reset, because that
                    // reset happens later, inside checkEnvIllegal.
                    monitor.onStart(origin, uuid, SearchModeUtil.modeToString(chooseMode), SampleTimePrefs.INSTANCE.getSampleTimes());
                }
                // The failure callback drops this uuid's monitor; success goes through
                // SampleSuccessAction, which does not remove it.
                uploadImage(uuid, chooseMode, copyFilePath, isNewUser, imageType, () -> {
                    String searchUuid = uuid;
                    if (UuidMonitorKt.uuid2Monitor(searchUuid) != null) {
                        SampleMonitorRegistry.INSTANCE.remove(searchUuid);
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void uploadImage(String uuid, SearchType chooseMode, String imagePath, boolean isNewUser, boolean imageType, Function0<Unit> onFailure) {
        // Each step calls the next only on success, and onFailure is passed down so any step can
        // end the chain.
        checkEnvIllegal(uuid, onFailure, () -> {
            searchImage(uuid, imagePath, onFailure, (uploadResult) -> {
                submitSample(uuid, chooseMode, uploadResult, isNewUser, imageType, onFailure, SampleSuccessAction.INSTANCE);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    // 上传前检查环境
    public final void checkEnvIllegal(String uuid, Function0<Unit> onFailure, Function0<Unit> onEnvLegal) {
        // The static field is read once into a local, so the whole check uses one config even if
        // loadConfig replaces it meanwhile.
        SampleConfig config = sampleConfig;
        if (config == null) {
            AppLogger.logError$default(AppLogger.INSTANCE, "Sample", "checkEnvIllegal: sample config is null", null, 4, null);
            if (onFailure != null) {
                onFailure.invoke();
            }
            return;
        }

        int isEnable = config.isEnable();
        boolean isEnableIllegal = SearchModeUtil.isSuccessCode(isEnable);
        // Each boolean here is true when its check passes: a flag equal to 1, or a network that is
        // available.
        boolean networkIllegal = NetworkUtils.INSTANCE.isNetworkAvailable(AppUtils2.getAppContext());
        // Daily window: once more than 24 hours (86,400,000 ms) have passed since the stored
        // start, the start moves to now and the count goes back to 0; a start 25 hours ago resets,
        // while one 23 hours ago keeps the count.
        if (System.currentTimeMillis() - SampleTimePrefs.INSTANCE.getSampleStartTime() > TimeUnit.DAYS.toMillis(1)) {
            SampleTimePrefs.INSTANCE.setSampleStartTime(System.currentTimeMillis());
            SampleTimePrefs.INSTANCE.setSampleTimes(0);
        }

        int isInUse = config.isUpload();
        boolean isUploadIllegal = SearchModeUtil.isSuccessCode(isInUse);
        boolean isCondition = true;


        // A count at or above the limit fails; with a limit of 5, five samples already taken today
        // make isCondition false.
        if (SampleTimePrefs.INSTANCE.getSampleTimes() >= config.getEverydayLimit()) {
            isCondition = false;
        }
        // isUpload equal to 1 bypasses the daily limit, while the master flag and the network must
        // both pass; for example, isEnable 1, isUpload 0, count 5, limit 5 and network up gives
        // false.
        boolean result = isEnableIllegal && (isUploadIllegal || isCondition) && networkIllegal;
        SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(uuid);
        if (monitor != null) {
            // The monitor gets the combined result, not the single checks, which go only to the
            // log.
            monitor.onRuleCheck(result);
        }
        AppLogger.INSTANCE.logInfo("Sample", "checkEnvIllegal: result:" + result + " (masterSwitch:" + isEnableIllegal + " networkIllegal:" + networkIllegal + " conditionSwitch:" + isUploadIllegal + " timesSwitch:" + isCondition + ")");

        if (result) {
            // onEnvLegal runs on the thread that called this method, here the delayed IO task.
            onEnvLegal.invoke();
            return;
        }
        if (onFailure != null) {

            onFailure.invoke();
        }

    }

    // 上传抽样图片
    public final void searchImage(String uuid, String imagePath, Function0<Unit> onFailure, Function1<? super UploadResult, Unit> onResult) {
        // The listener only reports upload progress to the monitor; the Rx stream below decides
        // whether the chain continues.
        EmptyUploadListener listener = createUploadListener(uuid);
        // The upload subscribes on an IO thread; if nothing arrives within 10 seconds, RxJava's
        // timeout emits an error that goes to onError and so to onFailure.
        SdkBridge.requireUploader().uploadFile(imagePath, listener)
                .subscribeOn(Schedulers.io())
                .timeout(10L, TimeUnit.SECONDS)
                .subscribe(new Observer<UploadResult>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NotNull Throwable error) {
                        AppLogger logger = AppLogger.INSTANCE;
                        String str = "Sample";
                        String message = error.getMessage();
                        // A null error message is logged as an empty string.
                        if (message == null) {
                            message = "";
                        }
                        AppLogger.logError$default(logger, str, message, null, 4, null);
                        Function0<Unit> failureCallback = onFailure;
                        if (failureCallback != null) {

                            failureCallback.invoke();
                        }

                    }

                    @Override
                    public void onNext(@NotNull UploadResult result) {
                        // Each emitted result starts a submit; onComplete does nothing, so a
                        // stream that completes without a result calls neither callback.
                        onResult.invoke(result);
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                    }
                });
    }

    // 提交抽帧
    public final void submitSample(String requestGlobalId, SearchType chooseMode, UploadResult result, boolean isNewUser, boolean imageType, Function0<Unit> onFailure, Function0<Unit> onSuccess) {
        // The request carries the uuid as global id, imageType as 1 or 0, the uploaded object key
        // as image, the app's biz id and the mode value as scene.
        Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq submitSampleReq = new Pb_SEARCH_SDK_EVALUATION$SubmitSampleReq();
        submitSampleReq.requestGlobalId = requestGlobalId;
        submitSampleReq.imageType = imageType ? 1 : 0;
        submitSampleReq.image = result.getTosKey();
        submitSampleReq.bizId = PhotoSearch.INSTANCE.getAppInfo().getBizId();
        submitSampleReq.scene = chooseMode.getValue();
        submitSampleReq.isNewUser = isNewUser;
        // The response must arrive within 5 seconds; subscription and callbacks both run on IO
        // threads.
        Pb_Imagesearch_Service.submitSampleImageV2RxJava(submitSampleReq)
                .timeout(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp>() {
                    @Override
                    public void onNext(@NotNull Pb_SEARCH_SDK_EVALUATION$SubmitSampleResp resp) {
                        // Error code 0 means the sample was accepted and onSuccess runs; any other
                        // code is reported to the monitor as failed and calls onFailure.
                        if (resp.baseResp.error.code == 0) {
                            SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(requestGlobalId);
                            if (monitor != null) {
                                monitor.onReported(true);
                            }
                            onSuccess.invoke();
                        } else {
                            SampleMonitorListener monitor2 = UuidMonitorKt.uuid2Monitor(requestGlobalId);
                            if (monitor2 != null) {
                                monitor2.onReported(false);
                            }
                            Function0<Unit> failureCallback = onFailure;
                            if (failureCallback != null) {

                                failureCallback.invoke();
                            }

                        }
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        AppLogger logger = AppLogger.INSTANCE;
                        String str = "Sample";
                        String message = e.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        AppLogger.logError$default(logger, str, message, null, 4, null);
                        // A transport error or a timeout is reported to the monitor as failed, the
                        // same way as a non-zero code.
                        SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(requestGlobalId);
                        if (monitor != null) {
                            monitor.onReported(false);
                        }
                        Function0<Unit> failureCallback = onFailure;
                        if (failureCallback != null) {

                            failureCallback.invoke();
                        }

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 清理抽样缓存目录
    public final void clearSampleCache() {
        // Posts the shared cleaner lambda to an IO thread.
        ThreadUtils2.postToIoIfAlive(null, CacheDirCleaner.INSTANCE, 1, null);
    }

    /**
     * Each override calls the base listener first, then reports to this uuid's monitor if one is
     * found.
     */
    public final EmptyUploadListener createUploadListener(String uuid) {
        return new EmptyUploadListener() {
            @Override
            public void onSuccess(@NotNull UploadResult uploadResult, @NotNull String action) {
                super.onSuccess(uploadResult, action);
                SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(uuid);
                if (monitor != null) {
                    monitor.onImageUploaded(uploadResult.getTosKey(), true);
                }
            }

            @Override
            public void onCompleted(boolean isSuccess) {
                super.onCompleted(isSuccess);
                SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(uuid);
                if (monitor != null) {
                    // The completion flag is reported to the monitor as the auth key fetch result.
                    monitor.onAuthKeyFetched(isSuccess);
                }
            }

            @Override
            public void onFailure(@NotNull String action) {
                super.onFailure(action);
                SampleMonitorListener monitor = UuidMonitorKt.uuid2Monitor(uuid);
                if (monitor != null) {
                    // A failed upload is reported with no key.
                    monitor.onImageUploaded(null, false);
                }
            }
        };
    }

    // 清理上次抽样生成的文件
    static final class CacheDirCleaner extends Lambda<Unit> implements Function0<Unit> {
        public static final CacheDirCleaner INSTANCE = new CacheDirCleaner();

        CacheDirCleaner() {
            super(0);
        }

        public final void invokeBody() {
            // With no external cache dir, rootPath becomes empty and only "/sample" is passed to
            // the deleter.
            File externalCacheDir = AppUtils2.getAppContext().getExternalCacheDir();
            String rootPath = externalCacheDir == null ? null : externalCacheDir.getAbsolutePath();
            if (rootPath == null) {
                rootPath = "";
            }
            // The whole folder is deleted recursively, so any copy still waiting out its 15-second
            // delay there is removed too.
            FileDeleter.INSTANCE.deleteRecursively(rootPath + "/sample");
        }

        @Override
        public Unit invoke() {
            invokeBody();
            return Unit.INSTANCE;
        }
    }

    // 抽样成功
    static final class SampleSuccessAction extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared stateless instance that is passed as onSuccess from uploadImage.
         */
        public static final SampleSuccessAction INSTANCE = new SampleSuccessAction();

        SampleSuccessAction() {
            super(0);
        }

        public final void invokeBody() {
            SampleTimePrefs sampleTimePrefs = SampleTimePrefs.INSTANCE;
            // Raises today's count, which checkEnvIllegal compares with the daily limit; the count
            // is read and written in two separate calls.
            sampleTimePrefs.setSampleTimes(sampleTimePrefs.getSampleTimes() + 1);
            AppLogger.INSTANCE.logInfo("Sample", "Sample succeed!");
        }

        @Override
        public Unit invoke() {
            invokeBody();
            return Unit.INSTANCE;
        }
    }
}
