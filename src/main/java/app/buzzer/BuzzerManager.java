/*
 * Injectable concrete buzzer manager that hands its repository and FSM subscriber to
 * BuzzerManagerImpl; the base constructor's null checks run before the ones here.
 */
package app.buzzer;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.client.classroom.buzzer.repo.BuzzerRepo;
import app.classroom.fsm.field.FsmSubscriber;
import kotlin.jvm.internal.Intrinsics;

public final class BuzzerManager extends BuzzerManagerImpl {
    @Inject
    public BuzzerManager(@NotNull BuzzerRepo buzzerRepo, @NotNull FsmSubscriber fsmManager) {
        super(buzzerRepo, fsmManager);
        Intrinsics.checkParameterIsNotNull(buzzerRepo, "buzzerRepo");
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
    }
}
