/*
 * A zero-argument Kotlin function that always yields false, boxed by invoke();
 * FeatureConfigBuilder uses the shared INSTANCE as its debugMode default.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class DebugModeProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DebugModeProvider INSTANCE = new DebugModeProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public DebugModeProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return false;
    }
}
