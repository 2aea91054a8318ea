/*
 * Uploader stage of UploadClient.uploadVideo: each subscription creates a new TTVideoUploader,
 * configures it from UploadClient.buildServerParameter, ToolUploadConfig (host, app key, BOE
 * flag), the token given as authorization and the single video path, then starts it. The
 * VideoUploadListener set before start holds the emitter and turns the uploader's notifications
 * into stream events and callbacks.
 */
package app.upload5;

import com.ss.ttuploader.TTVideoInfo;
import com.ss.ttuploader.TTVideoUploader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.jetbrains.annotations.NotNull;

public final class VideoUploadSource implements ObservableOnSubscribe<TTVideoInfo> {
    public final String authorization;
    public final UploadCallback2 callback;
    public final String pathName;
    public final UploadClient uploadClient;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(@NotNull ObservableEmitter<TTVideoInfo> emitter) throws Exception {
        TTVideoUploader uploader = new TTVideoUploader();
        uploader.setServerParameter(this.uploadClient.buildServerParameter());
        uploader.setVideoUploadDomain(ToolUploadConfig.instance.getHost());
        uploader.setFileRetryCount(1);
        uploader.setSliceReTryCount(1);
        uploader.setUserKey(ToolUploadConfig.instance.getAppKey());
        uploader.setAuthorization(this.authorization);
        uploader.setPathName(this.pathName);
        uploader.setOpenBoe(ToolUploadConfig.instance.isBoe());
        uploader.setSliceTimeout(20);
        uploader.setMaxFailTime(20);
        uploader.setListener(new VideoUploadListener(this, emitter, uploader));
        UploadCallback2 uploadCallback2 = this.callback;
        if (uploadCallback2 != null) {
            // onStart runs synchronously on the subscribing thread, after the listener is attached
            // and just before start().
            uploadCallback2.onStart();
        }
        uploader.start();
    }

    public VideoUploadSource(UploadClient uploadClient, String authorization, String pathName, UploadCallback2 callback) {
        this.uploadClient = uploadClient;
        this.authorization = authorization;
        this.pathName = pathName;
        this.callback = callback;
    }
}
