/*
 * Uploads local image files through TTImageUploader as an RxJava Observable. uploadImages builds a
 * chain that checks the path array, blocks to fetch upload credentials from the UploadConfig, then
 * starts a fresh TTImageUploader configured with those credentials and the current HTTPS and DNS
 * flags. UploadListener turns the uploader's numeric notifications into emitter events and, when a
 * callback was given, posts progress, per-file results or failure to the main thread. Failure
 * closes the uploader, refreshes credentials in the background and reports pending upload events;
 * overall completion also closes and reports. The HTTPS and DNS flags are static and shared by
 * every instance.
 */
package k.i.o.b.upload;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.welsato.h.study_room.proto.PB_STUDY_ROOM$TuitionUploadAuthResp;
import com.ss.android.common.applog.TeaAgent;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;
import com.ss.ttuploader.TTUploadResolver;
import com.ss.ttuploader.UploadEventManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import online.drariza.trace.LoggerFactory;
import standin.server.HostSetting;
import app.context2.AppConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;

public final class ImageUploader {

    /**
     * Shared uploader whose credentials come from TuitionUploadAuthService; Companion.getInstance
     * returns this same object.
     */
    @NotNull
    public static final ImageUploader instance;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Static and volatile because uploadImages writes these flags on the caller's thread and
     * UploadOnSubscribe reads them later, at subscribe time, possibly on another thread. Values
     * copied from one instance's settings apply to all uploads.
     */
    public static volatile boolean httpsEnabled = true;

    public static volatile boolean dnsEnabled = true;

    /**
     * Optional; when null, uploadImages leaves the static flags at their previous values, and both
     * start as true.
     */
    public UploadSettings settings;

