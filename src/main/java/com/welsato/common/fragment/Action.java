/*
 * Describes one fragment transaction as a Parcelable bundle of settings. It holds a target
 * container id, a transit style, four animation resource ids and an int bit set in action that
 * combines the ACTION_ flags. Each new instance copies its starting values from the mutable static
 * default* fields when it is constructed, so changing a default only affects Actions created
 * afterwards. The eight boolean properties, such as replace or backStack, each go through an
 * ActionFlagDelegate built with this instance and one flag bit, and each passes a property
 * reference prepared in the static block. The remaining defaults are exposed read-only through
 * Companion.
 */
package com.welsato.common.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.commit.ActionFlagDelegate;

import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

@Keep
public class Action implements Parcelable {

  /**
   * The flags use every bit from 0 (ACTION_BACK_STACK) to 8 (ACTION_ERASE_SAVE_STATE), plus bit 30
   * for ACTION_EXECUTE_ONCE, so each can be OR-ed into action independently; a new flag needs a
   * bit not listed here.
   */
  public static final int ACTION_DIALOG = 1 << 6;
  public static final int ACTION_BACK_STACK = 1;
  public static final int ACTION_BACK_STACK_WHEN_ADD = 1 << 1;
  public static final int ACTION_REPLACE = 1 << 2;
  public static final int ACTION_SAVE_STATE = 1 << 3;
  public static final int ACTION_NO_ANIMATION = 1 << 4;
  public static final int ACTION_HIDE_PREVIOUS = 1 << 5;
  public static final int ACTION_ERASE_SAVE_STATE = 1 << 8;
  /** 设置 Action 只执行一次 */
  public static final int ACTION_EXECUTE_ONCE = 0x40000000;
  public static final int ACTION_CHECK_EXECUTING = 1 << 7;

  /** 没有过渡动画 */
  public static final int TRANSIT_NONE = FragmentTransaction.TRANSIT_NONE;
  /** 淡入淡出过渡动画 */
  public static final int TRANSIT_FRAGMENT_FADE = FragmentTransaction.TRANSIT_FRAGMENT_FADE;
  /**
   * These hold the same values as FragmentTransaction's constants, so a transit value needs no
   * mapping between the two.
   */
  public static final int TRANSIT_FRAGMENT_OPEN = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
  public static final int TRANSIT_FRAGMENT_CLOSE = FragmentTransaction.TRANSIT_FRAGMENT_CLOSE;

  /**
   * Read-only view of the defaults that have no per-instance field. Each getter reads the current
   * static value, so it reflects later assignments to defaultRetryDelay and the others.
   */
  public static final class Defaults {
    public Defaults() {
    }

    /**
     * The marker argument is ignored; this builds the same instance as the no-argument constructor
     * and is used once, by the static block.
     */
    public Defaults(DefaultConstructorMarker marker) {
      this();
    }

    public final boolean isAssociateWithActivity() {
      return defaultAssociateWithActivity;
    }

    public final boolean isIgnoreOwnerFinishing() {
      return defaultIgnoreOwnerFinishing;
    }

    /** 重试延迟 */
    public final long getRetryDelay() {
      return defaultRetryDelay;
    }

    /** 重试次数 */
    public final int getRetryTimes() {
      return defaultRetryTimes;
    }

    /** Activity或FragmentManager已销毁时是否放弃提交 */
    public final boolean abortOnDeadContext() {
      return defaultAbortOnDeadContext;
    }
  }

  public static final class ActionConfig extends Action {

    public ActionConfig() {
      super();

      Action.Companion.isAssociateWithActivity();
      Action.Companion.isIgnoreOwnerFinishing();
      Action.Companion.getRetryDelay();
      Action.Companion.getRetryTimes();
    }
  }

  /**
   * Starts as defaultAction, which is 2 | 16 | 32 = 50: back stack on add, no animation and hide
   * previous.
   */
  public int action = defaultAction;

