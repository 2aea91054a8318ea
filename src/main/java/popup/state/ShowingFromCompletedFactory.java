/*
 * Supplies the ShowingState singleton as the target of the ContinueEvent edge from CompletedState,
 * so after one task ends the machine returns to Showing and the manager searches for the next
 * task.
 */
package popup.state;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowingFromCompletedFactory extends Lambda<PopupStateMachine.PopupState>
    implements Function0<PopupStateMachine.PopupState> {
    
    @NotNull
    public static final ShowingFromCompletedFactory INSTANCE = new ShowingFromCompletedFactory();
    
    @Override
    @NotNull
    public final PopupStateMachine.PopupState invoke() {
        return PopupStateMachine.PopupState.ShowingState.INSTANCE;
    }
    
    public ShowingFromCompletedFactory() {
        super(0);
    }
}
