package com.bytedance.eh.onlineclass.wrapper.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.submit.SubmitEntity;
import io.reactivex.Observable;

/**
 * Uploads a homework page saved at the entity's localPath; ServiceLocator gives
 * OnlineClassUploadImpl, or OnlineClassUploadNoop where the online class is off.
 */
public interface IOnlineClassUpload {

    /**
     * Emits the entity with its tosKey set once the file is stored; null where nothing uploads.
     */
    @Nullable
    Observable<SubmitEntity> startUpload(@NotNull SubmitEntity entity);
}
