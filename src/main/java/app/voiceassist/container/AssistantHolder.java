/*
 * Keeps one shared, possibly null assistant in a static field so any caller can dismiss it;
 * dismissAssistant does nothing while none is set.
 */
package app.voiceassist.container;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AssistantHolder {

    @NotNull
    public static final AssistantHolder INSTANCE = new AssistantHolder();

    @Nullable
    public static Dismissible assistant;

    public final void setAssistant(@Nullable Dismissible assistant) {
        AssistantHolder.assistant = assistant;
    }

    public final void dismissAssistant() {
        Dismissible dismissible = assistant;
        if (dismissible != null) {
            dismissible.dismiss();
        }
    }
}
