package app.classmate;

import p.Unit;
import p.h0.c.Function1;
import p.h0.d.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BuildersKt {

    @NotNull
    public static final ClassmateConfig.ConfigBuilder build(@NotNull Function1<? super ClassmateConfig.ConfigBuilder, Unit> builder) {
        Intrinsics.c(builder, "builder");
        ClassmateConfig.ConfigBuilder configBuilder = new ClassmateConfig.ConfigBuilder();
        builder.invoke(configBuilder);
        return configBuilder;
    }
}
