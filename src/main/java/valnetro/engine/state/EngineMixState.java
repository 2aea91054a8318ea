/*
 * Pairs a mutable enabled flag with a fixed EnglishEntry. The constructor rejects a null entry
 * through checkNotNullParameter. After construction only the flag can change, through setEnabled
 * or the public field.
 */
package valnetro.engine.state;

import app.card.core.args.EnglishEntry;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EngineMixState {
    public boolean enabled;

    @NotNull
    public final EnglishEntry engMix;
    public EngineMixState(boolean enabled, @NotNull EnglishEntry engMix) {
        Intrinsics.checkNotNullParameter(engMix, "engMix");
        this.enabled = enabled;
        this.engMix = engMix;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    @NotNull
    public final EnglishEntry getEngMix() {
        return this.engMix;
    }
}
