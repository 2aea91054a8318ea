package app.dialog2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogConfigKt {
    /**
     * Each call starts from a new DialogConfig.Builder, applies configure, and returns that
     * builder.
     */
    @NotNull
    public static final DialogConfig.Builder dialogConfig(@NotNull Function1<? super DialogConfig.Builder, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "builder");
        DialogConfig.Builder builder = new DialogConfig.Builder();
        configure.invoke(builder);
        return builder;
    }
}
