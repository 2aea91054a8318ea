/*
 * Runs the finger word look-up page. When the views are initialised, it chains a permission task,
 * a guide task and a camera task; the camera task starts the finger camera and then checks whether
 * a bind guide must be offered. Recognition results arrive through onResultSuccess and
 * onResultFailed, which report to the word tracker and may show a dictionary card in the card
 * container, switching the page name to "look_up_result". The activity-scoped FingerWordViewModel
 * holds the bind-check state, and two observers in initData turn it into a blocking loading dialog
 * and either a stored bound flag or the guide dialog. onResume schedules a delayed camera restart
 * under a tag, and onPause and onDestroyView cancel it under the same tag.
 */
package com.fenrozo.business.finger.word.page;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.bytedance.common.utility.Logger;
import com.welsato.h.activity_s.proto.PB_Activity_S$CheckPadBindMiviBexResp;
import com.fenrozo.business.finger.base.BaseFingerFragment;
import com.fenrozo.business.finger.widget.FingerCameraView;
import com.fenrozo.business.finger.widget.FingerHandLoadingView;
import com.fenrozo.business.finger.word.page.viewmodel.FingerWordViewModel;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_word.OcrProcedureResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.util.MainThreadPoster;
import app.ui.support.DictionaryCardHelper;
import guide.preload.FingerGuideLauncher;
import check.status.CheckStatus;
import app.destroy.TaskNode;
import tracking.finger.FingerWordTracker;
import app.voiceassist.container.CardHost;
import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;
import app.analytics.AnalyticsLogger;
import app.common2.ScanCodeLauncher;
import app.prefs.store.DefaultPrefs;
import finger.taptrack.FingerTrackerState;
import app.loading.dialog.LoadingDialog2;
import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;
import app.webhost.HdWebUrls;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 查词
 */
public class FingerWordFragment extends BaseFingerFragment {
    /**
     * Also used as the key for MainThreadPoster callbacks, so removeCallbacks in onPause and
     * onDestroyView cancels the restart that onResume posts.
     */
    public static final String TAG = "FingerWordFragment";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until the finger task looks the camera view up, so onPause and the delayed
     * restart both check for null before using it.
     */
    public FingerCameraView fingerCameraView;
    /**
     * Built once on first access, including the call in initViews, so the same dialog instance is
     * shown, checked and dismissed for the whole life of the fragment; its tag is what initViews
     * uses to remove a leftover dialog fragment.
     */
    public final Lazy miviBexBindGuideDialog$delegate = LazyKt.lazy(new Function0<UHDIDialog>() {
        @NotNull
        @Override
        public final UHDIDialog invoke() {
            final UHDIDialog.UHDIDialogModel b1 = new UHDIDialog.UHDIDialogModel();
            b1.setTag("MiviBexBindGuideDialog");
            b1.setCancelable(false);
            b1.setCloseable(true);
            b1.setTitle(ViewContextKt.getAppString(R.string.context_do_u_have_marteye_title));
            b1.setMessage(ViewContextKt.getAppString(R.string.context_do_u_have_marteye_content));
            b1.setIconRes(R.drawable.context_img_mivibex_guide_dialog_header);
            b1.setLeftText(ViewContextKt.getAppString(R.string.context_do_u_hanve_marteye_no));
            b1.setRightText(ViewContextKt.getAppString(R.string.context_do_u_hanve_marteye_yes));
            // Receives the popup and the pressed action; invoke only casts the two arguments and
            // forwards them to onAction.
            b1.setCallback(new Function2() {
                @Override
                public Object invoke(Object o1, Object o2) {
                    onAction((PopupDialog<?>) o1, (DialogAction) o2);
                    return Unit.INSTANCE;
                }

                // Every action, including any not matched by the switch, ends by clearing the
                // stored bind result in the view model.
                public final void onAction(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
                    switch (type) {
                        // The right button starts code scanning with the source "look_up".
                        case RIGHT:
                            ScanCodeLauncher a1 = ScanCodeLauncher.INSTANCE;
                            FragmentActivity activity = FingerWordFragment.this.requireActivity();
                            a1.launchScanCode(activity, "look_up");
                            break;
                        // The left button opens the browser page at the mirror home URL, with the
                        // environment chosen by the debug service's BOE flag.
                        case LEFT:
                            boolean boeEnabled = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
                            RouteBuilder i_ = Router.build(FingerWordFragment.this.getContext(), "//common/browser_activity_v2");
                            i_.withParam("url", HdWebUrls.INSTANCE.mirrorHomeUrl("look_up", boeEnabled));
                            i_.open();
                            break;
                        // Closing the dialog finishes the whole hosting activity; if the fragment
                        // is already detached, nothing is finished.
                        case CLOSE:
                            Activity activity2 = FingerWordFragment.this.getActivity();
                            if (activity2 != null) {
                                activity2.finish();
                                break;
                            }
                            break;
                    }
                    FingerWordFragment.this.getViewModel().clearPadBindResult();
                }
            });
            return b1.build();
        }
    });
    /**
     * The loading dialog is created only when the checking observer first shows it or when
     * onDestroyView dismisses it.
     */
    public final Lazy blockLoadingView$delegate = LazyKt.lazy(BlockLoadingViewFactory.INSTANCE);
    /**
     * Uses the activity's ViewModelStore and default factory, so the view model and its check
     * status outlive this fragment's view. Creation extras come from this fragment.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FingerWordViewModel.class), new ViewModelStoreProvider(this), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(this));
    /**
     * Receives start, stop, success, failure and end events from the page lifecycle and the result
     * callbacks below.
     */
    public final FingerWordTracker wordTracker = new FingerWordTracker();
    /**
     * Returned unchanged by getContainerInfo to cards that ask for their container.
     */
    @NotNull
    public final ContainerInfo containerInfo = new ContainerInfo(60, ScreenType.FULL_SCREEN);

