/*
 * Runs the finger-pointing sentence reading screen. A chain of tasks runs in order: the base
 * fragment's permission and guide tasks, camera start, then restoring earlier results. Reading
 * results from the camera hide the finger area, add a result fragment and append the response to a
 * SentenceViewModel that is shared with the host activity. That view model's checking state shows
 * or hides a blocking loading dialog, and its pad bind result decides whether the bind guide
 * dialog appears or the check is marked done. The camera stops on pause and, on each later resume,
 * restarts after a tagged 500 ms delayed post that pause and view destruction cancel.
 */
package com.fenrozo.business.finger.sentence.page;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.bytedance.common.utility.Logger;
import com.dalrivo.q.speechsdk.query_sdk.proto.PB_QuerySdk$BralaRixSentenceResp;
import com.welsato.h.activity_s.proto.PB_Activity_S$CheckPadBindMiviBexResp;
import com.fenrozo.business.finger.base.BaseFingerFragment;
import com.fenrozo.business.finger.sentence.result.SentenceResultFragment;
import com.fenrozo.business.finger.sentence.viewmodel.SentenceViewModel;
import com.fenrozo.business.finger.widget.FingerCameraView;
import com.fenrozo.business.finger.widget.FingerHandLoadingView;
import com.fenrozo.business.voiceassistant.card.BaseCardFragment;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.uhdi.button.UHDIButton;
import com.fenrozo.commonbusiness.uhdi.popup.BaseDialogPopup;
import com.fenrozo.commonbusiness.uhdi.popup.UHDIDialog;
import com.fenrozo.commonbusiness.uhdi.textview.UHDITextView;
import com.belnodex.edu.ei.R;
import com.q.bralarix_core.core.procedure.ProcedureResult;
import com.q.bralarix_sentence.SentenceProcedureResult;

import java.util.Collection;
import java.util.List;

import ui.antishake.ViewClickKt;
import app.common.ViewContextKt;
import app.util.MainThreadPoster;
import app.util.RotationUtils;
import app.voiceassist.container.CardHost;
import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;
import guide.preload.FingerGuideLauncher;
import check.status.CheckStatus;
import app.destroy.TaskNode;
import app.analytics.AnalyticsLogger;
import app.common2.ScanCodeLauncher;
import app.prefs.store.DefaultPrefs;
import finger.taptrack.FingerTrackerState;
import app.webhost.HdWebUrls;
import app.loading.dialog.LoadingDialog2;
import app.ui.dialog.DialogAction;
import app.ui.dialog.PopupDialog;
import app.fragment.commit.FragmentActionsKt;
import app.albedor.PageInfo;
import app.albedor.PageTrackable;
import app.router.RouteBuilder;
import app.router.Router;
import app.service.locator.ServiceLocator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Besides hosting the reader, this fragment is the card container for the result fragment and the
 * camera's monitor; the mutable fields below are filled in as the task chain and the results
 * arrive.
 */
public class FingerSentenceFragment extends BaseFingerFragment {

  /**
   * Logging tag; its text is the same key under which onResume posts, and onPause and
   * onDestroyView cancel, the delayed camera restart.
   */
  public static final String TAG = "FingerSentenceFragment";
  @NotNull
  public static final Companion Companion = new Companion(null);
  @NotNull
  public final ContainerInfo containerInfo;
  /**
   * Stays null until the finger task looks it up, so pause and resume null-check it before
   * touching the camera.
   */
  public FingerCameraView fingerCameraView;

  /**
   * Null until addResultFragment runs; it is checked together with isAdded so that a second result
   * does not add the result page again.
   */
  public SentenceResultFragment resultFragment;

