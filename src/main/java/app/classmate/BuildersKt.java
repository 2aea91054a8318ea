/*
 * Creates a ClassmateConfig.ConfigBuilder, lets the given function configure it, and returns it. A
 * null function fails the check before any builder is made.
 */
package app.classmate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuildersKt {

    @NotNull
    public static final ClassmateConfig.ConfigBuilder build(@NotNull Function1<? super ClassmateConfig.ConfigBuilder, Unit> builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        ClassmateConfig.ConfigBuilder configBuilder = new ClassmateConfig.ConfigBuilder();
        builder.invoke(configBuilder);
        return configBuilder;
    }
}
