/*
 * Entry point for image and video uploads as RxJava Observables. Each public upload method chains
 * three stages with flatMap: a path validator that emits one placeholder string, a token stage
 * (getAuthObservable) that reuses a token cached in UploadPrefs or fetches and caches a new one,
 * and an uploader stage whose ObservableOnSubscribe configures and starts a TTImageUploader or
 * TTVideoUploader. Nothing runs until subscription, and an error in any stage ends the chain. Both
 * uploader listeners call back into uploadImageLog or uploadVideoLog and read logTag.
 */
package app.upload5;

import com.bytedance.common.utility.Logger;
import com.welsato.h.auth.proto.PB_Auth$AuthResp;
import com.fenrozo.common.utility.context.BaseApplication;
import com.ss.android.common.applog.AppLog;
import com.ss.android.common.applog.TeaAgent;
import com.ss.ttuploader.TTImageInfo;
import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.UploadEventManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.search.prefs.UploadPrefs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;

public class UploadClient {

    public final String logTag = "UploadConstants";

    /**
     * The uploader is created and dropped at once. Nothing is kept in fields. (A second object,
     * UploadHelper, was made the same way; that class exists nowhere, so it is left out.)
     */
    public UploadClient() {
        new TTImageUploader();
    }

    @NotNull
    public final Observable<TTVideoInfo> uploadVideo(@NotNull String videoPath, @Nullable final UploadCallback2<TTVideoInfo> uploadCallback2) {
        final String path = videoPath;
        // The validator's placeholder is ignored; it only triggers the token stage, whose token
        // string then becomes the uploader's authorization.
        return Observable.create(new VideoPathValidator(path)).flatMap(new Function<String, ObservableSource<? extends String>>() {
            @Override // io.reactivex.functions.Function
            public final ObservableSource<? extends String> apply(@NotNull String str) {
                return getAuthObservable(uploadCallback2);
            }
        }).flatMap(new Function<String, ObservableSource<? extends TTVideoInfo>>() {
            @Override // io.reactivex.functions.Function
            public final ObservableSource<? extends TTVideoInfo> apply(@NotNull String token) {
                return getVideoUploaderObservable(token, path, uploadCallback2);
            }
        });
    }

    /**
     * Drains every queued uploader event, records each JSON object to TeaAgent under the name
     * "image_upload", and returns the drained array as a string for onSuccess or onFail; an
     * element that is not a JSON object is logged and skipped.
     */
    public final String uploadVideoLog() {
        JSONArray events = UploadEventManager.instance.popAllEvents();
        BaseApplication application = BaseApplication.Companion.getApplication();
        Logger.e(this.logTag, "UploadClient uploadVideoLog event:" + events);
        int length = events.length();
        for (int i = 0; i < length; i++) {
            try {
                TeaAgent.recordMiscLog(application, "image_upload", events.getJSONObject(i));
            } catch (JSONException e) {
                String tag = this.logTag;
                Logger.e(tag, "UploadClient uploadVideoLog err:" + e, e);
            }
        }
        String result = events.toString();
        return result;
    }

