/*
 * Uploader stage of UploadClient.uploadImages: each subscription builds a new TTImageUploader,
 * configures it with the server parameter string, the token passed in as authorization, the host,
 * app key and BOE flag from ToolUploadConfig and all image paths, then starts it. From then on the
 * ImageUploadListener attached before start owns the emitter and drives the stream.
 */
package app.upload5;

import com.ss.ttuploader.TTImageUploader;
import com.ss.ttuploader.TTUploadResolver;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class ImageUploadSource implements ObservableOnSubscribe<PrivateChatStatus> {
    public final String authorization;
    public final UploadCallback2 callback;
    public final String[] imagePaths;
    public final UploadClient uploadClient;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(@NotNull ObservableEmitter<PrivateChatStatus> emitter) throws Exception {
        TTImageUploader uploader = new TTImageUploader();
        String serverParameter = this.uploadClient.buildServerParameter();
        String host = ToolUploadConfig.instance.getHost();
        uploader.setServerParameter(serverParameter);
        uploader.setAuthorization(this.authorization);
        uploader.setUserKey(ToolUploadConfig.instance.getAppKey());
        uploader.setImageUploadDomain(host);
        uploader.setFileRetryCount(1);
        uploader.setSocketNum(1);
        uploader.setSliceTimeout(20);
        uploader.setMaxFailTime(20);
        TTUploadResolver.setDNSType(1, 0, 2, 2, 60);
        String[] paths = this.imagePaths;
        // The count passed is the array length, so the uploader is given every path at once.
        uploader.setFilePath(paths.length, paths);
        uploader.setOpenBoe(ToolUploadConfig.instance.isBoe());
        // The listener is set before start() so the uploader has it from its first notification.
        uploader.setListener(new ImageUploadListener(this, emitter, uploader));
        UploadCallback2 uploadCallback2 = this.callback;
        if (uploadCallback2 != null) {
            // onStart runs synchronously on the subscribing thread, just before the upload starts.
            uploadCallback2.onStart();
        }
        uploader.start();
    }

    public ImageUploadSource(UploadClient uploadClient, String authorization, String[] imagePaths, UploadCallback2 callback) {
        this.uploadClient = uploadClient;
        this.authorization = authorization;
        this.imagePaths = imagePaths;
        this.callback = callback;
    }
}