  /**
   * Defaults to android.R.id.content.
   */
  public int contentId = defaultContentId;
  public int transit = defaultTransit;
  /**
   * All four animation ids default to 0.
   */
  public int animateEnterId = defaultAnimEnter;
  public int animateExitId = defaultAnimExit;
  public int animatePopEnterId = defaultAnimPopEnter;
  public int animatePopExitId = defaultAnimPopExit;

  public Action() {
    super();
  }

  /**
   * Runs the no-argument constructor first so the delegate fields exist and the defaults are set,
   * then overwrites every plain field from the parcel.
   */
  public Action(@NotNull Parcel s) {
    this();
    readFromParcel(s);
  }

  public final int getAnimateEnterId() {
    return animateEnterId;
  }

  public final int getAnimateExitId() {
    return animateExitId;
  }

  public final int getAnimatePopEnterId() {
    return animatePopEnterId;
  }

  public final int getAnimatePopExitId() {
    return animatePopExitId;
  }

  public final int getContentId() {
    return contentId;
  }

  public final int getTransit() {
    return transit;
  }

  public final int getAction$hfragment_release() {
    return this.action;
  }

  public final void setAction$hfragment_release(int i) {
    this.action = i;
  }

  /**
   * Changes only enter and exit; the pop animations keep their current values. Returns this so
   * calls can be chained.
   */
  @NotNull
  public final Action setAnimate(int enter, int exit) {
    this.animateEnterId = enter;
    this.animateExitId = exit;
    return this;
  }

  @NotNull
  public final Action setAnimate(int enter, int exit, int popEnter, int popExit) {
    this.animateEnterId = enter;
    this.animateExitId = exit;
    this.animatePopEnterId = popEnter;
    this.animatePopExitId = popExit;
    return this;
  }

  public final void setAnimateEnterId(int i) {
    this.animateEnterId = i;
  }

  public final void setAnimateExitId(int i) {
    this.animateExitId = i;
  }

  public final void setAnimatePopEnterId(int i) {
    this.animatePopEnterId = i;
  }

  public final void setAnimatePopExitId(int i) {
    this.animatePopExitId = i;
  }

  public final void setContentId(int i) {
    this.contentId = i;
  }

  public final void setTransit(int i) {
    this.transit = i;
  }

  /**
   * No file descriptors are written, so this returns 0.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel dest, int flags) {
    dest.writeInt(contentId);
    dest.writeInt(transit);
    dest.writeInt(animateEnterId);
    dest.writeInt(animateExitId);
    dest.writeInt(animatePopEnterId);
    dest.writeInt(animatePopExitId);
    // 只执行一次的标记不写入 Parcel
    dest.writeInt(action & ~ACTION_EXECUTE_ONCE);
  }

  /**
   * Reads in the same order as writeToParcel and replaces the action value that the constructor
   * took from defaultAction. Subclasses that add fields must keep this order and read their own
   * fields after it.
   */
  public void readFromParcel(@NotNull Parcel s) {
    this.contentId = s.readInt();
    this.transit = s.readInt();
    this.animateEnterId = s.readInt();
    this.animateExitId = s.readInt();
    this.animatePopEnterId = s.readInt();
    this.animatePopExitId = s.readInt();
    this.action = s.readInt();
  }

  /**
   * Each flag property keeps one delegate bound to this Action and one ACTION_ bit, and passes an
   * entry of $$delegatedProperties. The index used here must match the slot filled in the static
   * block: 0 is disableAnimate and 7 is checkFragmentExecuting. ACTION_NO_ANIMATION is part of
   * defaultAction.
   */
  @NotNull
  public final ActionFlagDelegate disableAnimate$delegate = new ActionFlagDelegate(this, ACTION_NO_ANIMATION);

  /** Fragment事务执行时, 是否禁止动画 */
  public final boolean getDisableAnimate() {
    return disableAnimate$delegate.getValue(this, $$delegatedProperties[0]);
  }

  /** Fragment事务执行时, 是否禁止动画 */
  public final void setDisableAnimate(boolean value) {
    disableAnimate$delegate.setValue(this, $$delegatedProperties[0], value);
  }

