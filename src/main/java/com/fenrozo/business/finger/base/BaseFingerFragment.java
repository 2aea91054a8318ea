/*
 * Base for finger-reading screens. It connects a BralaRix result listener and many monitor hooks
 * to hand-state callbacks that subclasses implement. Startup steps run as a chain of TaskNode
 * objects: the permission and guide nodes either call their next node at once or wait for a dialog
 * or a guide screen result before doing so. A DestroyTimer, created in onViewCreated, counts down
 * while the fragment is resumed and finishes the host activity when it runs out. Window touches,
 * finger moves and photos reset that timer. The view model is shared per activity, and
 * CardContainer calls are forwarded to the host activity when it implements that interface.
 */
package com.fenrozo.business.finger.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.common.utility.Logger;
import com.fenrozo.common.utility.context.BaseApplication;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;
import com.q.bralarix_core.core.BralaRixResult;
import com.q.bralarix_core.core.procedure.ProcedureResult;

import app.voiceassist.container.CardContainer;
import app.trace2.BaseTracePage;
import app.toast.ToastUtil;
import app.util.NetworkUtils;
import app.bralarix.BralaRixListener;
import app.bralarix.PlaceholderInfo;
import app.bralarix.BralaRixMonitor;
import app.bralarix.capture.PreviewFrame;
import app.bralarix.capture.CapturedPhoto;
import app.bralarix.controller.IBralaRixController;
import bralarix.finger.detect.FingerResult;
import bralarix.api.procedure.BralaRixProcedure;
import app.destroy.DestroyTimer;
import app.destroy.TaskNode;
import app.assistant.VoiceAssistant;
import app.prefs.store.FingerPrefs;
import app.dialog4.PermissionRequest2;
import app.dialog4.PermissionUtils;
import app.ui.support.CameraPermissionDialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseFingerFragment extends BaseFragment implements BralaRixMonitor, CardContainer {

    /**
     * Request code passed to showGuide. onActivityResult runs guideResultCallback only for this
     * code.
     */
    public static final int GUIDE_VIDEO_REQUEST_CODE = 1000;
    /**
     * Runs when the guide screen returns. It starts as a no-op, and GuideTask swaps in a callback
     * that continues the chain.
     */
    public Function0<Unit> guideResultCallback = DefaultGuideCallback.INSTANCE;

    /**
     * Listener the subclass hands to the BralaRix engine through getBralaRixCallback. Successful
     * results are moved onto the main thread. Errors are only logged and may raise a network
     * toast.
     */
    @NotNull
    public final BralaRixListener bralaRixCallback = new BralaRixListener() {

        @Override
        public void onResult(@NotNull BralaRixResult bralaRixResult) {
            final ProcedureResult procedureResult = bralaRixResult.getProcedureResult();
            // A result with no procedure result is dropped. Otherwise onResultSuccess runs later
            // on the main-thread handler, not inside this callback.
            if(procedureResult != null){
                BaseApplication.Companion.getMainHandler().post(new Runnable() {
                    @Override
                    public final void run() {
                        onResultSuccess(procedureResult);
                    }
                });
            }

        }

        // Runs for every engine error code. Unlike the monitor onError hook further down, it does
        // not change the hand state.
        @Override
        public void onError(int errorCode, @NotNull Exception exception) {
            String errorMsg;
            // Maps the code to log text only. A code without a case, for example 7, is logged as
            // onError(7).
            switch (errorCode) {
                case 1:
                    errorMsg = "没有找到手指";
                    break;
                case 2:
                    errorMsg = "指尖没有固定";
                    break;

                case 3:
                    errorMsg = "OCR识别失败";
                    break;
                case 4:
                    errorMsg = "未知错误";
                    break;
                case 5:
                    errorMsg = "超时";
                    break;
                case 6:
                    errorMsg = "拍照失败";
                    break;
                case 8:
                    errorMsg = "相机停止";
                    break;
                case 9:
                    errorMsg = "相机打开失败";
                    break;
                case 10:
                    errorMsg = "图片处理失败";
                    break;
                case 11:
                    errorMsg = "图片上传失败";
                    break;
                case 12:
                    errorMsg = "Query请求失败";
                    break;
                default:
                    errorMsg = "onError(" + errorCode + ")";
                    break;
            }
            Logger.e(TAG, errorMsg);
            /*
             * 这几个错误在无网络时提示网络异常
             * */
            if (errorCode == 3 || errorCode == 5 || errorCode == 11 || errorCode == 12) {
                // The toast shows only when the device has no connection. With a network these
                // codes are just logged.
                if (!NetworkUtils.INSTANCE.isNetworkConnected(BaseApplication.Companion.getChannel())) {
                    ToastUtil.INSTANCE.showShortRes(R.string.finger_net_error);
                }
            }
        }
    };

    public static final String TAG = "A1B1_BaseFingerFragment";
    /**
     * Values getFingerType returns. GuideTask uses them to pick which guide preference to check.
     */
    public static final int FINGER_WORD = 1;
    public static final int FINGER_SENTENCE = 2;
    public static final Companion Companion = new Companion();


    /**
     * Activity-scoped model assigned in onViewCreated; it is null before that.
     */
    public BaseFingerViewModel viewModel;

    @NotNull
    public abstract String bindLaunchType();

    /**
     * Hand-state hooks. Breath follows a detected finger position, normal follows a detection
     * failure, a success, an error or a procedure failure, and loading follows a photo.
     */
    public abstract void handInBreath();

    public abstract void handInNormal();

    public abstract void handInLoading();

    /**
     * onResultFailed runs right after handInNormal in onProcedureFail. onResultSuccess arrives
     * from bralaRixCallback on the main thread.
     */
    public abstract void onResultFailed(@NotNull ProcedureResult fail);

    public abstract void onResultSuccess(@NotNull ProcedureResult success);

    /**
     * doPermissionPassed runs when the camera permission is already held, or when it is granted
     * while the page is still live. doPermissionDenied runs only through onPermissionDenied.
     */
    public abstract void doPermissionPassed();

    public abstract void doPermissionDenied();

    /**
     * The guide must report back to onActivityResult with the given code, because the chain
     * continues only when that code arrives.
     */
    public abstract void showGuide(int requestCode);

    /**
     * Expected to return FINGER_WORD or FINGER_SENTENCE. Any other value makes GuideTask skip
     * straight to the next node.
     */
    public abstract int getFingerType();

    /**
     * 指读授权流程
     */

    public static final class PermissionTask extends TaskNode {
        @NotNull
        private final BaseFingerFragment fragment;

        PermissionTask(@NotNull BaseFingerFragment fragment) {
            this.fragment = fragment;
        }

        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void execute() {
            PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
            Context context = fragment.requireContext();
            // Already granted: the hook runs and the chain goes on synchronously, without the
            // liveness checks that onPermissionPassed applies.
            if (permissionUtils.isGranted(context, "android.permission.CAMERA")) {
                fragment.doPermissionPassed();
                TaskNode next = getNext();
                if (next != null) {
                    next.execute();
                }
                return;
            }
            // Otherwise the dialog decides. The denied callback ends the chain here, and the
            // passed callback continues it through onPermissionPassed with this node, so its next
            // node can be found.
            CameraPermissionDialog.INSTANCE.requestCameraPermission(PermissionRequest2.Companion.of(fragment), new PermissionDeniedCallback(this), new PermissionPassedCallback(this));
        }

        /**
         * Adapts the dialog's denial to onPermissionDenied. No later node in the chain runs on
         * this path.
         */
        static final class PermissionDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
            @NotNull
            private final PermissionTask permissionTask;

            PermissionDeniedCallback(@NotNull PermissionTask permissionTask) {
                super(0);
                this.permissionTask = permissionTask;
            }

            @Override
            public Unit invoke() {
                permissionTask.fragment.onPermissionDenied();
                return Unit.INSTANCE;
            }

        }

        /**
         * Adapts the dialog's grant to onPermissionPassed, passing this task so the next node can
         * be read from it.
         */
        static final class PermissionPassedCallback extends Lambda<Unit> implements Function0<Unit> {
            @NotNull
            private final PermissionTask permissionTask;

            PermissionPassedCallback(@NotNull PermissionTask permissionTask) {
                super(0);
                this.permissionTask = permissionTask;
            }

            @Override
            public Unit invoke() {
                permissionTask.fragment.onPermissionPassed((TaskNode) permissionTask);
                return Unit.INSTANCE;
            }

        }
    }

    @NotNull
    /**
     * Switches the page the events of this screen report (look_up_guide, no_auth, look_up_result ...).
     */
    public final void updatePageInfo(@NotNull String pageName) {
        BaseTracePage.Impl.setCurPageInfo(this, pageName);
    }

    /**
     * Each call returns a new node bound to this fragment. getGuideTask works the same way.
     */
    public final TaskNode getPermissionTask() {
        return new PermissionTask(this);
    }


    /**
     * Inactivity timer. It stays null until onViewCreated, so every use checks for null.
     */
    public DestroyTimer destroyTask;

    @Override
    public void onResume() {
        super.onResume();
        // Only the screen launch type drives the voice engine. onPause pauses it under the same
        // check.
        if (Intrinsics.areEqual(bindLaunchType(), "screen")) {
            VoiceAssistant.INSTANCE.resumeEngine();
        }
        if (destroyTask != null) {
            // The countdown starts again on each resume, and onPause cancels it. If it elapses
            // without a reset, the host activity is finished.
            destroyTask.startCountdown(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseFingerViewModel.Factory factory = BaseFingerViewModel.factory;
        FragmentActivity activity = this.requireActivity();
        // Shared per activity, so fragments in the same activity get the same model.
        this.viewModel = factory.getInstance(activity);
        this.destroyTask = new DestroyTimer(LifecycleOwnerKt.getLifecycleScope(this), this.getExceptionHandler());

        final Activity hostActivity;
        if ((hostActivity = this.getActivity()) != null) {
            Window window;
            if ((window = hostActivity.getWindow()) != null) {
                // Wraps the window callback in a dynamic proxy so that any touch on the window,
                // not only on this fragment's views, resets the inactivity timer.
                final Window.Callback originalCallback = window.getCallback();
                window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(), new Class<?>[]{Window.Callback.class}, new InvocationHandler() {

                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                        // Only dispatchTouchEvent is intercepted. Key, focus and all other window
                        // events go straight through.
                        if ("dispatchTouchEvent".equals(method.getName())) {
                            DestroyTimer timer = BaseFingerFragment.this.destroyTask;
                            if (timer != null) {
                                timer.resetActiveTime();
                            }
                        }
                        // Every call is passed on to the original callback, so normal dispatch
                        // still happens.
                        try {
                            return method.invoke(originalCallback, args);
                        } catch (InvocationTargetException e) {
                            // Unwraps the reflection wrapper so callers see the original exception
                            // rather than InvocationTargetException.
                            throw e.getCause();
                        }
                    }

                }));
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (Intrinsics.areEqual(bindLaunchType(), "screen")) {
            VoiceAssistant.INSTANCE.pauseEngine();
        }
        if (destroyTask != null) {
            destroyTask.cancelCountdown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes only reach the superclass.
        if (requestCode == GUIDE_VIDEO_REQUEST_CODE) {
            guideResultCallback.invoke();
        }
    }

    /**
     * No-op default, so a guide result that arrives before GuideTask has run does nothing.
     */
    public static final class DefaultGuideCallback extends Lambda<Unit> implements Function0<Unit> {
        public static final DefaultGuideCallback INSTANCE = new DefaultGuideCallback();

        public DefaultGuideCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class GuideTask extends TaskNode {
        private final BaseFingerFragment fragment;

        public GuideTask(BaseFingerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void execute() {
            // Word screens check the word guide preference and sentence screens check the sentence
            // one. The callback is set before showGuide so that the result finds it.
            if (fragment.getFingerType() == FINGER_WORD && FingerPrefs.instance.isNeedShowWordGuide2()) {
                fragment.guideResultCallback = new GuideShownCallback(this);
                fragment.showGuide(GUIDE_VIDEO_REQUEST_CODE);
            } else if (fragment.getFingerType() == FINGER_SENTENCE && FingerPrefs.instance.isNeedShowSentenceGuide2()) {
                fragment.guideResultCallback = new GuideFailedCallback(this);
                fragment.showGuide(GUIDE_VIDEO_REQUEST_CODE);
            } else {
                // No guide is needed, so the chain continues synchronously.
                TaskNode next = getNext();
                if (next != null) {
                    next.execute();
                }
            }
        }

        /**
         * Continues the chain after the word guide returns. It first replaces itself with a no-op,
         * so a repeated result with the same code cannot run the next node twice.
         */
        private static final class GuideShownCallback extends Lambda<Unit> implements Function0<Unit> {
            private final GuideTask guideTask;
            GuideShownCallback(GuideTask guideTask) {
                super(0);
                this.guideTask = guideTask;
            }
            @Override
            public Unit invoke() {
                guideTask.fragment.guideResultCallback = EmptyGuideCallback.INSTANCE;

                TaskNode next = guideTask.getNext();
                if (next != null) {
                    next.execute();
                }
                return Unit.INSTANCE;
            }

        }

        /**
         * No-op left in guideResultCallback after a guide result has been handled.
         */
        private static final class EmptyGuideCallback extends Lambda<Unit> implements Function0<Unit> {
            public static final EmptyGuideCallback INSTANCE = new EmptyGuideCallback();
            EmptyGuideCallback() {
                super(0);
            }
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }

        /**
         * Works like GuideShownCallback but is installed for the sentence guide. It also replaces
         * itself with a no-op before moving on.
         */
        private static final class GuideFailedCallback extends Lambda<Unit> implements Function0<Unit> {
            private final GuideTask guideTask;
            GuideFailedCallback(GuideTask guideTask) {
                super(0);
                this.guideTask = guideTask;
            }
            @Override
            public Unit invoke() {
                guideTask.fragment.guideResultCallback = EmptyGuideFailedCallback.INSTANCE;

                TaskNode next = guideTask.getNext();
                if (next != null) {
                    next.execute();
                }
                return Unit.INSTANCE;
            }
        }

        private static final class EmptyGuideFailedCallback extends Lambda<Unit> implements Function0<Unit> {
            public static final EmptyGuideFailedCallback INSTANCE = new EmptyGuideFailedCallback();
            private EmptyGuideFailedCallback() {
                super(0);
            }
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        }
    }

    @NotNull
    public final TaskNode getGuideTask() {
        return new GuideTask(this);
    }

    /**
     * Called by the dialog's grant callback. The hook and the next node run only while the
     * activity exists, is not destroyed or finishing, and the fragment is not detached. Otherwise
     * the chain ends here.
     */
    public final void onPermissionPassed(TaskNode permissionTask) {
        /*
         * 页面仍然有效时才执行后续流程
         * */
        if (getActivity() != null) {
            Activity activity = getActivity();
            // A null activity at either re-read counts as destroyed or finishing, so nothing runs.
            if (!(activity != null ? activity.isDestroyed() : true)) {
                Activity currentActivity = getActivity();
                if (!(currentActivity != null ? currentActivity.isFinishing() : true)) {
                    if (!isDetached()) {
                        doPermissionPassed();

                        TaskNode next = permissionTask.getNext();
                        if (next != null) {
                            next.execute();
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the same liveness checks as onPermissionPassed. When they fail, the denied hook is
     * skipped.
     */
    public final void onPermissionDenied() {
        if (getActivity() != null) {
            Activity activity = getActivity();
            if (!(activity != null ? activity.isDestroyed() : true)) {
                Activity currentActivity = getActivity();
                if (!(currentActivity != null ? currentActivity.isFinishing() : true)) {
                    if (!isDetached()) {
                        doPermissionDenied();
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Forwards to the host activity when it is a CardContainer; otherwise the call does nothing.
     */
    @Override
    public void setAutoCloseTime(int seconds) {
        FragmentActivity activity = getActivity();
        CardContainer container = activity instanceof CardContainer ? (CardContainer) activity : null;
        if (container != null) {
            container.setAutoCloseTime(seconds);
        }
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        // A null activity counts as finishing, so nothing happens without a host.
        if (!(activity != null ? activity.isFinishing() : true)) {
            Activity currentActivity = getActivity();
            if (currentActivity != null) {
                currentActivity.finish();
            }
        }
    }

    /**
     * Like setAutoCloseTime, this is forwarded only when the host is a CardContainer.
     */
    @Override
    public void triggerAction() {
        FragmentActivity activity = getActivity();
        CardContainer container = activity instanceof CardContainer ? (CardContainer) activity : null;

        if (container != null) {
            container.triggerAction();
        }
    }

    /**
     * Each monitor hook from here down logs through BralaRixMonitorLogger. Some also change the
     * hand state or reset the inactivity timer.
     */
    @Override
    public void onSleep() {
        BralaRixMonitor.BralaRixMonitorLogger.logSleep(this);
    }

    @Override
    public void onStart(@Nullable PlaceholderInfo placeholderInfo, @Nullable IBralaRixController bralaRixController) {
        BralaRixMonitor.BralaRixMonitorLogger.logStart(this, placeholderInfo, bralaRixController);
    }

    @Override
    public void onStartPelsaNix() {
        BralaRixMonitor.BralaRixMonitorLogger.logStartPelsaNix(this);
    }

    @Override
    public void onPelsaNix(@NotNull PreviewFrame previewFrame) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNix(this, previewFrame);
    }

    @Override
    public void onCameraFocusStart() {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusStart(this);
    }

    @Override
    public void onCameraFocusSuccess(long timeCostMillis) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraFocusSuccess(this, timeCostMillis);
    }

    @Override
    public void onCameraPreviewSuccess(long timeCostMillis) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewSuccess(this, timeCostMillis);
    }

    @Override
    public void onCameraPreviewFail(long timeCostMillis) {
        BralaRixMonitor.BralaRixMonitorLogger.logCameraPreviewFail(this, timeCostMillis);
    }

    /**
     * A failed finger detection returns the hand to normal.
     */
    @Override
    public void onPelsaNixFail(@NotNull FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixFail(this, fingerResult);
        handInNormal();
    }

    /**
     * A taken photo counts as activity, and the hand switches to loading.
     */
    @Override
    public void onPhotoTaken(@Nullable CapturedPhoto capturedFrame, long timeCostMillis) {
        BralaRixMonitor.BralaRixMonitorLogger.logPhotoTaken(this, capturedFrame, timeCostMillis);

        if (destroyTask != null) {
            destroyTask.resetActiveTime();
        }

        handInLoading();
    }

    /**
     * A detected finger position sets the breath state and counts as activity.
     */
    @Override
    public void onPelsaNixPos(@NotNull FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logPelsaNixPos(this, fingerResult);

        handInBreath();


        if (destroyTask != null) {
            destroyTask.resetActiveTime();
        }
    }

    @Override
    public void onPreviewFrame(@NotNull PreviewFrame previewFrame) {
        BralaRixMonitor.BralaRixMonitorLogger.logPreviewFrame(this, previewFrame);
    }

    /**
     * Finger movement, and the two fixed-finger hooks below, only log and reset the inactivity
     * timer.
     */
    @Override
    public void onFingerMove(@NotNull FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logFingerMove(this, fingerResult);

        if (destroyTask != null) {
            destroyTask.resetActiveTime();
        }
    }

    @Override
    public void onFingerFixed(@NotNull FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logFingerFixed(this, fingerResult);

        if (destroyTask != null) {
            destroyTask.resetActiveTime();
        }
    }

    @Override
    public void onLongTimeFingerFixed(@NotNull FingerResult fingerResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logLongTimeFingerFixed(this, fingerResult);

        if (destroyTask != null) {
            destroyTask.resetActiveTime();
        }
    }

    @Override
    public void onBralaRixSuccess(@NotNull BralaRixResult bralaRixResult, @Nullable CapturedPhoto capturedFrame, boolean fromCache) {

        BralaRixMonitor.BralaRixMonitorLogger.logBralaRixSuccess(this, bralaRixResult, capturedFrame, fromCache);

        Logger.d(TAG, "BaseFingerFragment onBralaRixSuccess");
        // After a tap-read success the hand state returns to normal. The result itself arrives
        // through bralaRixCallback.
        handInNormal();
    }

    @Override
    public void onWarning(int warningCode, @NotNull Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logWarning(this, warningCode,exception);
    }

    @Override
    public void onError(int errorCode, @NotNull Exception exception) {
        BralaRixMonitor.BralaRixMonitorLogger.logError(this, errorCode, exception);
        // This is the monitor error hook. It only logs and resets the hand. Toasts and log text
        // come from bralaRixCallback.onError.
        handInNormal();
    }

    @Override
    public void onResultReuseFail() {
        BralaRixMonitor.BralaRixMonitorLogger.logResultReuseFail(this);
    }

    @Override
    public void onProcedureStart(@NotNull BralaRixProcedure bralaRixProcedure) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureStart(this, bralaRixProcedure);
    }
    /**
     * Logs, resets the hand, then passes the failed result to the subclass. Because of this order,
     * the hand is already normal when onResultFailed runs.
     */
    @Override
    public void onProcedureFail(@NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureFail(this, bralaRixProcedure, procedureResult);

        handInNormal();
        onResultFailed(procedureResult);
    }

    /**
     * Only logs. Successful results reach the subclass through bralaRixCallback.onResult instead.
     */
    @Override
    public void onProcedureSuccess(@NotNull BralaRixProcedure bralaRixProcedure, @NotNull ProcedureResult procedureResult) {
        BralaRixMonitor.BralaRixMonitorLogger.logProcedureSuccess(this, bralaRixProcedure, procedureResult);

    }

    @NotNull
    public final BralaRixListener getBralaRixCallback() {
        return this.bralaRixCallback;
    }


    public static final class Companion {
        public Companion() {
        }

    }
}
