/*
 * Base for voice-assistant card fragments. setData stores the payload as a serializable argument,
 * and getExtraCardDataOrNull reads it back. The container comes from an explicitly set field, or
 * else from the parent fragment and then the activity. The safe-top and screen-type getters read
 * that container's info and fall back to fixed defaults. Lifecycle hooks report page start and
 * stop to tracing, and stopping cancels speech unless the activity is being recreated.
 */
package com.fenrozo.business.voiceassistant.card;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.common.utility.Logger;
import com.fenrozo.commonbusiness.context.BaseFragment;

import java.io.Serializable;

import app.assistant.VoiceAssistant;
import app.trace2.BaseTracePage;
import app.voiceassist.container.CardContainer;
import app.voiceassist.container.CardHost;
import app.voiceassist.container.ContainerInfo;
import app.voiceassist.container.ScreenType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCardFragment extends BaseFragment implements CardHost {

  @NotNull
  public static final String TAG = "BaseCardFragment";

  @NotNull
  public static final CardCompanion Companion = new CardCompanion(null);

  /**
   * An explicitly set container takes priority over the parent/activity lookup; setting it back to
   * null restores the lookup.
   */
  public CardContainer _cardContainer;

  @Nullable
  public final <T> T getExtraCardDataOrNull() {
    // requireArguments throws IllegalStateException when no arguments were set, so setData must
    // run first; the cast is unchecked, so a wrong T fails with ClassCastException where the
    // caller uses the value.
    return (T) requireArguments().getSerializable("extra_card_data");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps this object, with its _cardContainer field, across
    // configuration changes.
    setRetainInstance(true);
  }

  @Override
  public void onPause() {
    super.onPause();
    BaseTracePage.Impl.onPageStop(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    BaseTracePage.Impl.onPageStart(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    stopTTS();
  }

  @Nullable
  public CardContainer getCardContainer() {
    return _cardContainer != null ? _cardContainer : findCardContainer();
  }

  // Falls back to the parent fragment, then the host activity, as the container.
  private final CardContainer findCardContainer() {
    Fragment parentFragment = getParentFragment();
    CardContainer container = parentFragment instanceof CardContainer ? (CardContainer) parentFragment : null;
    if (container == null) {
      FragmentActivity activity = getActivity();
      container = activity instanceof CardContainer ? (CardContainer) activity : null;
    }
    return container;
  }

  @Override
  public void setCardContainer(@Nullable CardContainer cardContainer) {
    this._cardContainer = cardContainer;
  }

  @Override
  public void setData(@Nullable Serializable data) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("extra_card_data", data);
    // Replaces the whole argument bundle, so any earlier arguments are dropped; setArguments is
    // not allowed once the fragment's state has been saved.
    setArguments(bundle);
  }

  @NotNull
  @Override
  public Fragment getFragment() {
    return this;
  }

  // Speech keeps playing while the activity is only being recreated.
  private final void stopTTS() {
    Activity activity = getActivity();
    Boolean changingConfigurations =
        activity != null ? activity.isChangingConfigurations() : null;
    Logger.i(TAG, "stopTTS() changingConfigurations:" + changingConfigurations);
    // areEqual treats null as not true, so with no activity attached speech is cancelled as well;
    // only a confirmed configuration change skips it.
    if (!Intrinsics.areEqual(changingConfigurations, true)) {
      VoiceAssistant.INSTANCE.cancelSpeak((String) null);
    }
  }

  public final int getContainerSafeTop() {
    ContainerInfo info;
    CardContainer cardContainer = getCardContainer();
    if (cardContainer != null) {
      info = cardContainer.getContainerInfo();
    } else {
      info = null;
    }
    if (info != null) {
      return info.getSafeTop();
    }
    // Without a container or its info the safe top is 0.
    return 0;
  }

  public int getSafeTop() {
    ContainerInfo info;
    CardContainer cardContainer = getCardContainer();
    if (cardContainer != null) {
      info = cardContainer.getContainerInfo();
    } else {
      info = null;
    }
    if (info != null) {
      return info.getSafeTop();
    }
    return 0;
  }

  @NotNull
  public ScreenType getScreenType() {
    CardContainer cardContainer = getCardContainer();
    if (cardContainer != null) {
      ContainerInfo info = cardContainer.getContainerInfo();
      if (info != null) {
        ScreenType screenType = info.getScreenType();
        if (screenType != null) {
          return screenType;
        }
      }
    }
    // Falls back to HALF_SCREEN when there is no container, no info, or no screen type.
    return ScreenType.HALF_SCREEN;
  }

  /**
   * Holder for the static Companion instance; it has no members, and the marker constructor only
   * delegates to the no-arg one.
   */
  public static final class CardCompanion {
    public CardCompanion() {
    }

    public CardCompanion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
