/*
 * Creates a fresh popover builder, runs the given lambda on it and returns that same builder to
 * the caller.
 */
package app.profile.menu;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemBuilderKt {

    @NotNull
    public static final ProfilePopover.ProfilePopoverBuilder buildPopover(@NotNull Function1<? super ProfilePopover.ProfilePopoverBuilder, Unit> builder) {
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        ProfilePopover.ProfilePopoverBuilder popoverBuilder = new ProfilePopover.ProfilePopoverBuilder();
        // The lambda runs once and synchronously, before the builder is returned.
        builder.invoke(popoverBuilder);
        return popoverBuilder;
    }
}