    /**
     * Default-argument bridge for uploadImageWithRxJava: a set 2 bit in mask means the callback
     * argument was omitted, so null is used; a non-null handler is rejected.
     */
    public static Observable uploadImageWithRxJava$default(UploadClient uploadClient, String imagePath, UploadCallback2 uploadCallback2, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uploadImageWithRxJava");
        }
        if ((mask & 2) != 0) {
            uploadCallback2 = null;
        }
        return uploadClient.uploadImageWithRxJava(imagePath, uploadCallback2);
    }

    @NotNull
    public final Observable<PrivateChatStatus> uploadImageWithRxJava(@NotNull String imagePath, @Nullable UploadCallback2<TTImageInfo> uploadCallback2) {
        // One path becomes a one-element array, so single and batch uploads share the same chain.
        return uploadImages(new String[]{imagePath}, uploadCallback2);
    }

    @NotNull
    public final Observable<PrivateChatStatus> uploadImages(@NotNull String[] imagePaths, @Nullable UploadCallback2<TTImageInfo> uploadCallback2) {
        final String[] paths = imagePaths;
        final UploadCallback2<TTImageInfo> callback = uploadCallback2;
        return Observable.create(new ImagePathValidator(paths)).flatMap(new Function<String, ObservableSource<? extends String>>() {
            @Override // io.reactivex.functions.Function
            public final ObservableSource<? extends String> apply(@NotNull String t) {
                return getAuthObservable(callback);
            }
        }).flatMap(new Function<String, ObservableSource<? extends PrivateChatStatus>>() {
            @Override // io.reactivex.functions.Function
            public final ObservableSource<? extends PrivateChatStatus> apply(@NotNull String token) {
                return getImageUploaderObservable(token, paths, callback);
            }
        });
    }

    /**
     * Same as uploadVideoLog but drains the image event queue, and a failing element is logged
     * without the exception.
     */
    public final String uploadImageLog() {
        JSONArray events = UploadEventManager.instance.popAllImageEvents();
        BaseApplication application = BaseApplication.Companion.getApplication();
        Logger.e(this.logTag, "UploadClient uploadImageLog event:" + events);
        int length = events.length();
        for (int i = 0; i < length; i++) {
            try {
                TeaAgent.recordMiscLog(application, "image_upload", events.getJSONObject(i));
            } catch (JSONException e) {
                Logger.e(this.logTag, "UploadClient uploadImageLog ");
            }
        }
        String result = events.toString();
        return result;
    }

    /**
     * Only builds the Observable; VideoUploadSource creates and starts the uploader on each
     * subscription, so subscribing twice starts two uploads.
     */
    public final Observable<TTVideoInfo> getVideoUploaderObservable(String token, String pathName, final UploadCallback2<TTVideoInfo> uploadCallback2) {
        String tag = this.logTag;
        Logger.d(tag, "UploadClient getVideoUploaderObservable");
        return Observable.create(new VideoUploadSource(this, token, pathName, uploadCallback2));
    }

    public final Observable<PrivateChatStatus> getImageUploaderObservable(String token, String[] imagePaths, final UploadCallback2<TTImageInfo> uploadCallback2) {
        String tag = this.logTag;
        Logger.d(tag, "UploadClient getImageUploaderObservable");
        return Observable.create(new ImageUploadSource(this, token, imagePaths, uploadCallback2));
    }

    /**
     * Asks ToolUploadConfig for a fresh auth response, then stores its token and the current time
     * in UploadPrefs under the configured keys before emitting the token, so later
     * getAuthObservable calls can take the cache path.
     */
    public final Observable<String> getAuthObservableFromServer(final UploadCallback2<?> uploadCallback2) {
        return ToolUploadConfig.instance.getAuthObservable().flatMap(new Function<PB_Auth$AuthResp, ObservableSource<? extends String>>() {
            @Override // io.reactivex.functions.Function
            public final ObservableSource<? extends String> apply(@NotNull PB_Auth$AuthResp authResp) {
                String logId = authResp.baseResp.logId;
                String auth = authResp.auth;
                String tosTokenKey = ToolUploadConfig.instance.getTosTokenKey();
                UploadPrefs.INSTANCE.setTosToken(tosTokenKey, auth);
                long currentTimeMillis = System.currentTimeMillis();
                String timeKey = ToolUploadConfig.instance.getTimeKey();
                UploadPrefs.INSTANCE.setUploadTime(timeKey, currentTimeMillis);
                String tag = logTag;
                Logger.i(tag, "UploadClient getAuthObservableFromServer logId:" + logId + " authKey:" + tosTokenKey + " lastUpdateTime:" + currentTimeMillis + " timeKey:" + timeKey);
                UploadCallback2 callback = uploadCallback2;
                if (callback != null) {
                    // Reported as a successful fetch only after both preferences are written.
                    callback.updateAuthFetchEnd(true);
                }
                return Observable.just(auth);
            }
        });
    }

    /**
     * Picks the token source when called (inside the first flatMap), not when the returned
     * Observable is subscribed. setAuthLoading(true) fires either way; only the network path later
     * gets setAuthLoading(false) via AuthStartConsumer, and it reports its end through
     * updateAuthFetchEnd(true) from getAuthObservableFromServer or updateAuthFetchEnd(false) via
     * AuthErrorConsumer.
     */
    public final Observable<String> getAuthObservable(UploadCallback2<?> uploadCallback2) {
        Observable<String> observable;
        String tosTokenKey = ToolUploadConfig.instance.getTosTokenKey();
        String timeKey = ToolUploadConfig.instance.getTimeKey();
        String token = UploadPrefs.INSTANCE.getTosToken(tosTokenKey);
        long time = UploadPrefs.INSTANCE.getUploadTime(timeKey);
        Logger.d(this.logTag, "UploadClient getAuthObservable tokenSpKey:" + tosTokenKey + " timeSpKey:" + timeKey);
        if (uploadCallback2 != null) {
            uploadCallback2.setAuthLoading(true);
        }
        // a cached token is reused for six days
        if (!(token.length() > 0) || System.currentTimeMillis() - time >= 518400000) {
            Logger.i(this.logTag, "UploadClient getAuthObservable getToken by net");
            Observable<String> authObservable = getAuthObservableFromServer(uploadCallback2).doOnSubscribe(new AuthStartConsumer<>(uploadCallback2));
            observable = authObservable.doOnError(new AuthErrorConsumer<>(uploadCallback2));
        } else {
            Logger.i(this.logTag, "UploadClient getAuthObservable getToken by cache");
            if (uploadCallback2 != null) {
                // The cache path reports a finished fetch at once.
                uploadCallback2.updateAuthFetchEnd(true);
            }
            observable = Observable.just(token);
        }
        return observable;
    }

    /**
     * Values are joined without URL encoding; for user id 42, device id 7 and app id 1 the result
     * is "uid=42&did=7&appid=1".
     */
    public final String buildServerParameter() {
        return "uid=" + AppLog.getUserId() + "&did=" + AppLog.getServerDeviceId() + "&appid=" + AppLog.getAppId();
    }
}