    /**
     * Source of upload credentials and of the BOE flag, which selects the test upload domain and
     * turns off HTTPS.
     */
    public final UploadConfig config;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final ImageUploader getInstance() {
            return ImageUploader.instance;
        }
    }

    public interface UploadSettings {
        boolean isDnsEnabled();

        boolean isHttpsEnabled();
    }

    /**
     * Fetches credentials on an io thread and discards them. requestUploadAuth blocks there, and
     * any exception it throws reaches the empty error consumer, so a failed refresh is silent to
     * the caller.
     */
    @SuppressLint("checkResult")
    public final void refreshToken() {
        Completable.fromAction(new Action() {
            @Override
            public final void run() {
                ImageUploader.this.requestUploadAuth().subscribe();
                LoggerFactory.getLogger("OnlineClass.FloatService").info("updateToken");
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Action() {
            @Override
            public final void run() {
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
            }
        });
    }

    public final void reportUploadEvents() {
        // Takes the pending image events from UploadEventManager; a null result skips reporting.
        JSONArray popAllImageEvents = UploadEventManager.instance.popAllImageEvents();
        if (popAllImageEvents != null) {
            Application application = AppConfig.INSTANCE.getApplication();
            int length = popAllImageEvents.length();
            for (int i = 0; i < length; i++) {
                try {
                    // Each event is sent as its own "image_upload" misc log. An entry that is not
                    // a JSON object is logged and skipped, and the loop continues with the next
                    // entry.
                    TeaAgent.recordMiscLog(application, "image_upload", popAllImageEvents.getJSONObject(i));
                } catch (JSONException e) {
                    LoggerFactory.getLogger("OnlineClass.FloatService").log(e);
                }
            }
        }
    }

    /**
     * Runs once per subscription: each subscribe builds and starts a new TTImageUploader, so
     * resubscribing uploads every file again.
     */
    static final class UploadOnSubscribe<T> implements ObservableOnSubscribe<ImageUploadResult> {

        final UploadFunction function;

        final String auth;

        final String accessKey;

        UploadOnSubscribe(UploadFunction function, String auth, String accessKey) {
            this.function = function;
            this.auth = auth;
            this.accessKey = accessKey;
        }

        @Override
        public final void subscribe(@NotNull ObservableEmitter<ImageUploadResult> emitter) throws Exception {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            TTImageUploader uploader = new TTImageUploader();
            uploader.setAuthorization(this.auth);
            uploader.setUserKey(this.accessKey);
            // BOE mode picks the test upload domain; otherwise the host comes from HostSetting.
            uploader.setOpenBoe(this.function.uploader.config.isBoeEnabled2());
            if (this.function.uploader.config.isBoeEnabled2()) {
                uploader.setImageUploadDomain("upload-test.gateway.example");
            } else {
                uploader.setImageUploadDomain(HostSetting.host("upload.example"));
            }
            // These retry, socket and timeout limits are fixed for every upload and do not depend
            // on settings.
            uploader.setFileRetryCount(1);
            uploader.setScenesTag(this.function.scenesTag);
            // HTTPS is enabled only when the static flag is on and BOE is off; otherwise the
            // uploader keeps its own default.
            if (ImageUploader.httpsEnabled && !this.function.uploader.config.isBoeEnabled2()) {
                uploader.setEnableHttps(1);
            }
            uploader.setSocketNum(1);
            uploader.setSliceTimeout(20);
            uploader.setMaxFailTime(20);
            // Set through a static call; the first argument is 2 when dnsEnabled is set and 1
            // otherwise, and the remaining arguments are fixed.
            TTUploadResolver.setDNSType(ImageUploader.dnsEnabled ? 2 : 1, 0, 2, 2, 60);
            uploader.setFilePath(this.function.imagePaths.length, this.function.imagePaths);
            // The listener is attached before start() so the uploader has it for the first
            // notification.
            uploader.setListener(new UploadListener(uploader, emitter, this));
            uploader.start();
        }

        /**
         * Receives notifications from one TTImageUploader and forwards them to that subscription's
         * emitter and to the optional callback.
         */
        static final class UploadListener implements TTImageUploaderListener {

            final TTImageUploader uploader;

            final ObservableEmitter emitter;

            final UploadOnSubscribe source;

            /**
             * Posted to the main looper so callback.onProgress runs on the main thread with the
             * reported value.
             */
            static final class ProgressRunnable implements Runnable {

                final UploadListener listener;

                final long progress;

                ProgressRunnable(UploadListener listener, long progress) {
                    this.listener = listener;
                    this.progress = progress;
                }

                @Override
                public final void run() {
                    this.listener.source.function.callback.onProgress(this.progress);
                }
            }

            /**
             * Delivers one finished file's info to callback.onResult on the main thread.
             */
            static final class ResultRunnable implements Runnable {

                final UploadListener listener;

                final TTImageInfo info;

                ResultRunnable(UploadListener listener, TTImageInfo info) {
                    this.listener = listener;
                    this.info = info;
                }

                @Override
                public final void run() {
                    this.listener.source.function.callback.onResult(this.info);
                }
            }

            /**
             * Builds the notification log line lazily; the string is composed only when invoke is
             * called.
             */
            static final class NotifyMessage extends Lambda<String> implements Function0<String> {

                final int what;

                final long parameter;

                final TTImageInfo info;

                NotifyMessage(int what, long parameter, TTImageInfo info) {
                    super(0);
                    this.what = what;
                    this.parameter = parameter;
                    this.info = info;
                }

                @Override
                @NotNull
                public final String invoke() {
                    return "TTUploaderClient uploadImages what:" + this.what + ", parameter:" + this.parameter + ", info: "
                            + String.valueOf(this.info);
                }
            }

            /**
             * Wraps callback.onFail as a Function0 that returns Unit.INSTANCE, so ActionRunnable's
             * non-null check on the result passes.
             */
            static final class OnFailReference extends FunctionReferenceImpl implements Function0 {

                OnFailReference(UploadCallback2 callback) {
                    super(0, callback, UploadCallback2.class, "onFail", "onFail()V", 0);
                }

                @Override
                public Object invoke() {
                    callOnFail();
                    return Unit.INSTANCE;
                }

                public final void callOnFail() {
                    ((UploadCallback2) receiver).onFail();
                }
            }

            UploadListener(TTImageUploader uploader, ObservableEmitter emitter, UploadOnSubscribe source) {
                this.uploader = uploader;
                this.emitter = emitter;
                this.source = source;
            }

            // 0: all files done, 1: progress, 2 and 4: failure, 3: one file done
            @Override
            public void onNotify(int i, long j, @Nullable TTImageInfo info) {
                // Code 0 completes the stream; 1 reports progress unless the subscriber is gone; 2
                // and 4 fail it; 3 emits one result; any other code is only logged.
                LoggerFactory.getLogger("OnlineClass.FloatService").log(new NotifyMessage(i, j, info));
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i == 3) {
                                LoggerFactory.getLogger("OnlineClass.FloatService").info("TTUploaderClient uploadImages 单文件上传完成");
                                if (info != null) {
                                    // Emits one result per finished file, each carrying the full
                                    // path array of the request rather than the path of that file.
                                    this.emitter.onNext(new ImageUploadResult(info, this.source.function.imagePaths));
                                    if (this.source.function.callback != null) {
                                        new Handler(Looper.getMainLooper()).post(new ResultRunnable(this, info));
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } else if (i != 4) {
                                return;
                            }
                        }
                        LoggerFactory.getLogger("OnlineClass.FloatService").info("TTUploaderClient uploadImages single 上传失败");
                        // The listener is detached and the uploader closed before the error is
                        // signalled, so this uploader instance ends here.
                        this.uploader.setListener(null);
                        this.uploader.close();
                        try {
                            // A failed refresh is logged and does not stop the error path;
                            // refreshToken itself does its fetch on an io thread.
                            this.source.function.uploader.refreshToken();
                        } catch (Exception e) {
                            LoggerFactory.getLogger("OnlineClass.FloatService").error("updateToken: " + e.getMessage());
                        }
                        // Unlike onError, tryOnError does not route the error to the global
                        // handler when the subscriber has already disposed.
                        this.emitter.tryOnError(new Throwable("上传失败"));
                        if (this.source.function.callback != null) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(new ActionRunnable(new OnFailReference(this.source.function.callback)));
                        }
                        // Upload events are reported on failure as well as on completion.
                        this.source.function.uploader.reportUploadEvents();
                    } else if (this.emitter.isDisposed()) {
                        LoggerFactory.getLogger("OnlineClass.FloatService").info("disposed");
                        this.uploader.stop();
                        this.uploader.close();
                    } else {
                        LoggerFactory.getLogger("OnlineClass.FloatService").log("TTUploaderClient uploadImages 图片上传中: %s", Long.valueOf(j));
                        if (this.source.function.callback != null) {
                            new Handler(Looper.getMainLooper()).post(new ProgressRunnable(this, j));
                        }
                    }
                } else {
                    LoggerFactory.getLogger("OnlineClass.FloatService").info("TTUploaderClient uploadImages 上传完成");
                    // onComplete is sent before the uploader is closed and events are reported.
                    this.emitter.onComplete();
                    this.uploader.setListener(null);
                    this.uploader.close();
                    this.source.function.uploader.reportUploadEvents();
                }
            }
        }
    }

    /**
     * Ignores the emitted path array beyond a null check and fetches fresh credentials for each
     * upload.
     */
    static final class AuthFunction<T, R> implements Function<Object, ObservableSource<? extends PB_STUDY_ROOM$TuitionUploadAuthResp>> {

        final ImageUploader uploader;

        AuthFunction(ImageUploader uploader) {
            this.uploader = uploader;
        }

        @Override
        @NotNull
        public final ObservableSource<? extends PB_STUDY_ROOM$TuitionUploadAuthResp> apply(@NotNull Object obj) {
            Intrinsics.checkNotNullParameter(obj, "it");
            // Blocks the current thread inside requestUploadAuth until credentials arrive; an
            // exception thrown there becomes an onError of the chain.
            return this.uploader.requestUploadAuth();
        }
    }

    /**
     * Turns the credential response into the upload Observable, passing auth as the authorization
     * and ak as the user key.
     */
    static final class UploadFunction<T, R> implements Function<PB_STUDY_ROOM$TuitionUploadAuthResp, ObservableSource<? extends ImageUploadResult>> {

        final ImageUploader uploader;

        final String scenesTag;

        final String[] imagePaths;

        final UploadCallback2 callback;

        UploadFunction(ImageUploader uploader, String scenesTag, String[] imagePaths, UploadCallback2 callback) {
            this.uploader = uploader;
            this.scenesTag = scenesTag;
            this.imagePaths = imagePaths;
            this.callback = callback;
        }

        @Override
        @NotNull
        public final ObservableSource<? extends ImageUploadResult> apply(@NotNull PB_STUDY_ROOM$TuitionUploadAuthResp authResp) {
            Intrinsics.checkNotNullParameter(authResp, "authResp");
            String auth = authResp.auth;
            String ak = authResp.ak;
            return Observable.create(new UploadOnSubscribe(this, auth, ak));
        }
    }

    static {
        new ImageUploader(new DefaultUploadConfig());
        instance = new ImageUploader(new TuitionUploadAuthService());
    }

    /**
     * Blocks the calling thread until config emits its first credential response; an empty source
     * or an error makes blockingFirst throw. The logging line needs baseResp to be non-null, or it
     * throws NullPointerException.
     */
    public final Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> requestUploadAuth() {
        Object blockingFirst = this.config.fetchUploadAuth().blockingFirst();
        Intrinsics.checkExpressionValueIsNotNull(blockingFirst, "mConfig.getAuthRxJava().blockingFirst()");
        PB_STUDY_ROOM$TuitionUploadAuthResp authResp = (PB_STUDY_ROOM$TuitionUploadAuthResp) blockingFirst;
        new PB_STUDY_ROOM$TuitionUploadAuthResp().auth = authResp.auth;
        LoggerFactory.getLogger("OnlineClass.FloatService").log("tos token requested,logId:%s", authResp.baseResp.logId);
        Observable<PB_STUDY_ROOM$TuitionUploadAuthResp> just = Observable.just(authResp);
        Intrinsics.checkExpressionValueIsNotNull(just, "Observable.just(authResp)");
        return just;
    }

    @NotNull
    public final Observable<ImageUploadResult> uploadImage(@NotNull String imagePath, @Nullable String scenesTag) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // Uploads a single path without a callback.
        return uploadImage(imagePath, null, scenesTag);
    }

    @NotNull
    public final Observable<ImageUploadResult> uploadImage(@NotNull String imagePath, @Nullable UploadCallback2<TTImageInfo> callback, @Nullable String scenesTag) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // Wraps the one path in a one-element array, so each result's array also has one entry.
        return uploadImages(new String[]{imagePath}, callback, scenesTag);
    }

    @NotNull
    public final Observable<ImageUploadResult> uploadImages(@NotNull String[] imagePath, @Nullable UploadCallback2<TTImageInfo> callback, @Nullable String scenesTag) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        // Copies the settings into the static flags at call time; they are read later, when each
        // subscription configures its uploader.
        UploadSettings settings = this.settings;
        if (settings != null) {
            httpsEnabled = settings.isHttpsEnabled();
            dnsEnabled = settings.isDnsEnabled();
        }
        // Nothing runs until subscription: the paths are validated, credentials are fetched via
        // AuthFunction, then UploadFunction starts the upload. An error at any stage ends the
        // returned stream.
        Observable<ImageUploadResult> observable = Observable.create(new PathsOnSubscribe(imagePath)).flatMap(new AuthFunction(this)).flatMap(new UploadFunction(this, scenesTag, imagePath, callback));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create { emit…)\n            }\n        }");
        return observable;
    }

    public ImageUploader(UploadConfig config) {
        this.config = config;
    }

    /**
     * First step of the chain: emits the path array once and completes, or errors with "invalid
     * image path" when the array is null or empty, so no credentials are requested.
     */
    static final class PathsOnSubscribe<T> implements ObservableOnSubscribe<Object> {

        final String[] imagePaths;

        PathsOnSubscribe(String[] imagePaths) {
            this.imagePaths = imagePaths;
        }

        @Override
        public final void subscribe(@NotNull ObservableEmitter<Object> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            String[] paths = this.imagePaths;
            if (paths == null || paths.length == 0) {
                emitter.onError(new Throwable("invalid image path"));
                return;
            }
            emitter.onNext(this.imagePaths);
            emitter.onComplete();
        }
    }
}