  /**
   * ACTION_HIDE_PREVIOUS is part of defaultAction.
   */
  @NotNull
  public final ActionFlagDelegate hidePrevious$delegate = new ActionFlagDelegate(this, ACTION_HIDE_PREVIOUS);

  /** Fragment事务执行时, 隐藏当前Fragment */
  public final boolean getHidePrevious() {
    return hidePrevious$delegate.getValue(this, $$delegatedProperties[1]);
  }

  /** Fragment事务执行时, 隐藏当前Fragment */
  public final void setHidePrevious(boolean value) {
    hidePrevious$delegate.setValue(this, $$delegatedProperties[1], value);
  }

  /**
   * ACTION_SAVE_STATE is not part of defaultAction.
   */
  @NotNull
  public final ActionFlagDelegate requireState$delegate = new ActionFlagDelegate(this, ACTION_SAVE_STATE);

  /**
   * Fragment事务执行时，是否存储状态
   */
  public final boolean getRequireState() {
    return requireState$delegate.getValue(this, $$delegatedProperties[2]);
  }

  /**
   * Fragment事务执行时，是否存储状态
   */
  public final void setRequireState(boolean value) {
    requireState$delegate.setValue(this, $$delegatedProperties[2], value);
  }

  @NotNull
  public final ActionFlagDelegate allowEraseState$delegate = new ActionFlagDelegate(this, ACTION_ERASE_SAVE_STATE);

  /**
   * Fragment事务执行时，是否允许擦除之前存储的状态
   */
  public final boolean getAllowEraseState() {
    return allowEraseState$delegate.getValue(this, $$delegatedProperties[3]);
  }

  /**
   * Fragment事务执行时，是否允许擦除之前存储的状态
   */
  public final void setAllowEraseState(boolean value) {
    allowEraseState$delegate.setValue(this, $$delegatedProperties[3], value);
  }

  @NotNull
  public final ActionFlagDelegate replace$delegate = new ActionFlagDelegate(this, ACTION_REPLACE);

  /**
   * Fragment事务执行时，指定执行
   * {@link FragmentTransaction#replace(int, Fragment)} 操作
   */
  public final boolean getReplace() {
    return replace$delegate.getValue(this, $$delegatedProperties[4]);
  }

  /**
   * Fragment事务执行时，指定执行
   * {@link FragmentTransaction#replace(int, Fragment)} 操作
   */
  public final void setReplace(boolean value) {
    replace$delegate.setValue(this, $$delegatedProperties[4], value);
  }

  /**
   * ACTION_BACK_STACK is bit 0 and is not part of defaultAction, unlike
   * ACTION_BACK_STACK_WHEN_ADD.
   */
  @NotNull
  public final ActionFlagDelegate backStack$delegate = new ActionFlagDelegate(this, ACTION_BACK_STACK);

  /**
   * Fragment事务执行时，是否将事务加入back stack
   * {@link FragmentTransaction#addToBackStack(String)}
   */
  public final boolean getBackStack() {
    return backStack$delegate.getValue(this, $$delegatedProperties[5]);
  }

  /**
   * Fragment事务执行时，是否将事务加入back stack
   * {@link FragmentTransaction#addToBackStack(String)}
   */
  public final void setBackStack(boolean value) {
    backStack$delegate.setValue(this, $$delegatedProperties[5], value);
  }

  @NotNull
  public final ActionFlagDelegate backStackWhenAdd$delegate = new ActionFlagDelegate(this, ACTION_BACK_STACK_WHEN_ADD);

  /**
   * Fragment事务执行时，当进行 Fragment#add 操作时，是否将事务加入back stack
   * {@link FragmentTransaction#addToBackStack(String)}
   */
  public final boolean getBackStackWhenAdd() {
    return backStackWhenAdd$delegate.getValue(this, $$delegatedProperties[6]);
  }

  /**
   * Fragment事务执行时，当进行 Fragment#add 操作时，是否将事务加入back stack
   * {@link FragmentTransaction#addToBackStack(String)}
   */
  public final void setBackStackWhenAdd(boolean value) {
    backStackWhenAdd$delegate.setValue(this, $$delegatedProperties[6], value);
  }

