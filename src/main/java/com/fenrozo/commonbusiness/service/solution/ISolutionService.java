/*
 * Declares the photo-capture service contract. An init step takes the Application, and entry
 * points opened from an Activity start photo search, question-photo picking and a
 * take-photo-submit flow. Outcomes come back only through nullable Kotlin function callbacks,
 * since every method returns void. SolutionDefaults forwards to startPhotoSearchPage after a bit
 * mask has replaced selected callbacks with null and the search mode with
 * SearchMode.ITEM_AND_PAGE.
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

public interface ISolutionService {

    void init(@NotNull Application application);


    void startPhotoSearchPage(
            @NotNull Activity activity,
            @NotNull String fromPage,
            boolean isEnterCallKeyboard,
            @Nullable String searchModeStr,
            @Nullable Function0<Unit> callback,
            @Nullable Function0<Unit> takePictureFailed,
            @Nullable Function0<Unit> onDisMiss,
            @NotNull SearchMode chooseConfigType
    );

    void reWritePhotoSearchConfig(@NotNull Application application);

    /**
     * The callback receives a String and a Bitmap together. takePictureFailed is a separate
     * no-argument callback, so a failure is not signalled through a null Bitmap.
     */
    void startPickQuestionPhotoPage(
            @NotNull Activity activity,
            @NotNull String fromPage,
            @NotNull String roomId,
            @Nullable Function2<? super String, ? super Bitmap, Unit> callback,
            @Nullable Function0<Unit> takePictureFailed
    );

    /**
     * submitResult takes a String and a Continuation of Boolean, which is the shape of a Kotlin
     * suspend function from String to Boolean. Java code calling it must supply the Continuation
     * itself.
     */
    void startTakePhotoSubmit(
            @NotNull Activity activity,
            @NotNull String fromPage,
            @NotNull String roomId,
            @Nullable ISubmitTrack submitTrack,
            @Nullable Function0<Unit> callback,
            @Nullable Function0<Unit> takePictureFailed,
            @Nullable Function2<? super String, ? super Continuation<? super Boolean>, ?> submitResult
    );

    void postPadGuideResource();

    /**
     * 默认参数调用辅助：mask 中置位的参数使用默认值
     */
    final class SolutionDefaults {
        /**
         * Bit value 1<<n matches the nth argument after service, so activity is 1 and
         * chooseConfigType is 128. Only 16, 32, 64 and 128 are tested, so the lower bits have no
         * effect. Example: mask 144 (16+128) gives callback null and SearchMode.ITEM_AND_PAGE,
         * while takePictureFailed and onDisMiss pass through as given.
         */
        public static void startPhotoSearchPage2(ISolutionService service, Activity activity, String fromPage, boolean isEnterCallKeyboard, String searchModeStr, Function0 callback, Function0 takePictureFailed, Function0 onDisMiss, SearchMode chooseConfigType, int mask, Object marker) {
            // Any non-null marker throws before the service is called, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startPhotoSearchPage");
            }
            service.startPhotoSearchPage(activity, fromPage, isEnterCallKeyboard, searchModeStr, (mask & 16) != 0 ? null : callback, (mask & 32) != 0 ? null : takePictureFailed, (mask & 64) != 0 ? null : onDisMiss, (mask & 128) != 0 ? SearchMode.ITEM_AND_PAGE : chooseConfigType);
        }
    }
}
