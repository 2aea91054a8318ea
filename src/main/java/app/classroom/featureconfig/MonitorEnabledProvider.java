/*
 * A zero-argument function that always yields false, boxed by invoke(); as the default
 * monitorEnabled, built configs report monitorEnabled false unless it is set.
 */
package app.classroom.featureconfig;

import kotlin.jvm.internal.Lambda;

public final class MonitorEnabledProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final MonitorEnabledProvider INSTANCE = new MonitorEnabledProvider();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public MonitorEnabledProvider() {
        super(0);
    }

    public final boolean invokeBoolean() {
        return false;
    }
}