    /**
     * The view model's enabled flag makes this a one-shot log: the first call logs the event and
     * clears the flag, so later calls log nothing until something sets it back to true.
     */
    private final void logReflectorGuideWindowShow() {
        if (!getViewModel().getEnabled()) {
            return;
        }
        getViewModel().setEnabled(false);
        AnalyticsLogger.logEvent("reflector_guide_window_show", null, TuplesKt.to("source", "look_up"));
    }

    public final LoadingDialog2 getBlockLoadingView() {
        return (LoadingDialog2) this.blockLoadingView$delegate.getValue();
    }

    public final FingerWordViewModel getViewModel() {
        return (FingerWordViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Last node of the chain built in doTask. It needs a non-null view because it calls getView()
     * without a check.
     */
    private final TaskNode getFingerTask() {
        return new TaskNode() {

            @Override
            public void execute() {
                FingerWordFragment.this.updatePageInfo("look_up_guide");
                // Stores the camera view in the field so that onPause can stop it and the delayed
                // restart in onResume can start it again.
                FingerWordFragment.this.fingerCameraView = (FingerCameraView) FingerWordFragment.this.getView().findViewById(R.id.word_camera);
                FingerCameraView fingerCameraView = FingerWordFragment.this.fingerCameraView;
                if (fingerCameraView != null) {
                    // The callback and monitor are attached before startCamera so that results
                    // from the first frames already reach this fragment.
                    fingerCameraView.setBralaRixCallback(FingerWordFragment.this.getBralaRixCallback());
                    fingerCameraView.setBralaRixMonitor(FingerWordFragment.this);
                    fingerCameraView.startCamera();
                }
                // Runs after the camera is started, whether or not the camera view was found.
                FingerWordFragment.this.checkMiviBexBindIfNeed();
            }
        };
    }

    /**
     * Logs the show event (at most once per enabled flag) before the dialog is shown.
     * requireActivity makes this throw if the fragment is detached.
     */
    public final void showMiviBexBindGuideDialog() {
        logReflectorGuideWindowShow();
        BaseDialogPopup miviBexBindGuideDialog = getMiviBexBindGuideDialog();
        FragmentActivity activity = requireActivity();
        miviBexBindGuideDialog.show(activity);
    }

    private final UHDIDialog getMiviBexBindGuideDialog() {
        return (UHDIDialog) this.miviBexBindGuideDialog$delegate.getValue();
    }

    /**
     * With reset true, the stored bind result is cleared as well. onResume passes true after the
     * bind is found, and onDestroyView passes false so the result survives view recreation.
     */
    private final void dismissMiviBexBindGuideDialog(boolean reset) {
        if (reset) {
            getViewModel().clearPadBindResult();
        }
        // The log prints null when the dialog has not been created yet.
        StringBuilder append = new StringBuilder().append("dismissMiviBexBindGuideDialog: isShowing=");
        Dialog dialog = getMiviBexBindGuideDialog().getDialog();
        Logger.d("FingerWordFragment", append.append(dialog != null ? Boolean.valueOf(dialog.isShowing()) : null).toString());
        Dialog dialog2 = getMiviBexBindGuideDialog().getDialog();
        // Dismisses only a dialog that is currently showing; otherwise the call does nothing.
        if (dialog2 != null && dialog2.isShowing() != false) {
            getMiviBexBindGuideDialog().dismiss();
        }
    }

    @Override
    @NotNull
    public String bindLaunchType() {
        return "screen";
    }

    /**
     * Returns early when the prefs already record a bind or the view model status is Checked. A
     * status of Checking shows the guide dialog straight away instead of sending a new bind
     * request; any other status asks the view model to check.
     */
    public void checkMiviBexBindIfNeed() {
        if (!Intrinsics.areEqual("hd", "hd")) {
            return;
        }
        if (DefaultPrefs.instance.isMiviBexBound2() || getViewModel().getCheckStatus() == CheckStatus.Checked) {
            return;
        }
        if (getViewModel().getCheckStatus() == CheckStatus.Checking) {
            showMiviBexBindGuideDialog();
        } else {
            getViewModel().checkPadBind();
        }
    }

    /**
     * Shows the permission prompt and title and hides the finger container and hand animation.
     * doPermissionPassed sets the same four views the opposite way.
     */
    @Override
    public void doPermissionDenied() {
        updatePageInfo("no_auth");
        View findViewById = getView().findViewById(R.id.word_container_permission);
        if (findViewById != null) {
            ViewContextKt.visible(findViewById);
        }
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.word_ll_finger_container);
        if (linearLayout != null) {
            ViewContextKt.hide(linearLayout);
        }
        FingerHandLoadingView fingerHandLoadingView = (FingerHandLoadingView) getView().findViewById(R.id.word_hand_loading);
        if (fingerHandLoadingView != null) {
            ViewContextKt.hide(fingerHandLoadingView);
        }
        UHDITextView uHDITextView = (UHDITextView) getView().findViewById(R.id.word_tv_title);
        if (uHDITextView != null) {
            ViewContextKt.visible(uHDITextView);
        }
    }

    @Override
    public void doPermissionPassed() {
        View findViewById = getView().findViewById(R.id.word_container_permission);
        if (findViewById != null) {
            ViewContextKt.hide(findViewById);
        }
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.word_ll_finger_container);
        if (linearLayout != null) {
            ViewContextKt.visible(linearLayout);
        }
        FingerHandLoadingView fingerHandLoadingView = (FingerHandLoadingView) getView().findViewById(R.id.word_hand_loading);
        if (fingerHandLoadingView != null) {
            ViewContextKt.visible(fingerHandLoadingView);
        }
        UHDITextView uHDITextView = (UHDITextView) getView().findViewById(R.id.word_tv_title);
        if (uHDITextView != null) {
            ViewContextKt.hide(uHDITextView);
        }
    }

