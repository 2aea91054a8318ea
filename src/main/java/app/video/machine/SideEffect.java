/*
 * Holds an immutable pair of the states before and after a transition, with value equality, a
 * matching hash and a readable string form.
 */
package app.video.machine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SideEffect {
    @NotNull
    public final PlayerState newValue;
    @NotNull
    public final PlayerState oldValue;

    public SideEffect(@NotNull PlayerState oldValue, @NotNull PlayerState newValue) {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    @NotNull
    public final PlayerState getNewValue() {
        return this.newValue;
    }

    @NotNull
    public final PlayerState getOldValue() {
        return this.oldValue;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof SideEffect) {
                SideEffect sideEffect = (SideEffect) obj;
                // States use identity equality, so two SideEffects are equal only when both sides
                // hold the same state instances.
                if (Intrinsics.areEqual(this.oldValue, sideEffect.oldValue) && Intrinsics.areEqual(this.newValue, sideEffect.newValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PlayerState playerState = this.oldValue;
        int i2 = 0;
        // The hash is 31 * hash(old) + hash(new), and a null side counts as 0, so a pair with null
        // fields still hashes without failing.
        int hashCode = (playerState != null ? playerState.hashCode() : 0) * 31;
        PlayerState playerState2 = this.newValue;
        if (playerState2 != null) {
            i2 = playerState2.hashCode();
        }
        return hashCode + i2;
    }

    @NotNull
    public String toString() {
        return "SideEffect(old=" + this.oldValue + ", new=" + this.newValue + ")";
    }
}
