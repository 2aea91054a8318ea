/*
 * Uploads local image files through an image uploader after getting an authorization token.
 * uploadImages rejects an empty path array, then gets a token from getAuthObservable. That token
 * is either a cached value in UploadPrefs that is under six days old or a fresh one from
 * config.requestAuth, which getAuthObservableFromServer stores along with its timestamp.
 * getImageUploaderObservable sets up a new uploader for each subscription and turns its numbered
 * notifications into emitter events and listener callbacks. After every per-file success and after
 * the final completion or failure, uploadImageLog sends the collected upload events to the stats
 * logger.
 */
package upload.client;

import android.content.Context;

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK$AuthResp;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTImageUploaderListener;
import com.ss.ttuploader.TTUploadResolver;
import com.ss.ttuploader.UploadEventManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.common4.AppUtils2;
import app.common4.ThreadUtils2;
import k.q0.c.b.config.PhotoSearch;
import k.q0.c.b.config.StatsLogger;
import app.search.prefs.UploadPrefs;
import app.upload4.UploadListener;
import app.upload4.UploadResult;
import app.util4.AppLogger;
import app.search.config.SdkConfig;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The only field is the SdkConfig; cached tokens live in UploadPrefs, keyed by the config's token
 * name and tool name, so clients whose configs give the same names share one cached token.
 */
public class UploadClient {
    @NotNull
    public final SdkConfig config;

    static {
        new Companion(null);
    }

    public UploadClient(@NotNull SdkConfig config) {
        this.config = config;
    }

    @NotNull 
    public final SdkConfig getConfig() {
        return this.config;
    }

    /**
     * Maps the server's auth response to its auth string and stores it before emitting it, so
     * later calls to getAuthObservable within six days can take the cached path.
     */
    public final Observable<String> getAuthObservableFromServer(final UploadListener listener) {
        Observable auth = this.config.requestAuth().flatMap(new Function<Pb_SEARCH_SDK$AuthResp, ObservableSource<? extends String>>() {
            @Override 
            public final ObservableSource<? extends String> apply(@NotNull Pb_SEARCH_SDK$AuthResp authResp) {
                String logId = authResp.baseResp.logId;
                String auth = authResp.auth;
                String tosTokenName = getConfig().getTosTokenName();
                UploadPrefs prefs = UploadPrefs.INSTANCE;
                // The token and its timestamp are written before Observable.just, so the cache is
                // already filled when downstream receives the token.
                prefs.setTosToken(tosTokenName, auth);
                long currentTime = System.currentTimeMillis();
                String timeKey = getConfig().getToolName();
                UploadPrefs.INSTANCE.setUploadTime(timeKey, currentTime);
                AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getAuthObservableFromServer logId:" + logId + " authKey:" + tosTokenName + " lastUpdateTime:" + currentTime + " timeKey:" + timeKey);
                UploadListener callback = listener;
                if (callback != null) {
                    callback.onCompleted(true);
                }

               
                return Observable.just(auth);
            }
        });
        return auth;
    }

    @NotNull
    public final String uploadImageLog() {
        // Each event object is sent on its own as an "image_upload" stats event, and the whole
        // array is returned as a JSON string that the failure and success callbacks hand to the
        // listener as log info.
        JSONArray events = UploadEventManager.instance.popAllImageEvents();
        Context appContext = AppUtils2.getAppContext();
        AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient uploadImageLog event:" + events);
        int i = 0;
        for (int length = events.length(); i < length; ++i) {
            try {
                PhotoSearch photoSearch = PhotoSearch.INSTANCE;
                StatsLogger statsLogger = photoSearch.getLogger();
                StatsLogger eventLogger = statsLogger;
                JSONObject eventData = events.getJSONObject(i);
                eventLogger.sendEvent(appContext, "image_upload", eventData);
            } catch (JSONException e) {
                AppLogger.logError$default(AppLogger.INSTANCE, "UploadUploadClient", "UploadClient uploadImageLog ", null, 4, null);
            }
        }

        String eventsJson = events.toString();
        return eventsJson;
    }

    @NotNull
    public final Observable<UploadResult> uploadImage(@NotNull String imagePath, @Nullable UploadListener uploadListener) {
        // A single path becomes a one-element array, so it goes through the same validation, auth
        // and upload chain as a batch.
        return this.uploadImages(new String[]{imagePath}, uploadListener);
    }

