/*
 * Holds two settings as a value object: a flag that selects a custom dialog, and an optional
 * callback that receives an Activity and two no-argument callbacks. Instances come from the full
 * constructor, from the masked constructor that substitutes defaults, or from the no-argument
 * constructor, which yields false and null. equals, hashCode and toString cover exactly these two
 * fields, so two configs holding the same callback instance compare equal.
 */
package app.permission.config;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogConfig {
    public boolean userCustomDialog;

    /**
     * May stay null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    @Nullable
    public Function3<? super Activity, ? super Function0<Unit>, ? super Function0<Unit>, Unit> onDialogShow;

    /**
     * 是否使用自定义弹窗，默认不使用
     */
    public final void setUserCustomDialog(boolean userCustomDialog) {
        this.userCustomDialog = userCustomDialog;
    }

    public final boolean getUserCustomDialog() {
        return this.userCustomDialog;
    }

    public PermissionDialogConfig(boolean userCustomDialog, @Nullable Function3<? super Activity, ? super Function0<Unit>, ? super Function0<Unit>, Unit> onDialogShow) {
        this.userCustomDialog = userCustomDialog;
        this.onDialogShow = onDialogShow;
    }

    // 按 mask 中置位的参数使用默认值
    public PermissionDialogConfig(boolean userCustomDialog, Function3 onDialogShow, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask resets the flag to false and bit 2 resets the callback to null; for
        // example, mask 3 discards both arguments, which is how the no-argument constructor ends
        // up with false and null.
        this((mask & 1) != 0 ? false : userCustomDialog, (mask & 2) != 0 ? null : onDialogShow);
    }

    /**
     * 弹窗展示回调：参数为 Activity 与两个无参回调
     */
    @Nullable
    public final Function3<Activity, Function0<Unit>, Function0<Unit>, Unit> getOnDialogShow() {
        // The stored wildcard-typed function is cast to exact type arguments; generics are erased,
        // so nothing is checked at run time and the same object comes back.
        return (Function3<Activity, Function0<Unit>, Function0<Unit>, Unit>) (Function3) this.onDialogShow;
    }

    /**
     * 弹窗展示回调：参数为 Activity 与两个无参回调
     */
    public final void setOnDialogShow(@Nullable Function3<? super Activity, ? super Function0<Unit>, ? super Function0<Unit>, Unit> onDialogShow) {
        this.onDialogShow = onDialogShow;
    }

    public PermissionDialogConfig() {
        this(false, (Function3)null, 3, (DefaultConstructorMarker)null);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof PermissionDialogConfig) {
                PermissionDialogConfig other = (PermissionDialogConfig)o;
                // Intrinsics.areEqual compares null-safely, so two null callbacks match, while two
                // distinct lambda objects match only if their own equals says so.
                if (this.userCustomDialog == other.userCustomDialog && Intrinsics.areEqual(this.onDialogShow, other.onDialogShow)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    @Override
    public int hashCode() {
        boolean userCustomDialog = this.userCustomDialog;
        int customValue = userCustomDialog ? 1 : 0;
        // The flag contributes 1 or 0, scaled by 31 before the callback hash is added; for
        // example, true with a null callback gives 1*31+0 = 31.
        int result = customValue * 31;
        Function3 onDialogShow = this.onDialogShow;
        int callbackHash;
        if (onDialogShow != null) {
            callbackHash = onDialogShow.hashCode();
        } else {
            callbackHash = 0;
        }

        return result + callbackHash;
    }


    @Override
    @NotNull
    public String toString() {
        return "PermissionDialogConfig(userCustomDialog=" + this.userCustomDialog + ", onDialogShow=" + this.onDialogShow + ")";
    }
}
