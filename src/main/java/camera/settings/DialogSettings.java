/*
 * Holds three mutable dialog flags with value equality over all three fields. The no-argument
 * constructor fills defaults through the masked constructor. Because the fields are public and
 * settable, changing an instance after it is stored in a hash-based collection leaves it under its
 * old hash.
 */
package camera.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialogSettings {
    public int cancelType;
    public boolean homeToDismiss;
    public boolean btnToDismiss;

    public final boolean getBtnToDismiss() {
        return this.btnToDismiss;
    }

    public final void setBtnToDismiss(boolean btnToDismiss) {
        this.btnToDismiss = btnToDismiss;
    }

    public DialogSettings() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is replaced, giving cancelType 1,
        // homeToDismiss false and btnToDismiss true.
        this(0, false, false, 7, null);
    }

    public DialogSettings(int cancelType, boolean homeToDismiss, boolean btnToDismiss) {
        this.cancelType = cancelType;
        this.homeToDismiss = homeToDismiss;
        this.btnToDismiss = btnToDismiss;
    }

    public DialogSettings(int cancelType, boolean homeToDismiss, boolean btnToDismiss, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps its argument for a default: bit 1 gives cancelType 1, bit 2
        // gives homeToDismiss false, and bit 4 gives btnToDismiss true. For example, mask 2 with
        // (5, true, false) yields (5, false, false).
        this((mask & 1) != 0 ? 1 : cancelType, (mask & 2) != 0 ? false : homeToDismiss, (mask & 4) != 0 ? true : btnToDismiss);
    }

    public final int getCancelType() {
        return this.cancelType;
    }

    public final void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public final boolean getHomeToDismiss() {
        return this.homeToDismiss;
    }

    public final void setHomeToDismiss(boolean homeToDismiss) {
        this.homeToDismiss = homeToDismiss;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference returns true at once; otherwise all three fields must match.
        if (this != other) {
            if (!(other instanceof DialogSettings)) {
                return false;
            }
            DialogSettings settings = (DialogSettings) other;
            if (this.cancelType != settings.cancelType || this.homeToDismiss != settings.homeToDismiss || this.btnToDismiss != settings.btnToDismiss) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal settings hash alike; (1, false, true)
        // gives (1 * 31 + 0) * 31 + 1 = 962.
        return (((Integer.hashCode(this.cancelType) * 31) + (this.homeToDismiss ? 1 : 0)) * 31) + (this.btnToDismiss ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "DialogSettings(cancelType=" + this.cancelType + ", homeToDismiss=" + this.homeToDismiss + ", btnToDismiss=" + this.btnToDismiss + ")";
    }
}
