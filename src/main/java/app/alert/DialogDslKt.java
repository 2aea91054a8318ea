/*
 * Extension helpers for AlertConfig that record callbacks and styling on the config rather than
 * acting at once. The show and dismiss actions go into the config's pending-action store under
 * separate flag keys, and the dialog factory replaces whatever factory was set before. windowStyle
 * creates the config's DialogStyle2 holder and its window style on first use, so later calls edit
 * that same style. dismissLabel reads the handled-flags bit set back into a label.
 */
package app.alert;

import android.app.Activity;
import android.app.Dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDslKt {
    public static final void dismissAction(@NotNull AlertConfig alertConfig, @NotNull Function1<? super AlertConfig, Unit> block) {
        Intrinsics.checkNotNullParameter(alertConfig, "$this$actionDismiss");
        Intrinsics.checkNotNullParameter(block, "block");
        // Stored under key 64, a different key from the 16 that showAction uses, so each action
        // keeps its own entry.
        alertConfig.putPendingAction(64, block);
    }

    public static final void showAction(@NotNull AlertConfig alertConfig, @NotNull Function1<? super AlertConfig, Unit> block) {
        Intrinsics.checkNotNullParameter(alertConfig, "$this$actionShow");
        Intrinsics.checkNotNullParameter(block, "block");
        alertConfig.putPendingAction(16, block);
    }

    public static final void windowStyle(@NotNull AlertConfig alertConfig, @NotNull Function1<? super DialogStyle, Unit> block) {
        Intrinsics.checkNotNullParameter(alertConfig, "$this$windowStyle");
        Intrinsics.checkNotNullParameter(block, "block");
        // Creates the holder only when it is missing, so a holder set earlier is never replaced.
        if (alertConfig.getOnShow() == null) {
            alertConfig.setOnShow(new DialogStyle2());
        }
        DialogStyle2 onShow = alertConfig.getOnShow();
        if ((onShow != null ? onShow.getWindowStyle() : null) == null) {
            DialogStyle2 onShow2 = alertConfig.getOnShow();
            Intrinsics.checkNotNull(onShow2);
            // The window style is seeded from clone() of the shared default, and only when none is
            // set yet. Later calls find it non-null and pass the same object to their block.
            onShow2.setWindowStyle(DialogStyle2.defaults.getDefaultWindowStyle().clone());
        }
        DialogStyle2 onShow3 = alertConfig.getOnShow();
        Intrinsics.checkNotNull(onShow3);
        DialogStyle windowStyle = onShow3.getWindowStyle();
        Intrinsics.checkNotNull(windowStyle);
        // The block gets the style object held by the config, so what it changes stays on the
        // config after the call returns.
        block.invoke(windowStyle);
    }

    public static final void buildDialog(@NotNull AlertConfig alertConfig, @NotNull Function2<? super Activity, ? super AlertConfig, ? extends Dialog> block) {
        Intrinsics.checkNotNullParameter(alertConfig, "$this$buildDialog");
        Intrinsics.checkNotNullParameter(block, "block");
        // Each call overwrites any earlier factory. The factory receives an Activity and this
        // config.
        alertConfig.setDialogFactory(block);
    }

    @Nullable
    public static final CharSequence dismissLabel(@NotNull AlertConfig alertConfig) {
        Intrinsics.checkNotNullParameter(alertConfig, "$this$dismissBy");
        int handledFlags = alertConfig.getHandledFlags();
        // The bits are tested in the order 1, 4, 2, 8, 32, and the first set bit wins. For
        // example, flags 6 (4|2) yield the right-button text, because 4 is tested before 2. Flags
        // 8 yield "close", and flags 0 or 16 yield "custom".
        return 1 == (handledFlags & 1) ? alertConfig.getButtonLeftText() : 4 == (handledFlags & 4) ? alertConfig.getButtonRightText() : 2 == (handledFlags & 2) ? alertConfig.getButtonMiddleText() : 8 == (handledFlags & 8) ? "close" : 32 == (handledFlags & 32) ? "cancel" : "custom";
    }
}
