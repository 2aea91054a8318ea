/*
 * Uploads images through a TTImageUploader that reads file bytes from a FileMediaDataReader owned
 * by this client. configureUploader sets server, key, domain, retry, socket, timeout and DNS
 * options and attaches the reader. It then fetches an authorization on the io scheduler and starts
 * the uploader only once that arrives. getImageUploaderObservable returns an Observable whose
 * UploadSubscriber, on subscription, points the shared reader and uploader at the first path, so a
 * second concurrent subscription replaces the file and listener of the first.
 */
package k.i.imageupload;

import android.annotation.SuppressLint;

import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTUploadResolver;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import upload.client.UploadClient;
import app.search.config.SdkConfig;
import app.util4.AppLogger;
import app.upload4.UploadListener;
import app.upload4.UploadResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 图片上传Client
 */
public final class ImageUploadClient extends UploadClient {

    // 媒体数据读取
    public FileMediaDataReader mediaReader;

    // 上传器
    public TTImageUploader imageUploader;

    static {
        // Creates the empty companion holder, which keeps no state.
        new Companion(null);
    }

    public ImageUploadClient(@NotNull SdkConfig config) {
        super(config);
        imageUploader = new TTImageUploader();
        mediaReader = new FileMediaDataReader();
    }

    @NotNull
    @Override
    public Observable<UploadResult> getImageUploaderObservable(@NotNull String token, @NotNull String[] imagePaths, @Nullable UploadListener uploadListener) {
        AppLogger.INSTANCE.logDebug("Upload", "PreHotUploadClient getTTUploadObservable " + "token:" + token);
        // Nothing runs until subscription; each subscriber gets its own UploadSubscriber but
        // shares this client's reader and uploader.
        Observable<UploadResult> upload = Observable.create(new UploadSubscriber(this, imagePaths, uploadListener));
        return upload;
    }

    @SuppressLint("CheckResult")
    public final void configureUploader() {
        imageUploader.setServerParameter(buildServerParameter());
        imageUploader.setUserKey(getConfig().getAppKey());
        imageUploader.setImageUploadDomain(getConfig().getGatewayHost());
        imageUploader.setFileRetryCount(1);
        imageUploader.setSocketNum(1);
        imageUploader.setSliceTimeout(20);
        imageUploader.setMaxFailTime(20);
        TTUploadResolver.setDNSType(1, 0, 2, 2, 60);
        imageUploader.setOpenBoe(getConfig().isBoe());

        imageUploader.setPreheatUploader(true);
        // Registers the reader so upload bytes come from the file that UploadSubscriber sets.
        imageUploader.setMediaDataReader(mediaReader, 1);
        // 以默认参数获取授权，拿到后设置给上传器并启动
        UploadClient.getAuthObservable$default(this, null, 1, null).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public final void accept(String authorization) {
                        // The authorization is set before start, so start runs inside this
                        // callback.
                        imageUploader.setAuthorization(authorization);
                        imageUploader.start();
                    }
                }, new Consumer<Throwable>() {
                    // Authorization errors are ignored here, and in that case start is never
                    // called.
                    @Override
                    public final void accept(Throwable error) {
                    }
                });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
