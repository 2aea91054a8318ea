/*
 * Assistant container that registers itself with ActivityTracker on creation and hides the
 * assistant, with listener notifications, whenever the app goes to the background; coming to the
 * foreground does nothing.
 */
package app.voiceassist.ui;

import app.assistant.AssistantListener;
import app.util.ActivityTracker;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class HdAssistantContainer extends AssistantWindowContainer implements ActivityTracker.ForegroundListener {
    public HdAssistantContainer(@NotNull Set<? extends AssistantListener> wakeUpListenerSet) {
        super(wakeUpListenerSet);
        Intrinsics.checkNotNullParameter(wakeUpListenerSet, "wakeUpListenerSet");
        ActivityTracker.addForegroundListener(this);
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
        hideAssistant();
    }
}
