/*
 * Holds one envelope's id, type, currency and amount. The fields are public and non-final, so the
 * getters return whatever values they currently hold.
 */
package k.p.c.j0.envelope;

import edu.drariza.envelope.CurrencyType;
import edu.drariza.envelope.EnvelopType;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnvelopeData {
    public long amount;
    @NotNull
    public CurrencyType currencyType;
    @NotNull
    public String envelopeId;
    @NotNull
    public EnvelopType envelopeType;

    /**
     * Every object argument must be non-null, or the constructor throws before any field is set.
     */
    public EnvelopeData(@NotNull String envelopeId, @NotNull EnvelopType envelopeType, @NotNull String sendCopy, @NotNull CurrencyType currencyType, long amount) {
        Intrinsics.checkParameterIsNotNull(envelopeId, "envelopeId");
        Intrinsics.checkParameterIsNotNull(envelopeType, "envelopeType");
        Intrinsics.checkParameterIsNotNull(sendCopy, "sendCopy");
        Intrinsics.checkParameterIsNotNull(currencyType, "currencyType");
        this.envelopeId = envelopeId;
        this.envelopeType = envelopeType;
        this.currencyType = currencyType;
        this.amount = amount;
    }

    @NotNull
    public final CurrencyType getCurrencyType() {
        return this.currencyType;
    }

    @NotNull
    public final String getEnvelopeId() {
        return this.envelopeId;
    }

    @NotNull
    public final EnvelopType getEnvelopeType() {
        return this.envelopeType;
    }

    public final long getAmount() {
        return this.amount;
    }
}
