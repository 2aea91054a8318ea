/*
 * Gives IdleState one outgoing edge: a TriggerEvent moves the machine to ShowingState through
 * ShowingFromIdleFactory. invoke is the untyped Function1 entry handed to defineState, and it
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

public final class IdleStateTransitions extends Lambda implements Function1 {
    
    @NotNull
    public static final IdleStateTransitions INSTANCE = new IdleStateTransitions();
    
    public final void configure(@NotNull StateBuilder<PopupStateMachine.PopupState, Object> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        
        Function0 factory = (Function0)ShowingFromIdleFactory.INSTANCE;
        // A trigger is the only way out of Idle, and PopupManager reacts to this change by
        // starting a fresh scan of its queue.
        receiver.addTransition(PopupStateMachine.PopupEvent.TriggerEvent.class, factory);
    }
    
    @Override
    public Object invoke(Object receiver) {
        configure((StateBuilder) receiver);
        return Unit.INSTANCE;
    }
    
    public IdleStateTransitions() {
        super(1);
    }
}
