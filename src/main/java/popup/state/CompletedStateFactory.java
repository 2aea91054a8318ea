/*
 * Supplies the target state for a transition: invoke always returns the shared CompletedState
 * singleton, which ShowingStateTransitions pairs with TaskDoneEvent so that a finished task moves
 * Showing to Completed.
 */
package popup.state;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompletedStateFactory extends Lambda<PopupStateMachine.PopupState>
    implements Function0<PopupStateMachine.PopupState> {
    
    @NotNull
    public static final CompletedStateFactory INSTANCE = new CompletedStateFactory();
    
    @Override
    @NotNull
    public final PopupStateMachine.PopupState invoke() {
        return PopupStateMachine.PopupState.CompletedState.INSTANCE;
    }
    
    public CompletedStateFactory() {
        super(0);
    }
}
