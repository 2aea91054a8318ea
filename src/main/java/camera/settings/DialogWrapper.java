/*
 * Holds the settings for one dialog: a layout id, drawable and text values, view ids, and the
 * callbacks and hooks to run, all in public mutable fields with getters and setters. The full
 * constructor stores its arguments as given. The masked constructor replaces each argument whose
 * mask bit is set with a default: empty text, a null id, or a shared do-nothing Default* instance.
 * The no-argument constructor routes through it with every such bit set. equals, hashCode and
 * toString all cover the same 26 fields in the same order, so the class compares by its current
 * field contents.
 */
package camera.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and settable, so two wrappers that are equal now can stop being equal
 * after any write. A wrapper stored as a hash key or set element must not change while it is
 * stored.
 */
public final class DialogWrapper {
    /**
     * The one argument the masked constructor never replaces, so the no-argument constructor
     * leaves it at the 0 it passes.
     */
    public int dialogLayoutId;

    @Nullable
    public Integer imageRes;

    /**
     * Stored independently of imageRes; mask bit 0x4 substitutes null.
     */
    @Nullable
    public Integer nextImageRes;

    /**
     * Declared non-null, so for bit 0x8 the masked constructor falls back to the empty string
     * instead of null; the other five text fields work the same way with bits 0x10 through 0x100.
     */
    @NotNull
    public CharSequence titleText;

    @NotNull
    public CharSequence nextTitleText;

    @NotNull
    public CharSequence msgText;

    @NotNull
    public CharSequence nextMsgText;

    @NotNull
    public CharSequence positiveText;

    @NotNull
    public CharSequence negativeText;

    @Nullable
    public Integer imageViewId;

    @Nullable
    public Integer nextImageViewId;

    @Nullable
    public Integer titleTextViewId;

    @Nullable
    public Integer nextTitleTextViewId;

    @Nullable
    public Integer msgTextViewId;

    @Nullable
    public Integer nextMsgTextViewId;

    /**
     * A boxed Integer, so null stays distinct from every int id, 0 included; the getters return
     * the box exactly as stored.
     */
    @Nullable
    public Integer positiveBtnId;

    @Nullable
    public Integer negativeBtnId;

    @Nullable
    public Integer closeBtnId;

    /**
     * The four zero-argument callbacks take the defaults DefaultPositiveCallback,
     * DefaultNegativeCallback, DefaultCloseCallback and DefaultDismissCallback under mask bits
     * 0x40000 through 0x200000. Each default is a shared singleton whose invoke does nothing and
     * returns Unit.
     */
    @NotNull
    public Function0<Unit> positiveCallback;

    @NotNull
    public Function0<Unit> negativeCallback;

    @NotNull
    public Function0<Unit> closeCallback;

    @NotNull
    public Function0<Unit> dismissCallback;

    /**
     * Called with a View; mask bit 0x400000 puts DefaultExpandedAction here, which ignores its
     * argument.
     */
    @NotNull
    public Function1<? super View, Unit> expandedAction;

    /**
     * saveInstance and recoveryData have the same type, a Function2 over Bundle and View. A swap
     * between them in the constructor or the setters therefore compiles without complaint. The
     * defaults for bits 0x800000 and 0x1000000 both ignore their arguments.
     */
    @NotNull
    public Function2<? super Bundle, ? super View, Unit> saveInstance;

    @NotNull
    public Function2<? super Bundle, ? super View, Unit> recoveryData;

    /**
     * Receives a Configuration and a View; bit 0x2000000 selects DefaultConfigurationAction, which
     * fails with ClassCastException if given a non-null first argument that is not a
     * Configuration.
     */
    @NotNull
    public Function2<? super Configuration, ? super View, Unit> configurationChanged;

