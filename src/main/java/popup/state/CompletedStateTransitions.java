/*
 * Gives CompletedState one outgoing edge: a ContinueEvent leads back to ShowingState through
 * ShowingFromCompletedFactory. invoke is the untyped Function1 entry handed to defineState, and it
 * casts its argument and delegates to configure.
 */
package popup.state;

import app.popup.state.StateBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompletedStateTransitions extends Lambda implements Function1 {
    
    @NotNull
    public static final CompletedStateTransitions INSTANCE = new CompletedStateTransitions();
    
    public final void configure(@NotNull StateBuilder<PopupStateMachine.PopupState, Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        
        Function0 factory;
        factory = (Function0)ShowingFromCompletedFactory.INSTANCE;
        // The edge is keyed by the event class because PopupStateMachine.handleEvent forwards only
        // event.getClass() to the runner.
        receiver.addTransition(PopupStateMachine.PopupEvent.ContinueEvent.class, factory);
    }
    
    @Override
    public Object invoke(Object receiver) {
        configure((StateBuilder) receiver);
        return Unit.INSTANCE;
    }
    
    public CompletedStateTransitions() {
        super(1);
    }
}
