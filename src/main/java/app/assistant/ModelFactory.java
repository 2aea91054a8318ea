/*
 * Supplies AssistantManager's lazy model. Each invoke builds a new AssistantModel, but the lazy
 * wrapper calls it only once, so a manager keeps a single model.
 */
package app.assistant;

import app.assistant.model.AssistantModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ModelFactory extends Lambda<AssistantModel> implements Function0<AssistantModel> {
    public static final ModelFactory instance = new ModelFactory();

    @Override
    @NotNull
    public final AssistantModel invoke() {
        return new AssistantModel();
    }

    public ModelFactory() {
        super(0);
    }

}
