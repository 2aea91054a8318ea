/*
 * startUpload returns null instead of an Observable, so callers must check for null before
 * subscribing. The entity is left untouched.
 */
package com.bytedance.eh.onlineclass.wrapper.upload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.submit.SubmitEntity;
import io.reactivex.Observable;

/**
 * Uploads nothing; ServiceLocator's second choice for IOnlineClassUpload.
 */
public final class OnlineClassUploadNoop implements IOnlineClassUpload {

    @Override
    @Nullable
    public Observable<SubmitEntity> startUpload(@NotNull SubmitEntity entity) {
        return null;
    }
}
