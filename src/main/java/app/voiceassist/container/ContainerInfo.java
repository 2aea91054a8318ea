/*
 * Immutable value pairing a top safe-area offset with a screen type; equality, hashing and
 * printing all use both fields.
 */
package app.voiceassist.container;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContainerInfo {
    public final int safeTop;

    @NotNull
    public final ScreenType screenType;

    public ContainerInfo(int safeTop, @NotNull ScreenType screenType) {
        Intrinsics.checkNotNullParameter(screenType, "screenType");
        this.safeTop = safeTop;
        this.screenType = screenType;
    }

    public final int getSafeTop() {
        return this.safeTop;
    }

    @NotNull
    public final ScreenType getScreenType() {
        return this.screenType;
    }

    /**
     * Mask bit 1 replaces safeTop with 0 and bit 2 replaces screenType with HALF_SCREEN, ignoring
     * the passed values. The no-arg constructor passes mask 3, giving safeTop 0 and HALF_SCREEN.
     */
    public ContainerInfo(int safeTop, ScreenType screenType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : safeTop, (mask & 2) != 0 ? ScreenType.HALF_SCREEN : screenType);
    }

    public ContainerInfo() {
        this(0, null, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof ContainerInfo) {
                ContainerInfo containerInfo = (ContainerInfo) obj;
                // Equal only when both fields match, so new ContainerInfo() equals new
                // ContainerInfo(0, HALF_SCREEN).
                if (this.safeTop == containerInfo.safeTop && Intrinsics.areEqual(this.screenType, containerInfo.screenType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as 31 * safeTop plus the enum hash, consistent with equals; for example,
        // safeTop 10 contributes 310.
        int hashCode = Integer.hashCode(this.safeTop) * 31;
        ScreenType screenType2 = this.screenType;
        return hashCode + (screenType2 != null ? screenType2.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ContainerInfo(safeTop=" + this.safeTop + ", screenType=" + this.screenType + ")";
    }
}
