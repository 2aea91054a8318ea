/*
 * Pairs an envelope's status with its data. Both must be non-null and stay fixed once the result
 * is constructed.
 */
package k.p.c.j0.envelope;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnvelopeResult {
    @NotNull
    public final EnvelopeData data;
    @NotNull
    public final EnvelopeStatus state;

    public EnvelopeResult(@NotNull EnvelopeStatus state, @NotNull EnvelopeData data) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.state = state;
        this.data = data;
    }

    @NotNull
    public final EnvelopeData getData() {
        return this.data;
    }

    @NotNull
    public final EnvelopeStatus getState() {
        return this.state;
    }
}
