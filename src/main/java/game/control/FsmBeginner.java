/*
 * Injectable concrete FsmBeginnerBase; the constructor hands the FsmSubscriber to the base, then
 * repeats the non-null check after the base constructor has run.
 */
package game.control;

import javax.inject.Inject;

import app.classroom.fsm.field.FsmSubscriber;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FsmBeginner extends FsmBeginnerBase {
    @Inject public FsmBeginner(@NotNull FsmSubscriber fsmManager) {
        super(fsmManager);
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
    }
}
