/*
 * Two mutable speech flags, active (default true) and enabled (default false). SpeechManager holds
 * one shared instance and hands it to init's block.
 */
package app.speech;

public final class SpeechSwitches {
    public boolean active = true;
    public boolean enabled;

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean z) {
        this.enabled = z;
    }
}
