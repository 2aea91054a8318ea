/*
 * An immutable pair of wake-up flags, byVoice and byButton, with value equality. The no-argument
 * constructor and the masked constructor both resolve to the two-argument one.
 */
package app.speech;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WakeUpState {
    public final boolean byButton;
    public final boolean byVoice;

    public final boolean getByButton() {
        return this.byButton;
    }

    public final boolean getByVoice() {
        return this.byVoice;
    }

    public WakeUpState(boolean byVoice, boolean byButton) {
        this.byVoice = byVoice;
        this.byButton = byButton;
    }

    /**
     * Bit 1 of i forces byVoice to false and bit 2 forces byButton to false, whatever z and z2
     * were.
     */
    public WakeUpState(boolean z, boolean z2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z, (i & 2) != 0 ? false : z2);
    }

    /**
     * Mask 3 sets both bits, so this always gives WakeUpState(false, false).
     */
    public WakeUpState() {
        this(false, false, 3, null);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof WakeUpState) {
                WakeUpState wakeUpState = (WakeUpState) obj;
                return this.byVoice == wakeUpState.byVoice && this.byButton == wakeUpState.byButton;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.byVoice;
        int i = 1;
        if (z) {
            z = true;
        }
        int i2 = (z ? 1 : 0) * 31;
        boolean z2 = this.byButton;
        if (!z2) {
            i = z2 ? 1 : 0;
        }
        return i2 + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "WeakUp(byVoice=" + this.byVoice + ", byButton=" + this.byButton + ")";
    }
}
