/*
 * Base class implementing Beginnable; its constructor throws if the FsmSubscriber is null and
 * keeps no state.
 */
package game.control;

import java.util.ArrayList;

import app.classroom.fsm.field.FsmSubscriber;

import game.begin.Beginnable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * FsmBeginner 基类
 */
public class FsmBeginnerBase implements Beginnable {

    public FsmBeginnerBase(@NotNull FsmSubscriber fsmManager) {
        // Throws with the parameter name fsmManager in the message when the argument is null.
        Intrinsics.checkParameterIsNotNull(fsmManager, "fsmManager");
        new ArrayList<>();
        AlwaysTrue assertBegin = AlwaysTrue.INSTANCE;
    }
}
