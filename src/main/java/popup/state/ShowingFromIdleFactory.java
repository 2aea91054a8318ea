/*
 * Supplies the ShowingState singleton as the target of the TriggerEvent edge from IdleState. It
 * returns the same state as ShowingFromCompletedFactory but is registered separately for the Idle
 * edge.
 */
package popup.state;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowingFromIdleFactory extends Lambda<PopupStateMachine.PopupState>
    implements Function0<PopupStateMachine.PopupState> {
    
    @NotNull
    public static final ShowingFromIdleFactory INSTANCE = new ShowingFromIdleFactory();
    
    @Override
    @NotNull
    public final PopupStateMachine.PopupState invoke() {
        return PopupStateMachine.PopupState.ShowingState.INSTANCE;
    }
    
    public ShowingFromIdleFactory() {
        super(0);
    }
}
