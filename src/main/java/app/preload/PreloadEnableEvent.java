/*
 * Immutable event carrying a single enable flag. VideoPreloader publishes one with true when
 * preloading switches from off to on. Equality and hashing depend only on the flag.
 */
package app.preload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreloadEnableEvent {
    public final boolean enable;

    public PreloadEnableEvent(boolean enable) {
        this.enable = enable;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if ((obj instanceof PreloadEnableEvent) && this.enable == ((PreloadEnableEvent) obj).enable) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean getEnable() {
        return this.enable;
    }

    @Override
    public final int hashCode() {
        // Returns 1 for true and 0 for false, so the two possible instances hash differently.
        boolean z = this.enable;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    @NotNull
    public final String toString() {
        return "PreloadEnableEvent(enable=" + this.enable + ')';
    }
}
