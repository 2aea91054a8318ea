/*
 * Builds the popup machine's transition table. It sets Idle as the start state and attaches each
 * state's edge set, giving this cycle: Idle to Showing on a trigger, Showing to Completed when a
 * task is done, Completed back to Showing on continue, and Showing to Idle on reset.
 * PopupStateMachine passes INSTANCE to createStateMachine.
 */
package popup.state;

import app.popup.state.StateMachineBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 弹窗状态机的状态转换表，初始状态为空闲
 */
public final class TransitionTable extends Lambda implements Function1 {
    
    @NotNull
    public static final TransitionTable INSTANCE = new TransitionTable();
    
    public final void configure(@NotNull StateMachineBuilder<PopupStateMachine.PopupState, Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        
        // Matches the initial value of the state field in PopupStateMachine, which changes only
        // when the runner reports a state change.
        receiver.setState(PopupStateMachine.PopupState.IdleState.INSTANCE);
        
        PopupStateMachine.PopupState state;
        
        state = PopupStateMachine.PopupState.CompletedState.INSTANCE;
        receiver.defineState(state, CompletedStateTransitions.INSTANCE);
        
        state = PopupStateMachine.PopupState.IdleState.INSTANCE;
        receiver.defineState(state, IdleStateTransitions.INSTANCE);
        
        state = PopupStateMachine.PopupState.ShowingState.INSTANCE;
        receiver.defineState(state, ShowingStateTransitions.INSTANCE);
    }
    
    @Override
    public Object invoke(Object receiver) {
        configure((StateMachineBuilder) receiver);
        return Unit.INSTANCE;
    }
    
    public TransitionTable() {
        super(1);
    }
}
