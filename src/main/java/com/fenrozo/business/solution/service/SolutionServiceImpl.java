/*
 * A solution service that sets up the SDK and opens the photo search, question photo pick and
 * photo submit pages. init starts the SDK, and if the environment check passes, it waits for
 * device IDs before settings are loaded. Each start method stores the caller's callbacks in a
 * shared registry and launches its activity. The submit launcher is throttled by FastInvoke, so a
 * second call within 2 seconds of the last accepted one opens no page and keeps the first call's
 * callbacks.
 */
package com.fenrozo.business.solution.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import app.common.DeviceIdHelper;
import app.storage.StorageUtils;
import k.c0.c.m.searchmode.SearchMode;
import app.hooks.CallbackRegistry;
import app.hooks.CropCallbackRegistry;
import app.hooks.SubmitCallbackRegistry;
import app.sdkimpl.SdkInitializer;
import app.platform.base.util.env.EnvChecker;
import app.util4.ImageLoader;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.solution.search.main.room.QuestionPhotoPickerActivity;
import com.fenrozo.business.solution.search.main.search.PhotoSearchActivity;
import com.fenrozo.business.solution.search.main.submit.QuestionPhotoSubmitActivity;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;
import com.fenrozo.commonbusiness.service.solution.ISubmitTrack;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolutionServiceImpl implements ISolutionService {

    @Override
    public void init(@NotNull Application application) {
        // SDK setup runs first; registerAppSettings only adds a device-ID listener, so settings
        // are fetched later, once the IDs are ready.
        SdkInitializer.instance.initialize(application);
        this.registerAppSettings(application);

    }

    @Override
    public void postPadGuideResource() {
        SdkInitializer.instance.fetchResourceMeta();
    }


    @Override
    public void reWritePhotoSearchConfig(@NotNull Application application) {
        SdkInitializer.instance.initializeCore(application);
    }


    /**
     * 启动拍照搜题界面
     */
    @Override
    public void startPhotoSearchPage(@NotNull Activity activity, @NotNull String fromPage, boolean showTake, @Nullable String processKey,
                                     @Nullable Function0<Unit> onExit, @Nullable Function0<Unit> onPause, @Nullable Function0<Unit> onStop,
                                     @NotNull SearchMode chooseConfigType) {
        // The callbacks are stored before the page is launched, and PhotoSearchActionViewModel
        // empties this registry when it is cleared.
        CallbackRegistry.instance.setExitCallback(onExit);
        CallbackRegistry.instance.setPauseCallback(onPause);
        CallbackRegistry.instance.setStopCallback(onStop);
        PhotoSearchActivity.Companion.start$default(PhotoSearchActivity.Companion, activity, 0, fromPage, showTake, processKey, chooseConfigType, 2, null);
    }

    @Override
    public void startPickQuestionPhotoPage(@NotNull Activity activity, @NotNull String fromPage, @NotNull String roomId,
                                           @Nullable Function2<? super String, ? super Bitmap, Unit> onPicked,
                                           @Nullable Function0<Unit> onFinished) {
        // Every pick uses the same fixed file name in app storage, so each new pick gets the path
        // used by the last one.
        String imgPath = StorageUtils.instance.getImageFile("photo_pick_img.jpg").getAbsolutePath();
        ImageLoader.INSTANCE.prefetchImage(imgPath);
        QuestionPhotoPickerActivity.Companion.start$default(QuestionPhotoPickerActivity.Companion, activity, 0, imgPath, fromPage, roomId, 2, null);
        CropCallbackRegistry.instance.setCropCallback(onPicked);
        CropCallbackRegistry.instance.setClearCallback(onFinished);
    }

    @Override
    public void startTakePhotoSubmit(@NotNull Activity activity, @NotNull String fromPage, @NotNull String roomId, @Nullable ISubmitTrack track,
                                     @Nullable Function0<Unit> onClose, @Nullable Function0<Unit> onBack,
                                     @Nullable Function2<? super String, ? super Continuation<? super Boolean>, ? extends Object> onSubmitPhoto) {
        // A throttled call only logs and returns, so the submit registry keeps the callbacks and
        // track from the last accepted call.
        if (FastInvoke.isFastInvoke()) {

            Logger.i("FastInvoke.isFastInvoke(");
        } else {
            QuestionPhotoSubmitActivity.Launcher.start(activity, fromPage, roomId);
            // The one submit registry: onClose runs after a successful submit, onBack when the
            // page is left without one (QuestionPhotoSubmitActivity).
            SubmitCallbackRegistry.instance.setSuccessCallback(onClose);
            SubmitCallbackRegistry.instance.setFailureCallback(onBack);
            SubmitCallbackRegistry.instance.setCheckCallback(onSubmitPhoto);
            SubmitCallbackRegistry.instance.setSubmitTrack(track);
        }
    }

    // Rejects a repeated call within 2 seconds of the last accepted one
    public static final class FastInvoke {

        /**
         * Time of the last accepted call in milliseconds; it starts at 0, so the first call is
         * always accepted.
         */
        public static long lastInvokeTime;

        @JvmStatic
        public static final boolean isFastInvoke() {
            long time = System.currentTimeMillis();
            long timeD = time - lastInvokeTime;
            boolean fast;
            // For example, with a call accepted at 10000 ms, a call at 11999 gives 1999 and is
            // rejected, while a call at 12000 gives 2000, is accepted and becomes the new base.
            // Rejected calls don't move the base, so taps one second apart are accepted every
            // other tap.
            if (timeD >= 2000L) {
                fast = false;
                lastInvokeTime = time;
            } else {
                fast = true;
            }
            return fast;
        }

        static {
            new FastInvoke();
        }
    }

    public final void registerAppSettings(Context ctx) {
        // The device-ID listener is added only when the environment check passes; otherwise this
        // path never registers the settings listener.
        if (EnvChecker.isAvailable(ctx)) {
            DeviceIdHelper.INSTANCE.addIidListener(new DeviceListener());
        }
    }
}