    /**
     * Assigns each argument to its field unchanged: no null checks run despite the annotations,
     * and the CharSequence and function objects are shared with the caller, not copied.
     */
    public DialogWrapper(int dialogLayoutId, @DrawableRes @Nullable Integer imageRes,
            @DrawableRes @Nullable Integer nextImageRes, @NotNull CharSequence titleText,
            @NotNull CharSequence nextTitleText, @NotNull CharSequence msgText, @NotNull CharSequence nextMsgText,
            @NotNull CharSequence positiveText, @NotNull CharSequence negativeText,
            @IdRes @Nullable Integer imageViewId, @IdRes @Nullable Integer nextImageViewId,
            @IdRes @Nullable Integer titleTextViewId, @IdRes @Nullable Integer nextTitleTextViewId,
            @IdRes @Nullable Integer msgTextViewId, @IdRes @Nullable Integer nextMsgTextViewId,
            @IdRes @Nullable Integer positiveBtnId, @IdRes @Nullable Integer negativeBtnId,
            @IdRes @Nullable Integer closeBtnId, @NotNull Function0<Unit> positiveCallback,
            @NotNull Function0<Unit> negativeCallback, @NotNull Function0<Unit> closeCallback,
            @NotNull Function0<Unit> dismissCallback, @NotNull Function1<? super View, Unit> expandedAction,
            @NotNull Function2<? super Bundle, ? super View, Unit> saveInstance,
            @NotNull Function2<? super Bundle, ? super View, Unit> recoveryData,
            @NotNull Function2<? super Configuration, ? super View, Unit> configurationChanged) {
        this.dialogLayoutId = dialogLayoutId;
        this.imageRes = imageRes;
        this.nextImageRes = nextImageRes;
        this.titleText = titleText;
        this.nextTitleText = nextTitleText;
        this.msgText = msgText;
        this.nextMsgText = nextMsgText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.imageViewId = imageViewId;
        this.nextImageViewId = nextImageViewId;
        this.titleTextViewId = titleTextViewId;
        this.nextTitleTextViewId = nextTitleTextViewId;
        this.msgTextViewId = msgTextViewId;
        this.nextMsgTextViewId = nextMsgTextViewId;
        this.positiveBtnId = positiveBtnId;
        this.negativeBtnId = negativeBtnId;
        this.closeBtnId = closeBtnId;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
        this.closeCallback = closeCallback;
        this.dismissCallback = dismissCallback;
        this.expandedAction = expandedAction;
        this.saveInstance = saveInstance;
        this.recoveryData = recoveryData;
        this.configurationChanged = configurationChanged;
    }

    /**
     * Like every setter here, this assigns directly with no validation and no notification.
     * Anything already built from the old value keeps that value.
     */
    public final void setDialogLayoutId(int dialogLayoutId) {
        this.dialogLayoutId = dialogLayoutId;
    }

    public final void setImageRes(@Nullable Integer imageRes) {
        this.imageRes = imageRes;
    }

    public final void setNextMsgText(@NotNull CharSequence nextMsgText) {
        this.nextMsgText = nextMsgText;
    }

    public final int getDialogLayoutId() {
        return dialogLayoutId;
    }

