/*
 * Supplies the target state for the ResetEvent edge in ShowingStateTransitions: invoke always
 * returns the shared IdleState singleton, so a reset returns the machine to Idle, where
 * PopupManager.addTask queues tasks directly.
 */
package popup.state;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdleStateFactory extends Lambda<PopupStateMachine.PopupState>
    implements Function0<PopupStateMachine.PopupState> {
    
    @NotNull
    public static final IdleStateFactory INSTANCE = new IdleStateFactory();
    
    @Override
    @NotNull
    public final PopupStateMachine.PopupState invoke() {
        return PopupStateMachine.PopupState.IdleState.INSTANCE;
    }
    
    public IdleStateFactory() {
        super(0);
    }
}