    /**
     * The path check runs at subscription time; an empty array emits the error "invalid image
     * path", and no token is fetched and no upload starts.
     */
    public final Observable<UploadResult> uploadImages(final String[] imagePaths, final UploadListener uploadListener) {
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override 
            public final void subscribe(@NotNull ObservableEmitter<String> emitter) {
                boolean isEmpty = imagePaths.length == 0;
                if (isEmpty) {
                    emitter.onError(new Throwable("invalid image path"));
                } else {
                    // The empty string only serves to trigger the next flatMap, which ignores its
                    // value.
                    emitter.onNext("");
                    emitter.onComplete();
                }
            }
        }).flatMap(new Function<String, ObservableSource<? extends String>>() {
            @Override
            public final Observable<String> apply(@NotNull String it) {
                return UploadClient.this.getAuthObservable(uploadListener);
            }
        }).flatMap(new Function<String, ObservableSource<? extends UploadResult>>() {
            @Override
            public final Observable<UploadResult> apply(@NotNull String token) {
                // Each token emitted here starts one upload that covers every path in the array.
                return UploadClient.this.getImageUploaderObservable(token, imagePaths, uploadListener);
            }
        });
        return observable;
    }

    @NotNull
    public final String buildServerParameter() {
        // The values are joined without encoding; for example uid 42, device id d1 and app id 7
        // give "uid=42&did=d1&appid=7".
        return "uid=" + PhotoSearch.INSTANCE.getAppInfo().getUid() + "&did=" + PhotoSearch.INSTANCE.getAppInfo().getDeviceId() + "&appid=" + PhotoSearch.INSTANCE.getAppInfo().getAppId();
    }

    @NotNull
    public Observable<UploadResult> getImageUploaderObservable(@NotNull final String token, @NotNull final String[] imagePaths, @Nullable final UploadListener uploadListener) {
        AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable");
        // A new uploader is built inside subscribe, so each subscription starts its own upload
        // from scratch.
        Observable observable = Observable.create(new ObservableOnSubscribe<UploadResult>() {
            @Override
            public final void subscribe(@NotNull final ObservableEmitter<UploadResult> emitter) throws Exception {
                final TTImageUploader uploader = new TTImageUploader();
                uploader.setServerParameter(UploadClient.this.buildServerParameter());
                uploader.setAuthorization(token);
                uploader.setUserKey(UploadClient.this.getConfig().getAppKey());
                uploader.setImageUploadDomain(UploadClient.this.getConfig().getGatewayHost());
                // Retry count, socket count, slice timeout and fail limit are the same fixed
                // values for every upload.
                uploader.setFileRetryCount(1);
                uploader.setSocketNum(1);
                uploader.setSliceTimeout(20);
                uploader.setMaxFailTime(20);
                TTUploadResolver.setDNSType(1, 0, 2, 2, 60);
                String[] paths = imagePaths;
                // The count passed is always the array's own length.
                uploader.setFilePath(paths.length, paths);
                uploader.setOpenBoe(UploadClient.this.getConfig().isBoe());
                uploader.setListener(new TTImageUploaderListener() {
                    @Override
                    public final void onNotify(int what, final long parameter, @Nullable TTImageInfo info) {
                        // Progress notifications are logged at debug level and all other codes at
                        // info level.
                        if (what != 1) {
                            AppLogger.INSTANCE.logInfo("UploadUploadClient", "UploadClient getImageUploaderObservable what:" + what + ", parameter:" + parameter);
                        } else {
                            AppLogger.INSTANCE.logDebug("UploadUploadClient", "TTUploaderClient uploadImages what:" + what + ", parameter:" + parameter);
                        }

                        // 0: all files done, 1: progress, 2 and 4: failure, 3: one file done
                        switch (what) {
                            case 1:
                                ObservableEmitter<UploadResult> emitterCopy1 = emitter;
                                // Disposal is checked only when a progress notification arrives;
                                // the uploader is then stopped and closed, and that progress value
                                // is not reported.
                                if (emitterCopy1.isDisposed()) {
                                    AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable isDisposed");
                                    uploader.stop();
                                    uploader.close();
                                    return;
                                }

                                AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable 图片上传中: " + parameter);
                                if (uploadListener != null) {
                                    // Progress goes to the listener through
                                    // ThreadUtils2.postToMain rather than being called on the
                                    // notifying thread.
                                    ThreadUtils2.postToMain(new Function0() {
                                        @Override
                                        public Object invoke() {
                                            this.reportProgress();
                                            return Unit.INSTANCE;
                                        }

                                        public final void reportProgress() {
                                            uploadListener.onProgress(parameter);
                                        }
                                    });
                                }
                                break;
                            case 0:
                                AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable 上传完成");
                                // Completion ends the stream first; the listener is then cleared
                                // and the uploader closed, and the collected events are flushed
                                // through uploadImageLog.
                                emitter.onComplete();
                                uploader.setListener(null);
                                uploader.close();
                                UploadClient.this.uploadImageLog();
                                break;
                            case 4:
                            case 2:
                                AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable 上传失败");
                                ObservableEmitter<UploadResult> emitterCopy2 = emitter;
                                // The error is sent only to a subscriber that is still active, but
                                // the cleanup, the log flush and onFailure happen either way.
                                if (!emitterCopy2.isDisposed()) {
                                    emitter.onError(new Throwable(""));
                                }

                                uploader.setListener(null);
                                uploader.close();
                                final String logInfo = UploadClient.this.uploadImageLog();
                                if (uploadListener != null) {
                                    ThreadUtils2.postToMain(new Function0() {
                                        @Override
                                        public Object invoke() {
                                            this.reportFailure();
                                            return Unit.INSTANCE;
                                        }

                                        public final void reportFailure() {
                                            uploadListener.onFailure(logInfo);
                                        }
                                    });
                                }
                                break;
                            case 3:
                                AppLogger logger = AppLogger.INSTANCE;
                                // Marks the end of one file: the file index in the info object
                                // maps back to the caller's path.
                                logger.logDebug("UploadUploadClient", "UploadClient getImageUploaderObservable mImageToskey:" + info.mImageToskey + " mImageUri:" + info.mImageUri + " 单文件上传完成");
                                SdkConfig sdkConfig = UploadClient.this.getConfig();
                                String imageToskey = info.mImageToskey;
                                String[] uploadedPaths = imagePaths;
                                // getOrNull turns an out-of-range index into null, which becomes
                                // an empty path; with paths ["a","b"], index 1 gives "b" and index
                                // 5 gives "".
                                String imagePath = ArraysKt.getOrNull(uploadedPaths, info.mFileIndex);
                                if (imagePath == null) {
                                    imagePath = "";
                                }

                                // Each finished file emits its own UploadResult, so a batch of two
                                // files emits two results before the completion code 0 ends the
                                // stream.
                                final UploadResult result = sdkConfig.buildUploadTask(imageToskey, imagePath);
                                emitter.onNext(result);
                                // Events are flushed after every file, and that file's log string
                                // goes to onSuccess along with its result.
                                final String successLogInfo = UploadClient.this.uploadImageLog();
                                if (uploadListener != null) {
                                    ThreadUtils2.postToMain(new Function0() {
                                        @Override
                                        public Object invoke() {
                                            this.reportSuccess();
                                            return Unit.INSTANCE;
                                        }

                                        public final void reportSuccess() {
                                            uploadListener.onSuccess(result, successLogInfo);
                                        }
                                    });
                                }
                        }

                    }
                });
                // onStart runs synchronously on the subscribing thread, before the uploader is
                // started.
                if (uploadListener != null) {
                    uploadListener.onStart();
                }

                uploader.start();
            }
        });
        return observable;
    }

    /**
     * If bit 1 of the mask is set, the listener argument is replaced by null, so mask 1 calls
     * getAuthObservable(null) and mask 0 passes the listener through unchanged; a non-null marker
     * throws instead.
     */
    public static Observable getAuthObservable$default(UploadClient client, UploadListener listener, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAuthObservable");
        } else {
            if ((mask & 1) != 0) {
                listener = null;
            }

            return client.getAuthObservable(listener);
        }
    }

    @NotNull
    public final Observable<String> getAuthObservable(@Nullable final UploadListener listener) {
        String authKey = this.config.getTosTokenName();
        String timeKey = this.config.getToolName();
        String tokenValue = UploadPrefs.INSTANCE.getTosToken(authKey);
        long lastUpdateTime = UploadPrefs.INSTANCE.getUploadTime(timeKey);
        AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getAuthObservable tokenSpKey:" + authKey + " timeSpKey:" + timeKey);
        // An empty stored token counts as absent whatever its timestamp, so it always leads to a
        // server request.
        boolean isCached = tokenValue.length() > 0;
        UploadListener callback = listener;
        Observable observable;
        // onCancelled(true) fires on both paths before the cache decision; on the server path,
        // subscribing later fires onCancelled(false) as well.
        if (callback != null) {
            callback.onCancelled(true);
        }

        // a cached token is reused for up to six days
        if (isCached && System.currentTimeMillis() - lastUpdateTime < (long)24 * 3600L * (long)1000 * (long)6) {
            AppLogger.INSTANCE.logDebug("UploadUploadClient", "UploadClient getAuthObservable getToken by cache");
            UploadListener cachedListener = listener;
            if (cachedListener != null) {
                // On the cached path, onCompleted(true) is reported when this method is called,
                // not when the returned observable is subscribed.
                cachedListener.onCompleted(true);
            }

            Observable cached = Observable.just(tokenValue);
            observable = cached;
        } else {
            // On the server path, onCompleted(false) comes from the error hook here, while the
            // success report onCompleted(true) comes from getAuthObservableFromServer.
            Observable fromServer = this.getAuthObservableFromServer(listener).doOnSubscribe(new Consumer<Disposable>() {
                @Override 
                public final void accept(Disposable it) {
                    UploadListener subscribeListener = listener;
                    if (subscribeListener != null) {
                        subscribeListener.onCancelled(false);
                    }

                }
            }).doOnError(new Consumer<Throwable>() {
                @Override 
                public final void accept(Throwable it) {
                    UploadListener errorListener = listener;
                    if (errorListener != null) {
                        errorListener.onCompleted(false);
                    }

                }
            });
            observable = fromServer;
        }

        return observable;
    }

    /**
     * Companion has no fields or methods of its own; the constructor that takes a marker just
     * calls the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