    public final void setPositiveText(@NotNull CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public final void setNextImageRes(@Nullable Integer nextImageRes) {
        this.nextImageRes = nextImageRes;
    }

    @Nullable
    public final Integer getImageRes() {
        return imageRes;
    }

    @Nullable
    public final Integer getImageViewId() {
        return imageViewId;
    }

    @NotNull
    public final CharSequence getMsgText() {
        return msgText;
    }

    @Nullable
    public final Integer getMsgTextViewId() {
        return msgTextViewId;
    }

    public final void setTitleTextViewId(@Nullable Integer titleTextViewId) {
        this.titleTextViewId = titleTextViewId;
    }

    @NotNull
    public final Function0<Unit> getNegativeCallback() {
        return negativeCallback;
    }

    @NotNull
    public final CharSequence getNegativeText() {
        return negativeText;
    }

    @Nullable
    public final Integer getNextImageRes() {
        return nextImageRes;
    }

    @Nullable
    public final Integer getNextImageViewId() {
        return nextImageViewId;
    }

    @NotNull
    public final CharSequence getNextMsgText() {
        return nextMsgText;
    }

    @Nullable
    public final Integer getNextMsgTextViewId() {
        return nextMsgTextViewId;
    }

    @NotNull
    public final CharSequence getNextTitleText() {
        return nextTitleText;
    }

    @Nullable
    public final Integer getNextTitleTextViewId() {
        return nextTitleTextViewId;
    }

    @Nullable
    public final Integer getPositiveBtnId() {
        return positiveBtnId;
    }

    @NotNull
    public final Function0<Unit> getPositiveCallback() {
        return positiveCallback;
    }

    @NotNull
    public final CharSequence getPositiveText() {
        return positiveText;
    }

    /**
     * The cast only narrows the stored wildcard type to exact Bundle and View parameters for
     * callers. Generics are erased, so it checks nothing at run time and cannot throw here.
     */
    @NotNull
    public final Function2<Bundle, View, Unit> getRecoveryData() {
        return (Function2<Bundle, View, Unit>) recoveryData;
    }

    @NotNull
    public final Function2<Bundle, View, Unit> getSaveInstance() {
        // This is the same unchecked narrowing as getRecoveryData; the stored function may really
        // accept any supertype of Bundle and View.
        return (Function2<Bundle, View, Unit>) saveInstance;
    }

    @NotNull
    public final CharSequence getTitleText() {
        return titleText;
    }

    @Nullable
    public final Integer getTitleTextViewId() {
        return titleTextViewId;
    }

    /**
     * Every argument at its default, layout id 0 (FunctionDialog starts from this and fills the
     * wrapper through its apply* calls).
     */
    public DialogWrapper() {
        // 0x3fffffe sets bits 1 through 25, one bit for each argument after dialogLayoutId, so
        // each of those arguments takes its default and the nulls written in their slots are never
        // used. Bit 0 is clear, yet the layout id has no mask test anyway, so the 0 passed here
        // stands.
        this(0, null, null, "", "", "", "", "", "", null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 0x3fffffe, null);
    }

    // Substitutes the default value for every argument whose bit is set in mask.
    public DialogWrapper(int dialogLayoutId, Integer imageRes, Integer nextImageRes, CharSequence titleText,
            CharSequence nextTitleText, CharSequence msgText, CharSequence nextMsgText, CharSequence positiveText,
            CharSequence negativeText, Integer imageViewId, Integer nextImageViewId, Integer titleTextViewId,
            Integer nextTitleTextViewId, Integer msgTextViewId, Integer nextMsgTextViewId, Integer positiveBtnId,
            Integer negativeBtnId, Integer closeBtnId, Function0 positiveCallback, Function0 negativeCallback,
            Function0 closeCallback, Function0 dismissCallback, Function1 expandedAction, Function2 saveInstance,
            Function2 recoveryData, Function2 configurationChanged, int mask, DefaultConstructorMarker marker) {
        // Arguments are forwarded in the primary constructor's order. Bit n guards the n-th
        // argument, counting dialogLayoutId as 0: imageRes is 0x2 (bit 1) and configurationChanged
        // is 0x2000000 (bit 25). The negativeText and closeBtnId tests use == 0 with swapped
        // branches, which gives the same result. With mask 0, every argument passes through
        // unchanged, nulls included. The marker argument is never read.
        this(dialogLayoutId, (mask & 2) != 0 ? null : imageRes, (mask & 4) != 0 ? null : nextImageRes,
                (mask & 8) != 0 ? "" : titleText, (mask & 0x10) != 0 ? "" : nextTitleText,
                (mask & 0x20) != 0 ? "" : msgText, (mask & 0x40) != 0 ? "" : nextMsgText,
                (mask & 0x80) != 0 ? "" : positiveText, (mask & 0x100) == 0 ? negativeText : "",
                (mask & 0x200) != 0 ? null : imageViewId, (mask & 0x400) != 0 ? null : nextImageViewId,
                (mask & 0x800) != 0 ? null : titleTextViewId, (mask & 0x1000) != 0 ? null : nextTitleTextViewId,
                (mask & 0x2000) != 0 ? null : msgTextViewId, (mask & 0x4000) != 0 ? null : nextMsgTextViewId,
                (mask & 0x8000) != 0 ? null : positiveBtnId, (mask & 0x10000) != 0 ? null : negativeBtnId,
                (mask & 0x20000) == 0 ? closeBtnId : null,
                (mask & 0x40000) != 0 ? DefaultPositiveCallback.INSTANCE : positiveCallback,
                (mask & 0x80000) != 0 ? DefaultNegativeCallback.INSTANCE : negativeCallback,
                (mask & 0x100000) != 0 ? DefaultCloseCallback.INSTANCE : closeCallback,
                (mask & 0x200000) != 0 ? DefaultDismissCallback.INSTANCE : dismissCallback,
                (mask & 0x400000) != 0 ? DefaultExpandedAction.INSTANCE : expandedAction,
                (mask & 0x800000) != 0 ? DefaultSaveInstanceAction.INSTANCE : saveInstance,
                (mask & 0x1000000) != 0 ? DefaultRecoveryAction.INSTANCE : recoveryData,
                (mask & 0x2000000) != 0 ? DefaultConfigurationAction.INSTANCE : configurationChanged);
    }

    public final void setMsgText(@NotNull CharSequence msgText) {
        this.msgText = msgText;
    }

    public final void setNegativeText(@NotNull CharSequence negativeText) {
        this.negativeText = negativeText;
    }

    public final void setImageViewId(@Nullable Integer imageViewId) {
        this.imageViewId = imageViewId;
    }

    public final void setNextTitleText(@NotNull CharSequence nextTitleText) {
        this.nextTitleText = nextTitleText;
    }

    public final void setNegativeBtnId(@Nullable Integer negativeBtnId) {
        this.negativeBtnId = negativeBtnId;
    }

    public final void setTitleText(@NotNull CharSequence titleText) {
        this.titleText = titleText;
    }

    public final void setNextImageViewId(@Nullable Integer nextImageViewId) {
        this.nextImageViewId = nextImageViewId;
    }

    public final void setNextMsgTextViewId(@Nullable Integer nextMsgTextViewId) {
        this.nextMsgTextViewId = nextMsgTextViewId;
    }

    public final void setNextTitleTextViewId(@Nullable Integer nextTitleTextViewId) {
        this.nextTitleTextViewId = nextTitleTextViewId;
    }

    public final void setPositiveBtnId(@Nullable Integer positiveBtnId) {
        this.positiveBtnId = positiveBtnId;
    }

    @Nullable
    public final Integer getNegativeBtnId() {
        return negativeBtnId;
    }

    @Nullable
    public final Integer getCloseBtnId() {
        return closeBtnId;
    }

    @NotNull
    public final Function0<Unit> getCloseCallback() {
        return closeCallback;
    }

    public final void setNegativeCallback(@NotNull Function0<Unit> negativeCallback) {
        this.negativeCallback = negativeCallback;
    }

    public final void setMsgTextViewId(@Nullable Integer msgTextViewId) {
        this.msgTextViewId = msgTextViewId;
    }

    @NotNull
    public final Function0<Unit> getDismissCallback() {
        return dismissCallback;
    }

    @NotNull
    public final Function1<View, Unit> getExpandedAction() {
        // This narrows ? super View to View the same way as the Function2 getters; no run-time
        // check occurs.
        return (Function1<View, Unit>) expandedAction;
    }

    public final void setCloseBtnId(@Nullable Integer closeBtnId) {
        this.closeBtnId = closeBtnId;
    }

    public final void setDismissCallback(@NotNull Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Accepts a function over supertypes of Bundle and View, for example one taking Object and
     * Object, which getSaveInstance then hands out typed as Function2<Bundle, View, Unit>.
     */
    public final void setSaveInstance(@NotNull Function2<? super Bundle, ? super View, Unit> saveInstance) {
        this.saveInstance = saveInstance;
    }

    public final void setPositiveCallback(@NotNull Function0<Unit> positiveCallback) {
        this.positiveCallback = positiveCallback;
    }

    public final void setCloseCallback(@NotNull Function0<Unit> closeCallback) {
        this.closeCallback = closeCallback;
    }

    public final void setRecoveryData(@NotNull Function2<? super Bundle, ? super View, Unit> recoveryData) {
        this.recoveryData = recoveryData;
    }

    @NotNull
    public final Function2<Configuration, View, Unit> getConfigurationChanged() {
        return (Function2<Configuration, View, Unit>) configurationChanged;
    }

    public final void setExpandedAction(@NotNull Function1<? super View, Unit> expandedAction) {
        this.expandedAction = expandedAction;
    }

    public final void setConfigurationChanged(
            @NotNull Function2<? super Configuration, ? super View, Unit> configurationChanged) {
        this.configurationChanged = configurationChanged;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise other must be a DialogWrapper, which null
        // fails, and all 26 fields must match.
        if (this != other) {
            if (other instanceof DialogWrapper) {
                DialogWrapper that = (DialogWrapper) other;
                // Intrinsics.areEqual is a null-safe equals: two nulls match. A String title
                // equals only another String with the same characters, not another CharSequence
                // type holding them. Callbacks match when equals says so, which always holds for
                // the same object, such as the shared Default* instances. Two default-built
                // wrappers are therefore equal.
                if (dialogLayoutId == that.dialogLayoutId && Intrinsics.areEqual(imageRes, that.imageRes)
                        && Intrinsics.areEqual(nextImageRes, that.nextImageRes)
                        && Intrinsics.areEqual(titleText, that.titleText)
                        && Intrinsics.areEqual(nextTitleText, that.nextTitleText)
                        && Intrinsics.areEqual(msgText, that.msgText)
                        && Intrinsics.areEqual(nextMsgText, that.nextMsgText)
                        && Intrinsics.areEqual(positiveText, that.positiveText)
                        && Intrinsics.areEqual(negativeText, that.negativeText)
                        && Intrinsics.areEqual(imageViewId, that.imageViewId)
                        && Intrinsics.areEqual(nextImageViewId, that.nextImageViewId)
                        && Intrinsics.areEqual(titleTextViewId, that.titleTextViewId)
                        && Intrinsics.areEqual(nextTitleTextViewId, that.nextTitleTextViewId)
                        && Intrinsics.areEqual(msgTextViewId, that.msgTextViewId)
                        && Intrinsics.areEqual(nextMsgTextViewId, that.nextMsgTextViewId)
                        && Intrinsics.areEqual(positiveBtnId, that.positiveBtnId)
                        && Intrinsics.areEqual(negativeBtnId, that.negativeBtnId)
                        && Intrinsics.areEqual(closeBtnId, that.closeBtnId)
                        && Intrinsics.areEqual(positiveCallback, that.positiveCallback)
                        && Intrinsics.areEqual(negativeCallback, that.negativeCallback)
                        && Intrinsics.areEqual(closeCallback, that.closeCallback)
                        && Intrinsics.areEqual(dismissCallback, that.dismissCallback)
                        && Intrinsics.areEqual(expandedAction, that.expandedAction)
                        && Intrinsics.areEqual(saveInstance, that.saveInstance)
                        && Intrinsics.areEqual(recoveryData, that.recoveryData)
                        && Intrinsics.areEqual(configurationChanged, that.configurationChanged)) {
                    return true;
                }
            }
            return false;
        }
        // This is reached only when this and other are the same reference.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order as result = (result + h) * 31, using 0 for a null
        // field, so wrappers equal under equals hash alike; int overflow wraps silently. Example:
        // dialogLayoutId 1 gives 31, and a null imageRes then gives (31 + 0) * 31 = 961.
        int result = Integer.hashCode(dialogLayoutId) * 31;
        result = (result + (imageRes != null ? imageRes.hashCode() : 0)) * 31;
        result = (result + (nextImageRes != null ? nextImageRes.hashCode() : 0)) * 31;
        result = (result + (titleText != null ? titleText.hashCode() : 0)) * 31;
        result = (result + (nextTitleText != null ? nextTitleText.hashCode() : 0)) * 31;
        result = (result + (msgText != null ? msgText.hashCode() : 0)) * 31;
        result = (result + (nextMsgText != null ? nextMsgText.hashCode() : 0)) * 31;
        result = (result + (positiveText != null ? positiveText.hashCode() : 0)) * 31;
        result = (result + (negativeText != null ? negativeText.hashCode() : 0)) * 31;
        result = (result + (imageViewId != null ? imageViewId.hashCode() : 0)) * 31;
        result = (result + (nextImageViewId != null ? nextImageViewId.hashCode() : 0)) * 31;
        result = (result + (titleTextViewId != null ? titleTextViewId.hashCode() : 0)) * 31;
        result = (result + (nextTitleTextViewId != null ? nextTitleTextViewId.hashCode() : 0)) * 31;
        result = (result + (msgTextViewId != null ? msgTextViewId.hashCode() : 0)) * 31;
        result = (result + (nextMsgTextViewId != null ? nextMsgTextViewId.hashCode() : 0)) * 31;
        result = (result + (positiveBtnId != null ? positiveBtnId.hashCode() : 0)) * 31;
        result = (result + (negativeBtnId != null ? negativeBtnId.hashCode() : 0)) * 31;
        result = (result + (closeBtnId != null ? closeBtnId.hashCode() : 0)) * 31;
        result = (result + (positiveCallback != null ? positiveCallback.hashCode() : 0)) * 31;
        result = (result + (negativeCallback != null ? negativeCallback.hashCode() : 0)) * 31;
        result = (result + (closeCallback != null ? closeCallback.hashCode() : 0)) * 31;
        result = (result + (dismissCallback != null ? dismissCallback.hashCode() : 0)) * 31;
        result = (result + (expandedAction != null ? expandedAction.hashCode() : 0)) * 31;
        result = (result + (saveInstance != null ? saveInstance.hashCode() : 0)) * 31;
        result = (result + (recoveryData != null ? recoveryData.hashCode() : 0)) * 31;
        // The last field is added without a final multiply by 31.
        return result + (configurationChanged != null ? configurationChanged.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        // Lists every field as name=value in declaration order. CharSequences print their text,
        // null ids print null, and callbacks print whatever their own toString returns.
        return new StringBuilder().append("DialogWrapper(dialogLayoutId=").append(dialogLayoutId)
                .append(", imageRes=").append(imageRes).append(", nextImageRes=").append(nextImageRes)
                .append(", titleText=").append(titleText).append(", nextTitleText=").append(nextTitleText)
                .append(", msgText=").append(msgText).append(", nextMsgText=").append(nextMsgText)
                .append(", positiveText=").append(positiveText).append(", negativeText=").append(negativeText)
                .append(", imageViewId=").append(imageViewId).append(", nextImageViewId=").append(nextImageViewId)
                .append(", titleTextViewId=").append(titleTextViewId).append(", nextTitleTextViewId=")
                .append(nextTitleTextViewId).append(", msgTextViewId=").append(msgTextViewId)
                .append(", nextMsgTextViewId=").append(nextMsgTextViewId).append(", positiveBtnId=")
                .append(positiveBtnId).append(", negativeBtnId=").append(negativeBtnId).append(", closeBtnId=")
                .append(closeBtnId).append(", positiveCallback=").append(positiveCallback)
                .append(", negativeCallback=").append(negativeCallback).append(", closeCallback=")
                .append(closeCallback).append(", dismissCallback=").append(dismissCallback)
                .append(", expandedAction=").append(expandedAction).append(", saveInstance=").append(saveInstance)
                .append(", recoveryData=").append(recoveryData).append(", configurationChanged=")
                .append(configurationChanged).append(")").toString();
    }
}