    /**
     * Each call builds a fresh chain: permission, then guide, then finger. Only the head is
     * executed here; the later tasks are reached through the setNext links. initViews calls it,
     * and so does the permission button, which retries after a denial.
     */
    public final void doTask() {
        TaskNode permissionTask = getPermissionTask();
        TaskNode guideTask = getGuideTask();
        TaskNode fingerTask = getFingerTask();
        permissionTask.setNext(guideTask);
        guideTask.setNext(fingerTask);
        permissionTask.execute();
    }

    /**
     * Replaces whatever is in the card container with the card's fragment and sets this fragment
     * as the card's container first. commitAllowingStateLoss lets the commit happen after the
     * activity state is saved, at the risk of that transaction being lost. Nothing happens when
     * the fragment is detached.
     */
    @Override
    public void addCard(@NotNull CardHost card, boolean addToBackStack) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                card.setCardContainer(this);
                beginTransaction.replace(R.id.word_fl_card_container, card.getFragment());
                if (addToBackStack) {
                    beginTransaction.addToBackStack(null);
                }
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    @NotNull
    public ContainerInfo getContainerInfo() {
        return this.containerInfo;
    }

    /**
     * Requires the current view to contain the camera view, since the lookup is used without a
     * null check.
     */
    @Override
    public int getFingerType() {
        return ((FingerCameraView) getView().findViewById(R.id.word_camera)).getFingerType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.finger_fragment_word;
    }

