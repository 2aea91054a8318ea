/*
 * Gives ShowingState its two exits: TaskDoneEvent leads to CompletedState and ResetEvent leads to
 * IdleState. invoke is the untyped Function1 entry handed to defineState, and it casts its
 * argument and delegates to configure.
 */
package popup.state;

import app.popup.state.StateBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowingStateTransitions extends Lambda implements Function1 {
    
    @NotNull
    public static final ShowingStateTransitions INSTANCE = new ShowingStateTransitions();
    
    public final void configure(@NotNull StateBuilder<PopupStateMachine.PopupState, Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        
        Function0 factory;
        factory = (Function0)CompletedStateFactory.INSTANCE;
        // PopupManager's completion handler sends this event when the current task reports back.
        receiver.addTransition(PopupStateMachine.PopupEvent.TaskDoneEvent.class, factory);
        
        factory = (Function0)IdleStateFactory.INSTANCE;
        // Sent when findTask finds no more matches, which ends the round and lets the manager
        // merge waiting tasks into the queue.
        receiver.addTransition(PopupStateMachine.PopupEvent.ResetEvent.class, factory);
    }
    
    @Override
    public Object invoke(Object receiver) {
        configure((StateBuilder) receiver);
        return Unit.INSTANCE;
    }
    
    public ShowingStateTransitions() {
        super(1);
    }
}