  /**
   * ACTION_CHECK_EXECUTING is bit 7 and is not part of defaultAction.
   */
  @NotNull
  public final ActionFlagDelegate checkFragmentExecuting$delegate = new ActionFlagDelegate(this, Action.ACTION_CHECK_EXECUTING);

  public final boolean getCheckFragmentExecuting() {
    return checkFragmentExecuting$delegate.getValue(this, $$delegatedProperties[7]);
  }

  public final void setCheckFragmentExecuting(boolean value) {
    checkFragmentExecuting$delegate.setValue(this, $$delegatedProperties[7], value);
  }

  public static final Action.Defaults Companion;
  /**
   * Eight property references, one for each flag property, indexed in the order the static block
   * fills them.
   */
  public static final KProperty[] $$delegatedProperties;

  /**
   * Process-wide defaults. The first seven are copied into instance fields at construction; the
   * last five are read by the Defaults getters on each call.
   */
  public static int defaultContentId = android.R.id.content;
  public static int defaultAction = ACTION_HIDE_PREVIOUS | ACTION_NO_ANIMATION | ACTION_BACK_STACK_WHEN_ADD;
  public static int defaultTransit = Action.TRANSIT_NONE;
  public static int defaultAnimEnter = 0;
  public static int defaultAnimExit = 0;
  public static int defaultAnimPopEnter = 0;
  public static int defaultAnimPopExit = 0;
  public static boolean defaultAssociateWithActivity = true;
  public static boolean defaultIgnoreOwnerFinishing = true;
  /**
   * The retry defaults are a delay of 10 and 3 attempts, read through Companion.getRetryDelay and
   * getRetryTimes.
   */
  public static long defaultRetryDelay = 10L;
  public static int defaultRetryTimes = 3;
  public static boolean defaultAbortOnDeadContext = true;

  @JvmField
  @Keep
  @NotNull
  public static final Creator<Action> CREATOR = new Creator<Action>() {
    @NotNull
    @Override
    public Action createFromParcel(@NotNull Parcel source) {
      return new Action(source);
    }

    @NotNull
    @Override
    public Action[] newArray(int size) {
      return new Action[size];
    }
  };

  static {
    // The array positions set here fix the indices that the flag getters and setters pass to their
    // delegates; reordering the entries would hand a delegate the wrong property.
    KProperty[] properties = new KProperty[8];
    PropertyReference1Impl disableAnimate = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "disableAnimate", "getDisableAnimate()Z");
    Reflection.property1(disableAnimate);
    properties[0] = disableAnimate;
    PropertyReference1Impl hidePrevious = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "hidePrevious", "getHidePrevious()Z");
    Reflection.property1(hidePrevious);
    properties[1] = hidePrevious;
    PropertyReference1Impl requireState = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "requireState", "getRequireState()Z");
    Reflection.property1(requireState);
    properties[2] = requireState;
    PropertyReference1Impl allowEraseState = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "allowEraseState", "getAllowEraseState()Z");
    Reflection.property1(allowEraseState);
    properties[3] = allowEraseState;
    PropertyReference1Impl replace = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "replace", "getReplace()Z");
    Reflection.property1(replace);
    properties[4] = replace;
    PropertyReference1Impl backStack = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "backStack", "getBackStack()Z");
    Reflection.property1(backStack);
    properties[5] = backStack;
    PropertyReference1Impl backStackWhenAdd = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "backStackWhenAdd", "getBackStackWhenAdd()Z");
    Reflection.property1(backStackWhenAdd);
    properties[6] = backStackWhenAdd;
    PropertyReference1Impl checkFragmentExecuting = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Action.class), "checkFragmentExecuting", "getCheckFragmentExecuting()Z");
    Reflection.property1(checkFragmentExecuting);
    properties[7] = checkFragmentExecuting;
    $$delegatedProperties = properties;
    // Companion is assigned last, after the property array is ready.
    Companion = new Action.Defaults((DefaultConstructorMarker) null);
  }
}
