/*
 * Zero-argument Kotlin function that builds a new EnvironmentCenter on each invoke;
 * EnvironmentCenter's static initializer passes the shared INSTANCE to a synchronized lazy.
 */
package app.monitor3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CenterFactory extends Lambda<EnvironmentCenter> implements Function0<EnvironmentCenter> {

    public static final CenterFactory INSTANCE = new CenterFactory();

    @Override
    @NotNull
    public final EnvironmentCenter invoke() {
        return new EnvironmentCenter();
    }

    public CenterFactory() {
        super(0);
    }
}
