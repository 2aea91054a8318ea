/*
 * Provides one shared AssistantManager, created when this class is first loaded, with no behaviour
 * beyond the base class.
 */
package app.assistant;

import org.jetbrains.annotations.NotNull;

public final class DefaultAssistant extends AssistantManager {
    @NotNull
    public static final DefaultAssistant instance;

    public DefaultAssistant() {}

    static {
        instance = new DefaultAssistant();

    }
}
