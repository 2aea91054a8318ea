package app.profile.menu;

import org.jetbrains.annotations.NotNull;

import p.Unit;
import p.h0.c.Function1;
import p.h0.d.Intrinsics;

public final class MenuItemBuilderKt {

    @NotNull
    public static final ProfilePopover.ProfilePopoverBuilder buildPopover(@NotNull Function1<? super ProfilePopover.ProfilePopoverBuilder, Unit> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        ProfilePopover.ProfilePopoverBuilder popoverBuilder = new ProfilePopover.ProfilePopoverBuilder();
        builder.invoke(popoverBuilder);
        return popoverBuilder;
    }
}
