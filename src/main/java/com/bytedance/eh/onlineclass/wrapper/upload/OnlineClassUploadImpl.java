package com.bytedance.eh.onlineclass.wrapper.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.IOException;

import app.submit.SubmitEntity;
import io.reactivex.Observable;

/**
 * Uploads the homework page file. The image uploader (k.i.o.b.upload.ImageUploader over the
 * com.ss.ttuploader SDK) is not in the build, so an existing file fails as an unreachable upload
 * server would, and the homework submit takes its error path; a missing file fails first.
 */
public final class OnlineClassUploadImpl implements IOnlineClassUpload {

    @Override
    @Nullable
    public Observable<SubmitEntity> startUpload(@NotNull SubmitEntity entity) {
        String path = entity.localPath;
        if (path == null || !new File(path).isFile()) {
            return Observable.error(new IOException("no homework file: " + path));
        }
        return Observable.error(new IOException("no image uploader: " + path));
    }
}
