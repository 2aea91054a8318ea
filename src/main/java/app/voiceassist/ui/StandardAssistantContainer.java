/*
 * Assistant container variant that, on devices newer than Android M, sets system UI flags on its
 * root view right after the base constructor builds it.
 */
package app.voiceassist.ui;

import android.os.Build;

import android.view.View;
import app.assistant.AssistantListener;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StandardAssistantContainer extends AssistantWindowContainer {
    public StandardAssistantContainer(@NotNull Set<? extends AssistantListener> wakeUpListenerSet) {
        super(wakeUpListenerSet);
        Intrinsics.checkNotNullParameter(wakeUpListenerSet, "wakeUpListenerSet");
        // The strict greater-than excludes API 23 itself, so the flags apply from API 24 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            getRootView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
    }
}
