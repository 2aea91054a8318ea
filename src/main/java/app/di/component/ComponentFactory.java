/*
 * Kotlin zero-argument function that builds an AppComponent through ComponentImpl.createComponent;
 * ComponentHolder passes its shared INSTANCE to lazy as the initializer.
 */
package app.di.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentFactory extends Lambda<AppComponent> implements Function0<AppComponent> {

    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public final AppComponent invoke() {
        return ComponentImpl.createComponent();
    }

    public ComponentFactory() {
        // Passing 0 to Lambda records the arity, matching Function0.
        super(0);
    }
}
