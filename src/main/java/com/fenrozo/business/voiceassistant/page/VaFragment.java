/*
 * Presents the voice assistant as a fragment laid over the top activity's content.
 * showAssistantImpl adds this fragment under the tag and back-stack name voice_assistant_fragment,
 * or resets the presenter if one is already there. hideAssistantImpl resets the layout and pops
 * that entry. The presenter is created lazily in initData and bound to the layout. Show and hide
 * post keep-screen-on changes to the main thread.
 */
package com.fenrozo.business.voiceassistant.page;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenrozo.business.voiceassistant.widget.VoiceAssistantLayout;
import com.fenrozo.commonbusiness.context.BaseFragment;
import com.belnodex.edu.ei.R;

import java.util.Set;

import app.assistant.AssistantListener;
import app.speech.WakeUpState;
import app.voiceassist.ui.AssistantView;
import app.voiceassist.ui.VoiceAssistantPresenter;
import app.window.AssistantLog;
import app.util.ActivityTracker;
import app.util.MainThreadPoster;
import app.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VaFragment extends BaseFragment implements AssistantView {
  
  /**
   * Created in initData; reWakeUp and hideAssistantImpl throw UninitializedPropertyAccessException
   * if they run before it is set.
   */
  public VoiceAssistantPresenter vaContainerDelegate;
  
  public VaFragment(@NotNull Set<? extends AssistantListener> wakeUpListenerSet) {
    super();
    // The cast only retypes the given set; the same object is stored and returned by
    // getWakeUpListenerSet.
    this.wakeUpListenerSet = (Set<AssistantListener>)wakeUpListenerSet;
  }
  private final void reWakeUp() {
    VoiceAssistantPresenter vaContainerDelegate = this.vaContainerDelegate;
    if (vaContainerDelegate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vaContainerDelegate");
    }

    // Runs when the fragment is already attached, so a repeated wake-up resets the existing
    // presenter instead of adding a second fragment.
    vaContainerDelegate.resetAndStop();
  }

  @Override
  public int getLayoutId() {
    return R.layout.voiceassistant_layout_container_fragment;
  }
  @NotNull
  @Override
  public Set<AssistantListener> getWakeUpListenerSet() {
    return this.wakeUpListenerSet;
  }
  @Override
  public void initData() {
    // Keeps an existing presenter, so a retained instance binds the same presenter to a newly
    // created layout.
    if (this.vaContainerDelegate == null) {
      this.vaContainerDelegate = new VoiceAssistantPresenter((AssistantView)this);
    }
    VoiceAssistantPresenter vaContainerDelegate = this.vaContainerDelegate;
    if (vaContainerDelegate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vaContainerDelegate");
    }
    // Assumes the view exists; a null view here throws NullPointerException.
    View view = this.getView();
    VoiceAssistantLayout voiceAssistantLayout = (VoiceAssistantLayout)view.findViewById(R.id.voice_assis_page);
    Intrinsics.checkNotNullExpressionValue(voiceAssistantLayout, "voice_assis_page");
    vaContainerDelegate.attachLayout(voiceAssistantLayout);
  }
  @Override
  public void initViews(@NotNull View rootView) {
    Intrinsics.checkNotNullParameter(rootView, "view");
    super.initViews(rootView);
    this.setRetainInstance(true);
  }
  @NotNull
  public final Set<AssistantListener> wakeUpListenerSet;
  @Override
  public void hideAssistant() {
    AssistantView.AssistantDefaults.hideWithListeners(this);
  }
  @Override
  public void hideAssistantImpl() {
    final class HideAssistantTask extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
      }

      public final void invokeAction() {
        FragmentActivity activity = VaFragment.this.getActivity();
        if (activity != null) {
          Intrinsics.checkNotNullExpressionValue(activity, "it");
          ScreenUtils.clearKeepScreenOn(activity);
        }
      }

      public HideAssistantTask() {
        super(0);
      }
    }

    // Clearing keep-screen-on is posted rather than run directly, so it happens on the main
    // thread.
    MainThreadPoster.instance.post(new HideAssistantTask());
    VoiceAssistantPresenter vaContainerDelegate = this.vaContainerDelegate;
    if (vaContainerDelegate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("vaContainerDelegate");
    }

    vaContainerDelegate.resetLayout();
    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // Popping after state is saved would throw, so in that case the entry stays on the back
      // stack.
      if (supportFragmentManager != null && !supportFragmentManager.isStateSaved()) {
        // Flag 1 pops inclusively, removing the voice_assistant_fragment entry itself and
        // everything above it.
        supportFragmentManager.popBackStack("voice_assistant_fragment", 1);
      }
    }
  }
  @Override
  public boolean isShowing() {
    Activity topActivity = ActivityTracker.getTopAliveActivity();
    FragmentActivity activity = topActivity instanceof FragmentActivity ? (FragmentActivity)topActivity : null;

    // Checks the top activity rather than this fragment, so it reports true whenever any fragment
    // with the tag is there.
    return !(activity == null || activity.getSupportFragmentManager().findFragmentByTag("voice_assistant_fragment") == null);
  }
  @Override
  public void onPause() {
    super.onPause();
    Activity activity = this.getActivity();
    boolean changingConfigurations = false;
    if (activity != null) {
      changingConfigurations = activity.isChangingConfigurations();
    }
    boolean removing = this.isRemoving();
    AssistantLog.INSTANCE.info("VaFragment onStop changingConfigurations: " + changingConfigurations + " removing: " + removing);
    // A pause from recreation keeps the assistant open, and a pause during removal is already part
    // of hiding, so only other pauses hide it.
    if (!changingConfigurations && !removing) {
      this.hideAssistant();
    }
  }
  @Override
  public void showAssistant(@NotNull WakeUpState weakUp) {
    Intrinsics.checkNotNullParameter(weakUp, "weakUp");
    AssistantView.AssistantDefaults.showWithListeners(this, weakUp);
  }
  @Override
  public boolean showAssistantImpl() {
    Activity topActivity = ActivityTracker.getTopAliveActivity();
    FragmentActivity activity = topActivity instanceof FragmentActivity ? (FragmentActivity)topActivity : null;
    if (activity != null) {
      MainThreadPoster.instance.post(new ActivityShowTask(activity));
      if (activity.getSupportFragmentManager().findFragmentByTag("voice_assistant_fragment") == null) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.voiceassistant_fragment_fade_enter, R.anim.voiceassistant_fragment_fade_exit);
        transaction.add(android.R.id.content, this, "voice_assistant_fragment");
        transaction.addToBackStack("voice_assistant_fragment");
        // commitAllowingStateLoss lets the add go through even if the activity's state is already
        // saved.
        transaction.commitAllowingStateLoss();
        Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.b…eLoss()\n                }");
      } else {
        this.reWakeUp();
      }
      return true;
    }
    // Reached only when the top activity is missing or is not a FragmentActivity.
    return false;
  }

}
