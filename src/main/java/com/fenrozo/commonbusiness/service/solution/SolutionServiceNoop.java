/*
 * Implements ISolutionService with every method body empty, so each call returns at once without
 * opening a page or keeping any state.
 */
package com.fenrozo.commonbusiness.service.solution;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import k.c0.c.m.searchmode.SearchMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SolutionServiceNoop implements ISolutionService {

    @Override
    public void init(@NotNull Application application) {
    }

    /**
     * None of callback, takePictureFailed or onDisMiss is ever invoked. A caller that waits on one
     * of them to continue or to release a resource is never resumed.
     */
    @Override
    public void startPhotoSearchPage(
        @NotNull Activity activity,
        @NotNull String fromPage,
        boolean isEnterCallKeyboard,
        @Nullable String searchModeStr,
        @Nullable Function0<Unit> callback,
        @Nullable Function0<Unit> takePictureFailed,
        @Nullable Function0<Unit> onDisMiss,
        @NotNull SearchMode chooseConfigType
    ) {
    }

    @Override
    public void reWritePhotoSearchConfig(@NotNull Application application) {
    }

    @Override
    public void startPickQuestionPhotoPage(
        @NotNull Activity activity,
        @NotNull String fromPage,
        @NotNull String roomId,
        @Nullable Function2<? super String, ? super Bitmap, Unit> callback,
        @Nullable Function0<Unit> takePictureFailed
    ) {
    }

    /**
     * submitTrack receives no onTake, onReTake or onSend, and submitResult is never started.
     * Neither success nor failure reaches the caller.
     */
    @Override
    public void startTakePhotoSubmit(
        @NotNull Activity activity,
        @NotNull String fromPage,
        @NotNull String roomId,
        @Nullable ISubmitTrack submitTrack,
        @Nullable Function0<Unit> callback,
        @Nullable Function0<Unit> takePictureFailed,
        @Nullable Function2<? super String, ? super Continuation<? super Boolean>, ?> submitResult
    ) {
    }

    /**
     * Does nothing, so no guide resource is posted anywhere.
     */
    @Override
    public void postPadGuideResource() {
    }
}
