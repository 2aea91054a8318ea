package app.dialog2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DialogConfigKt {
    /**
     * Each call starts from a new ActionPopup.Builder, applies configure, and returns that
     * builder.
     */
    @NotNull
    public static final ActionPopup.Builder dialogConfig(@NotNull Function1<? super ActionPopup.Builder, Unit> configure) {
        Intrinsics.checkNotNullParameter(configure, "builder");
        ActionPopup.Builder builder = new ActionPopup.Builder();
        configure.invoke(builder);
        return builder;
    }
}
