package com.bytedance.eh.onlineclass.wrapper.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.IOException;

import app.submit.SubmitEntity;
import io.reactivex.Observable;
import k.i.o.b.upload.ImageUploader;

/**
 * Uploads the homework page file through the image uploader (k.i.o.b.upload.ImageUploader over the
 * com.ss.ttuploader SDK) and keeps the stored file's key on the entity; a missing file fails first.
 */
public final class OnlineClassUploadImpl implements IOnlineClassUpload {

    @Override
    @Nullable
    public Observable<SubmitEntity> startUpload(@NotNull SubmitEntity entity) {
        String path = entity.localPath;
        if (path == null || !new File(path).isFile()) {
            return Observable.error(new IOException("no homework file: " + path));
        }
        return ImageUploader.Companion.getInstance().uploadImage(path, null).map(result -> {
            entity.setTosKey(result.info.mImageToskey);
            return entity;
        });
    }
}
