/*
 * Builds the injectable envelope manager for one room. The constructor passes the room id, field
 * subscriber and envelope API unchanged to EnvelopeManagerImpl.
 */
package app.envelope.manager;

import k.p.c.j0.envelope.EnvelopeApi;
import app.classroom.fsm.field.FsmSubscriber;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EnvelopeManager extends EnvelopeManagerImpl {
    @Inject
    public EnvelopeManager(@NotNull String roomId, @NotNull FsmSubscriber fsmManager, @NotNull EnvelopeApi envelopeRepo) {
        super(roomId, fsmManager, envelopeRepo);
        // These null checks run only after the superclass constructor returns, so a null argument
        // reaches EnvelopeManagerImpl before this class raises an exception naming the parameter.
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
        Intrinsics.checkParameterIsNotNull(envelopeRepo, "envelopeRepo");
    }
}