    /**
     * The three hand methods map tracking states onto the loading view: handInBreath shows the
     * detect-finger state, handInLoading the loading state and handInNormal the not-detected
     * state.
     */
    @Override
    public void handInBreath() {
        FingerHandLoadingView fingerHandLoadingView = (FingerHandLoadingView) getView().findViewById(R.id.word_hand_loading);
        if (fingerHandLoadingView != null) {
            fingerHandLoadingView.showDetectFingerState();
        }
    }

    @Override
    public void handInLoading() {
        FingerHandLoadingView fingerHandLoadingView = (FingerHandLoadingView) getView().findViewById(R.id.word_hand_loading);
        if (fingerHandLoadingView != null) {
            fingerHandLoadingView.showLoadingState();
        }
    }

    @Override
    public void handInNormal() {
        FingerHandLoadingView fingerHandLoadingView = (FingerHandLoadingView) getView().findViewById(R.id.word_hand_loading);
        if (fingerHandLoadingView != null) {
            fingerHandLoadingView.showNotDetectFingerState();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The observers are bound to the fragment's own lifecycle. The isAdded checks skip updates
        // that arrive while the fragment is detached, because requireActivity would throw then.
        getViewModel().getChecking().observe(this, new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean bool) {
                if (!FingerWordFragment.this.isAdded()) {
                    return;
                }
                if (bool.booleanValue()) {
                    LoadingDialog2 blockLoadingView = FingerWordFragment.this.getBlockLoadingView();
                    FragmentActivity activity = FingerWordFragment.this.requireActivity();
                    // the last two show arguments keep their defaults
                    blockLoadingView.show(activity);
                } else {
                    FingerWordFragment.this.getBlockLoadingView().dismiss();
                }
            }
        });
        // Null results are ignored, which includes the value left after clearPadBindResult.
        getViewModel().getPadBindResult().observe(this, new Observer<PB_Activity_S$CheckPadBindMiviBexResp>() {

            @Override
            public final void onChanged(@Nullable PB_Activity_S$CheckPadBindMiviBexResp checkPadBindMiviBexResp) {
                if (!FingerWordFragment.this.isAdded() || checkPadBindMiviBexResp == null) {
                    return;
                }
                // the check is finished unless the guide dialog has to be shown
                boolean shouldMarkChecked = true;
                // Only a response with error code 0 and checkPermission true can change anything.
                // isBind true stores the bound flag in the prefs; isBind false shows the guide
                // dialog and leaves the status unmarked. For example, code 0 with checkPermission
                // true and isBind false shows the dialog, while any non-zero code only marks the
                // check done.
                if (checkPadBindMiviBexResp.baseResp.error.code == 0 && checkPadBindMiviBexResp.checkPermission) {
                    if (checkPadBindMiviBexResp.isBind) {
                        DefaultPrefs.instance.setMiviBexBound(true);
                    } else {
                        FingerWordFragment.this.showMiviBexBindGuideDialog();
                        shouldMarkChecked = false;
                    }
                }
                // Marking the status Checked makes later checkMiviBexBindIfNeed calls return
                // early, so a failed or unpermitted check is not retried.
                if (shouldMarkChecked) {
                    FingerWordFragment.this.getViewModel().markChecked();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Tapping the skill row opens the finger guide with type 1.
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.word_ll_skill);
        ViewClickKt.setUnShakeOnClickBlock(linearLayout, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                FingerGuideLauncher a1 = FingerGuideLauncher.instance;
                FragmentActivity activity = FingerWordFragment.this.requireActivity();
                a1.startGuide(activity, 1);
            }
        });
        // The permission button runs the whole task chain again rather than only asking for the
        // permission.
        UHDIButton uHDIButton = (UHDIButton) getView().findViewById(R.id.permission_btn_open);
        ViewClickKt.setUnShakeOnClickBlock(uHDIButton, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(@Nullable View view) {
                FingerWordFragment.this.doTask();
            }
        });
    }

    @Override
    public void initViews(@NotNull View view) {
        super.initViews(view);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Reading the model's tag builds the lazy dialog. Any fragment still registered under
            // that tag, for example one restored with the activity, is removed before this page
            // might show a new one.
            ViewContextKt.removeFragmentIfExist(activity, getMiviBexBindGuideDialog().getModel().getTag());
        }
        UHDITextView uHDITextView = (UHDITextView) getView().findViewById(R.id.permission_tv_hint);
        uHDITextView.setText(ViewContextKt.getAppString(R.string.finger_open_camera_permission_to_word));
        // Starts the task chain as soon as the views are set up; this is the first run of doTask.
        doTask();
    }

    @Override
    public void onDestroy() {
        // The look-up end is reported before the base class tears down.
        this.wordTracker.reportLookupEnd();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending restart before the view goes away stops it from touching a stale
        // camera view.
        MainThreadPoster.instance.removeCallbacks("FingerWordFragment");
        super.onDestroyView();
        // Passes false so the bind result in the activity-scoped view model is kept; only the
        // dialog and the loading view are closed.
        dismissMiviBexBindGuideDialog(false);
        getBlockLoadingView().dismiss();
    }

    @Override
    public void onPageEnd() {
        PageInfo curPageInfo = getCurPageInfo();
        // While a dictionary card is shown (page name "look_up_result"), the base page start and
        // end are skipped, but the word tracker is still started and stopped every time.
        if (!Intrinsics.areEqual(curPageInfo != null ? curPageInfo.getName() : null, "look_up_result")) {
            super.onPageEnd();
        }
        this.wordTracker.stopTracking((PageTrackable) this);
    }

    @Override
    public void onPageStart() {
        PageInfo curPageInfo = getCurPageInfo();
        if (!Intrinsics.areEqual(curPageInfo != null ? curPageInfo.getName() : null, "look_up_result")) {
            super.onPageStart();
        }
        this.wordTracker.startTracking(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a restart posted by onResume that has not run yet, then stops the camera.
        MainThreadPoster.instance.removeCallbacks("FingerWordFragment");
        FingerCameraView fingerCameraView = this.fingerCameraView;
        if (fingerCameraView != null) {
            fingerCameraView.stopCamera();
        }
        onPageEnd();
    }

    /**
     * Casts the result unchecked, so it must be an OcrProcedureResult or a ClassCastException is
     * thrown.
     */
    @Override
    public void onResultFailed(@NotNull ProcedureResult result) {
        this.wordTracker.reportLookupFailure(this, (OcrProcedureResult) result);
    }

    /**
     * Only OCR results are handled, and only while the fragment is added. The success is reported
     * before the card check.
     */
    @Override
    public void onResultSuccess(@NotNull ProcedureResult result) {
        if (!isAdded()) {
            return;
        }
        if (result instanceof OcrProcedureResult) {
            this.wordTracker.reportLookupSuccess(this, (OcrProcedureResult) result);
            // The page name changes and the finger container is hidden only when the helper
            // reports that it showed a card for valid data; otherwise the camera view stays in
            // place.
            if (DictionaryCardHelper.showDictionaryCardIfDataValid(this, (OcrProcedureResult) result, bindLaunchType(), FingerTrackerState.instance.getWordMessageId(), FingerTrackerState.instance.getWordSequenceId())) {
                updatePageInfo("look_up_result");
                LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.word_ll_finger_container);
                ViewContextKt.hide(linearLayout);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageStart();
        // If the prefs record a bind while the guide dialog is still showing, for example after
        // binding elsewhere and returning, the check is marked done and the dialog is closed with
        // its result cleared.
        Dialog dialog = getMiviBexBindGuideDialog().getDialog();
        if (dialog != null && dialog.isShowing() != false && DefaultPrefs.instance.isMiviBexBound2()) {
            getViewModel().markChecked();
            dismissMiviBexBindGuideDialog(true);
        }
        // The camera restart runs 500 ms after resume under this fragment's tag, so a pause within
        // that time cancels it.
        MainThreadPoster.instance.postDelayed("FingerWordFragment", 500L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                restartCamera();
                return Unit.INSTANCE;
            }

            public final void restartCamera() {
                // Skipped when the fragment was detached in the meantime or the finger task has
                // not found the camera view yet.
                if (!FingerWordFragment.this.isAdded()) {
                    return;
                }
                FingerCameraView fingerCameraView = FingerWordFragment.this.fingerCameraView;
                if (fingerCameraView != null) {
                    fingerCameraView.startCamera();
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the tracker the same launch type, "screen", that is passed to the dictionary card.
        this.wordTracker.setLaunchType(bindLaunchType());
    }

    /**
     * Opens the finger guide as type 1 for a result and passes the rotate guide type through.
     */
    @Override
    public void showGuide(int guideTypeIfRotate) {
        FingerGuideLauncher a1 = FingerGuideLauncher.instance;
        FragmentActivity activity = requireActivity();
        a1.startGuideForResult(activity, 1, guideTypeIfRotate);
    }

    /**
     * Holds no state; the constructor taking a DefaultConstructorMarker only delegates to the
     * empty one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