  /**
   * Both the store and the factory come from the activity, so the view model is scoped to the
   * activity and outlives this fragment's view; it is created on the first getViewModel call.
   */
  public final Lazy viewModelLazy =
      FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(SentenceViewModel.class),
          new ActivityViewModelStoreSupplier(this), this::getDefaultViewModelCreationExtras,
          new ActivityViewModelFactorySupplier(this));

  public final SentenceViewModel getViewModel() {
    return (SentenceViewModel) viewModelLazy.getValue();
  }

  /**
   * The first resume runs the whole task chain. Later resumes only restart the camera that onPause
   * stopped.
   */
  public boolean isFirstResume = true;

  /**
   * Built once and reused, so initViews, onResume and the dismiss path all refer to the same
   * dialog and its tag.
   */
  public final Lazy miviBexBindGuideDialogLazy = LazyKt.lazy(new MiviBexBindGuideDialogProvider());

  public final Lazy blockLoadingViewLazy = LazyKt.lazy(BlockLoadingViewProvider.INSTANCE);

  public FingerSentenceFragment() {
    FragmentActivity activity = getActivity();
    // Portrait gives a height of 60 and landscape gives 50; when no activity is available, 60 is
    // used.
    int statusBarHeight = 60;
    ContainerInfo containerInfo = activity != null ?
        new ContainerInfo(RotationUtils.instance.isPortrait(activity) ? statusBarHeight : 50, ScreenType.FULL_SCREEN) : new ContainerInfo(statusBarHeight, ScreenType.FULL_SCREEN);
    this.containerInfo = containerInfo;
  }

  @Override
  public int getLayoutId() {
    return R.layout.finger_fragment_sentence;
  }

  @Override
  public void initViews(@NotNull View view) {
    super.initViews(view);
    TextView hintView = (UHDITextView) this.getView().findViewById(R.id.permission_tv_hint);
    hintView.setText(ViewContextKt.getAppString(R.string.finger_open_camera_permission_to_sentence));
    FragmentActivity act = this.getActivity();
    if (act != null) {
      // Removes any fragment already registered under the guide dialog's tag. Calling
      // getMiviBexBindGuideDialog here also builds the dialog through its lazy.
      ViewContextKt.removeFragmentIfExist(act, this.getMiviBexBindGuideDialog().getModel().getTag());
    }

  }

  @Override
  public void onPause() {
    super.onPause();
    // Cancels the delayed camera restart posted in onResume, so it cannot run in the background.
    MainThreadPoster.instance.removeCallbacks("FingerSentenceFragment");
    // Ends page tracking before the camera is stopped; the camera may not exist yet if the finger
    // task has never run.
    this.onPageEnd();
    FingerCameraView cameraView = this.fingerCameraView;
    if (cameraView != null) {
      cameraView.stopCamera();
    }

  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Gives the cleaner the launch type from bindLaunchType ("screen") as soon as the view exists,
    // before resume and result reporting.
    this.getViewModel().getCleaner().setLaunchType(this.bindLaunchType());
  }

  @Override
  public void onResume() {
    super.onResume();
    if (this.isFirstResume) {
      this.isFirstResume = false;
      this.doTask();
    } else {
      // The 500 ms restart is posted under the tag, so leaving the page again within that delay
      // cancels it in onPause.
      MainThreadPoster.instance.postDelayed("FingerSentenceFragment", 500L, new CameraRefreshRunnable());
    }

    this.onPageStart();
    Dialog dialog = this.getMiviBexBindGuideDialog().getDialog();
    // If the guide dialog is still up but prefs now record the pad as bound, the check is marked
    // done and the dialog is closed with its pad bind result cleared.
    if (dialog != null && dialog.isShowing() && DefaultPrefs.INSTANCE.isMiviBexBound2()) {
      this.getViewModel().markChecked();
      this.dismissMiviBexBindGuideDialog(true);
    }

  }

  @Override
  public void onDestroyView() {
    // Cancelled before the view is torn down, so a pending restart cannot reach a camera view that
    // is going away. The dialog is then dismissed without clearing the view model's pad bind
    // result.
    MainThreadPoster.instance.removeCallbacks("FingerSentenceFragment");
    super.onDestroyView();
    this.dismissMiviBexBindGuideDialog(false);
    this.getBlockLoadingView().dismiss();
  }

  @Override
  public void onResultSuccess(@NotNull ProcedureResult result) {
    // Results are ignored once detached, and also when they are not a SentenceProcedureResult or
    // carry no response.
    if (this.isAdded()) {
      SentenceProcedureResult sentenceResult = result instanceof SentenceProcedureResult ? (SentenceProcedureResult) result : null;
      if (sentenceResult != null) {
        PB_QuerySdk$BralaRixSentenceResp response = sentenceResult.getResponse();
        if (response != null) {
          LinearLayout fingerContainer = (LinearLayout) this.getView().findViewById(R.id.sentence_ll_finger_container);
          ViewContextKt.hide(fingerContainer);
          // The result page is added before the sentence is appended, so the page exists when the
          // list changes; the tracker's message and sequence ids go with each sentence.
          this.addResultFragment();
          this.getViewModel().appendSentence(response, FingerTrackerState.instance.getSentenceMessageId(), FingerTrackerState.instance.getSentenceSequenceId());
          this.getViewModel().getCleaner().reportReadResult(this, response);
        }
      }

    }
  }

  @Override
  public void onResultFailed(@NotNull ProcedureResult result) {
    SentenceViewModel viewModel = this.getViewModel();
    // Unlike the success path, failures are reported even when detached. The response is null if
    // the result is another type or has no response.
    SentenceProcedureResult sentenceResult = !(result instanceof SentenceProcedureResult) ? null : (SentenceProcedureResult) result;
    PB_QuerySdk$BralaRixSentenceResp response = sentenceResult != null ? sentenceResult.getResponse() : null;
    viewModel.getCleaner().reportReadFailure(this, response);
  }

  @Override
  public void onPageStart() {
    PageInfo pageInfo = this.getCurPageInfo();
    String pageName;
    if (pageInfo != null) {
      pageName = pageInfo.getName();
    } else {
      pageName = null;
    }

    // The result page tracks itself, so the base page tracking is skipped for it.
    if (!Intrinsics.areEqual(pageName, "point_read_result")) {
      super.onPageStart();
    }

    // Cleaner tracking starts whatever the page name is; onPageEnd stops it the same way.
    this.getViewModel().getCleaner().startTracking(this);
  }

  @Override
  public void onPageEnd() {
    PageInfo pageInfo = this.getCurPageInfo();
    String pageName;
    if (pageInfo != null) {
      pageName = pageInfo.getName();
    } else {
      pageName = null;
    }

    // Uses the same page name test as onPageStart, so the base start and end calls stay paired.
    if (!Intrinsics.areEqual(pageName, "point_read_result")) {
      super.onPageEnd();
    }

    this.getViewModel().getCleaner().stopTracking((PageTrackable) this);
  }

  @Override
  public void initListeners() {
    LinearLayout skillLayout = (LinearLayout) this.getView().findViewById(R.id.sentence_ll_skill);
    // The skill area opens the guide for type 3 without a request code, unlike showGuide.
    ViewClickKt.setUnShakeOnClickBlock(skillLayout, new SkillClickListener());
    UHDIButton openButton = (UHDIButton) this.getView().findViewById(R.id.permission_btn_open);
    // Reruns the whole task chain from the permission step, which also starts the camera and
    // restores results.
    ViewClickKt.setUnShakeOnClickBlock(openButton, new OpenPermissionClickListener());
  }

  @Override
  public void initData() {
    super.initData();
    this.getViewModel().getChecking().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean it) {
        // The isAdded guard keeps requireActivity from throwing once the fragment has been
        // detached. True shows the blocking dialog over the activity and false hides it.
        if (FingerSentenceFragment.this.isAdded()) {
          if (it.booleanValue()) {
            LoadingDialog2 loadingDialog = FingerSentenceFragment.this.getBlockLoadingView();
            FragmentActivity activity = FingerSentenceFragment.this.requireActivity();
            loadingDialog.show(activity);
          } else {
            FingerSentenceFragment.this.getBlockLoadingView().dismiss();
          }

        }
      }
    });
    this.getViewModel().getPadBindResult().observe(this, new Observer<PB_Activity_S$CheckPadBindMiviBexResp>() {
      @Override
      public final void onChanged(@Nullable PB_Activity_S$CheckPadBindMiviBexResp it) {
        if (FingerSentenceFragment.this.isAdded()) {
          if (it != null) {
            // A worked case: code 0 with permission and isBind saves the bound flag and marks the
            // check done. Code 0 with permission and no bind shows the guide and leaves the check
            // open. A nonzero code, or no permission, marks the check done without a dialog.
            int code = it.baseResp.error.code;
            // Only an unbound pad with permission leaves the check open and shows the guide.
            boolean checked = true;
            if (code == 0 && it.checkPermission) {
              if (it.isBind) {
                DefaultPrefs.INSTANCE.setMiviBexBound(true);
              } else {
                FingerSentenceFragment.this.showMiviBexBindGuideDialog();
                checked = false;
              }
            }

            if (checked) {
              FingerSentenceFragment.this.getViewModel().markChecked();
            }
          }

        }
      }
    });
  }

  /**
   * Adds the result page only when none exists or the old one is detached. Setting the page name
   * to point_read_result also makes onPageStart and onPageEnd skip base tracking. If the returned
   * fragment is not a SentenceResultFragment, the field becomes null and no card container is set.
   */
  public final void addResultFragment() {
    Fragment current = this.resultFragment;
    if (current == null || !current.isAdded()) {
      this.updatePageInfo("point_read_result");
      Fragment fragment = FragmentActionsKt.fragment(this, false, ResultFragmentConfigurator.INSTANCE);
      SentenceResultFragment sentenceResultFragment = !(fragment instanceof SentenceResultFragment) ? null : (SentenceResultFragment) fragment;
      this.resultFragment = sentenceResultFragment;
      BaseCardFragment cardFragment = this.resultFragment;
      if (cardFragment != null) {
        cardFragment.setCardContainer(this);
      }
    }

  }

  @Override
  public void doPermissionDenied() {
    // Switches to the permission panel and hides the finger area and the hand indicator; every
    // view is null-checked. doPermissionPassed reverses this but leaves the page name as it is.
    this.updatePageInfo("point_read_no_auth");
    View permissionContainer = this.getView().findViewById(R.id.sentence_container_permission);
    if (permissionContainer != null) {
      ViewContextKt.visible(permissionContainer);
    }

    LinearLayout fingerContainer = (LinearLayout) this.getView().findViewById(R.id.sentence_ll_finger_container);
    if (fingerContainer != null) {
      ViewContextKt.hide(fingerContainer);
    }

    FingerHandLoadingView handLoadingView = (FingerHandLoadingView) this.getView().findViewById(R.id.sentence_hand_loading);
    if (handLoadingView != null) {
      ViewContextKt.hide(handLoadingView);
    }

  }

  @Override
  public void doPermissionPassed() {
    View permissionContainer = this.getView().findViewById(R.id.sentence_container_permission);
    if (permissionContainer != null) {
      ViewContextKt.hide(permissionContainer);
    }

    LinearLayout fingerContainer = (LinearLayout) this.getView().findViewById(R.id.sentence_ll_finger_container);
    if (fingerContainer != null) {
      ViewContextKt.visible(fingerContainer);
    }

    FingerHandLoadingView handLoadingView = (FingerHandLoadingView) this.getView().findViewById(R.id.sentence_hand_loading);
    if (handLoadingView != null) {
      ViewContextKt.visible(handLoadingView);
    }

  }

  @Override
  public void showGuide(int requestCode) {
    FingerGuideLauncher launcher = FingerGuideLauncher.instance;
    FragmentActivity activity = this.requireActivity();
    // Launches guide type 3 with the caller's request code, so the result returns to the activity.
    launcher.startGuideForResult(activity, 3, requestCode);
  }

  @Override
  @NotNull
  public String bindLaunchType() {
    return "screen";
  }

  @Override
  @NotNull
  public ContainerInfo getContainerInfo() {
    return this.containerInfo;
  }

  @Override
  public void addCard(@NotNull CardHost card, boolean replace) {
  }

  /**
   * The three hand callbacks map normal to the not-detected state, breath to the detected state
   * and loading to the loading state, each skipped if the view is missing.
   */
  @Override
  public void handInNormal() {
    FingerHandLoadingView handLoadingView = (FingerHandLoadingView) this.getView().findViewById(R.id.sentence_hand_loading);
    if (handLoadingView != null) {
      handLoadingView.showNotDetectFingerState();
    }

  }

  @Override
  public void handInBreath() {
    FingerHandLoadingView handLoadingView = (FingerHandLoadingView) this.getView().findViewById(R.id.sentence_hand_loading);
    if (handLoadingView != null) {
      handLoadingView.showDetectFingerState();
    }

  }

  @Override
  public void handInLoading() {
    FingerHandLoadingView handLoadingView = (FingerHandLoadingView) this.getView().findViewById(R.id.sentence_hand_loading);
    if (handLoadingView != null) {
      handLoadingView.showLoadingState();
    }

  }

  @Override
  public int getFingerType() {
    // Looks the camera view up directly instead of reading fingerCameraView, so it does not depend
    // on the finger task having run.
    return ((FingerCameraView) this.getView().findViewById(R.id.sentence_camera)).getFingerType();
  }

  private final void logReflectorGuideWindowShow() {
    // The view model flag is cleared before logging, so repeated dialog showings log only once
    // until the flag is set true again.
    if (this.getViewModel().getEnabled()) {
      this.getViewModel().setEnabled(false);
      String source = "point_read";
      AnalyticsLogger.logEvent(
          "reflector_guide_window_show",
          null,
          TuplesKt.to("source", source)
      );
    }
  }

  public void checkMiviBexBindIfNeed() {
    if ((Intrinsics.areEqual("hd", "hd") ^ true) == false) {
      // Nothing happens once the pad is stored as bound or the status is Checked. While Checking,
      // the dialog is shown again instead of sending a second request; otherwise a pad bind check
      // is requested.
      if (!DefaultPrefs.INSTANCE.isMiviBexBound2()) {
        if (this.getViewModel().getCheckStatus() != CheckStatus.Checked) {
          if (this.getViewModel().getCheckStatus() == CheckStatus.Checking) {
            this.showMiviBexBindGuideDialog();
          } else {
            this.getViewModel().checkPadBind();
          }
        }
      }
    }
  }

  private final void dismissMiviBexBindGuideDialog(boolean clearResult) {
    // True is used once binding is confirmed and clears the stored result; false keeps it so it
    // can be used after the view is rebuilt.
    if (clearResult) {
      this.getViewModel().clearPadBindResult();
    }

    String tag = TAG;
    StringBuilder builder = (new StringBuilder()).append("dismissMiviBexBindGuideDialog: isShowing=");
    Dialog dialog = this.getMiviBexBindGuideDialog().getDialog();
    // Logs null when no dialog has been created; the dismiss below is called only when a dialog is
    // actually showing.
    Logger.d(tag, builder.append(dialog != null ? dialog.isShowing() : null).toString());
    dialog = this.getMiviBexBindGuideDialog().getDialog();
    if (dialog != null && dialog.isShowing()) {
      this.getMiviBexBindGuideDialog().dismiss();
    }
  }

  public final void showMiviBexBindGuideDialog() {
    // The analytics event is logged before showing, and only while the view model's enabled flag
    // is set.
    logReflectorGuideWindowShow() ;
    BaseDialogPopup guideDialog = (BaseDialogPopup) this.getMiviBexBindGuideDialog();
    FragmentActivity activity = this.requireActivity();
    guideDialog.show(activity);
  }

  public final void doTask() {
    TaskNode permissionTask = getPermissionTask();
    TaskNode guideTask = getGuideTask();
    TaskNode fingerTask = this.getFingerTask();
    TaskNode addResultTask = this.getDataRecoveryTask();
    // The finger and recovery nodes each call getNext at their end, so control flows permission,
    // guide, finger, recovery in that order.
    permissionTask.setNext(guideTask);
    guideTask.setNext(fingerTask);
    fingerTask.setNext(addResultTask);
    permissionTask.execute();
  }

  private final TaskNode getFingerTask() {
    return new TaskNode() {
      @Override
      public void execute() {
        FingerSentenceFragment.this.updatePageInfo("point_read_guide");
        // The camera view is cached, and its callback and monitor are wired before startCamera so
        // the first results reach this fragment; the bind check runs only after the camera has
        // started.
        fingerCameraView = (FingerCameraView) FingerSentenceFragment.this.getView().findViewById(R.id.sentence_camera);
        FingerCameraView cameraView = fingerCameraView;
        if (cameraView != null) {
          cameraView.setBralaRixCallback(FingerSentenceFragment.this.getBralaRixCallback());
        }

        cameraView = fingerCameraView;
        if (cameraView != null) {
          cameraView.setBralaRixMonitor(FingerSentenceFragment.this);
        }

        cameraView = fingerCameraView;
        if (cameraView != null) {
          cameraView.startCamera();
        }

        FingerSentenceFragment.this.checkMiviBexBindIfNeed();
        TaskNode next = getNext();
        if (next != null) {
          next.execute();
        }
      }
    };
  }

  private final TaskNode getDataRecoveryTask() {
    return new TaskNode() {
      @Override
      public void execute() {
        Collection mSentences = (List) FingerSentenceFragment.this.getViewModel().getSentenceList().getValue();
        // A null or empty sentence list skips recovery. Otherwise the kept sentences come from the
        // activity-scoped view model, the finger area is hidden through a post on its message
        // queue, and the result page is added again.
        if (!(mSentences == null || mSentences.isEmpty())) {
          View rootView = FingerSentenceFragment.this.getView();
          ((LinearLayout) rootView.findViewById(R.id.sentence_ll_finger_container)).post(new Runnable() {
            @Override
            public final void run() {
              LinearLayout fingerContainer = (LinearLayout) FingerSentenceFragment.this.getView().findViewById(R.id.sentence_ll_finger_container);
              ViewContextKt.hide(fingerContainer);
            }
          });
          FingerSentenceFragment.this.addResultFragment();
        }

        TaskNode next = getNext();
        if (next != null) {
          next.execute();
        }
      }
    };
  }

  public final LoadingDialog2 getBlockLoadingView() {
    return (LoadingDialog2) this.blockLoadingViewLazy.getValue();
  }

  private final UHDIDialog getMiviBexBindGuideDialog() {
    return (UHDIDialog) this.miviBexBindGuideDialogLazy.getValue();
  }

  public static final class Companion {

    public Companion() {
    }

    @NotNull
    public final FingerSentenceFragment newInstance() {
      // Takes no arguments and sets no bundle.
      return new FingerSentenceFragment();
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  private final class SkillClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public Unit invoke(@Nullable View view) {
      FingerGuideLauncher launcher = FingerGuideLauncher.instance;
      FragmentActivity activity = FingerSentenceFragment.this.requireActivity();
      launcher.startGuide(activity, 3);
      return Unit.INSTANCE;
    }

    SkillClickListener() {
      super(1);
    }
  }

  private final class OpenPermissionClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    @Override
    public Unit invoke(@Nullable View view) {
      FingerSentenceFragment.this.doTask();
      return Unit.INSTANCE;
    }

    OpenPermissionClickListener() {
      super(1);
    }
  }

  // Restarts the camera after a resume, if the fragment is still attached.
  private final class CameraRefreshRunnable extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
      if (FingerSentenceFragment.this.isAdded()) {
        FingerCameraView cameraView = FingerSentenceFragment.this.fingerCameraView;
        if (cameraView != null) {
          cameraView.startCamera();
        }
      }
      return Unit.INSTANCE;
    }

    CameraRefreshRunnable() {
      super(0);
    }
  }

  /**
   * Built once through miviBexBindGuideDialogLazy. Back and outside taps cannot cancel it; only
   * its close button can, and that finishes the host activity.
   */
  private final class MiviBexBindGuideDialogProvider extends Lambda<UHDIDialog> implements Function0<UHDIDialog> {

    @Override
    @NotNull
    public final UHDIDialog invoke() {
      UHDIDialog.UHDIDialogModel model = new UHDIDialog.UHDIDialogModel();
      model.setTag("MiviBexBindGuideDialog");
      model.setCloseable(true);
      model.setCancelable(false);
      model.setTitle(ViewContextKt.getAppString(R.string.context_do_u_have_marteye_title));
      model.setMessage(ViewContextKt.getAppString(R.string.context_do_u_have_marteye_content));
      model.setIconRes(R.drawable.context_img_mivibex_guide_dialog_header);
      model.setLeftText((CharSequence) ViewContextKt.getAppString(R.string.context_do_u_hanve_marteye_no));
      model.setRightText(ViewContextKt.getAppString(R.string.context_do_u_hanve_marteye_yes));
      model.setCallback((Function2<? super PopupDialog<?>, ? super DialogAction, Unit>)(new Function2<PopupDialog<?>, DialogAction, Unit>() {
        @Override
        public Unit invoke(@NotNull PopupDialog<?> popup, @NotNull DialogAction type) {
          switch (type) {
            case LEFT: {
              boolean isBoe = ServiceLocator.getService(IDebugService.class).isBoeEnabled();
              RouteBuilder route = Router.route(FingerSentenceFragment.this.getActivity(), "//common/browser_activity_v2");
              route.withString("url", HdWebUrls.INSTANCE.mirrorHomeUrl("point_read", isBoe));
              route.open();
              break;
            }
            case RIGHT: {
              ScanCodeLauncher launcher = ScanCodeLauncher.INSTANCE;
              FragmentActivity activity = FingerSentenceFragment.this.requireActivity();
              launcher.launchScanCode(activity, "point_read");
              break;
            }
            case CLOSE: {
              Activity activity = FingerSentenceFragment.this.getActivity();
              if (activity != null) {
                activity.finish();
              }
              break;
            }
            default:
              break;
          }

          // Runs after every action, including unmatched ones, so the pad bind result is always
          // cleared once the dialog reports an action.
          FingerSentenceFragment.this.getViewModel().clearPadBindResult();
          return Unit.INSTANCE;
        }
      }));
      return model.build();
    }

    MiviBexBindGuideDialogProvider() {
      super(0);
    }
  }

}
