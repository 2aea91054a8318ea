/*
 * Wraps a generic state-machine runner built from TransitionTable and adapts it to typed popup
 * events. handleEvent remembers the full event, then passes only its class to the runner. When the
 * runner reports a state change, the inner listener copies the new state into the state field and
 * calls the owner's callback with the remembered event plus the old and new states. Events and
 * states are plain marker classes; only TriggerEvent and TaskDoneEvent carry data.
 */
package popup.state;

import com.bytedance.common.utility.Logger;

import app.popup.state.StateListener;
import app.popup.state.StateMachineBuilderKt;
import app.popup.state.StateMachineRunner;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PopupStateMachine {
    
    /**
     * Events the manager sends. The runner sees only their classes, so transitions cannot depend
     * on field values.
     */
    public abstract static class PopupEvent {
        
        public static final class ResetEvent extends PopupEvent {
        
        }
        
        public static final class ContinueEvent extends PopupEvent {
        
        }
        
        /**
         * Carries the trigger string that the manager stores as the key for the current round.
         */
        public static final class TriggerEvent extends PopupEvent {
            
            @NotNull
            public final String trigger;
            
            public TriggerEvent(@NotNull String trigger) {
                Intrinsics.checkNotNullParameter(trigger, "trigger");
                this.trigger = trigger;
            }
            
            @NotNull
            public final String getTrigger() {
                return this.trigger;
            }
        }
        
        /**
         * Reports the end of a task. completed decides whether the manager records the task's key
         * and removes a non-recurring task from the queue.
         */
        public static final class TaskDoneEvent extends PopupEvent {
            
            @NotNull
            public final Task2 task;
            public final boolean completed;
            
            public TaskDoneEvent(@NotNull Task2 task, boolean completed) {
                Intrinsics.checkNotNullParameter(task, "task");
                this.task = task;
                this.completed = completed;
            }
            
            public final boolean isCompleted() {
                return this.completed;
            }
            
            @NotNull
            public final Task2 getTask() {
                return this.task;
            }
        }
    }
    
    /**
     * States are singletons, so one instance per state serves as both table key and transition
     * target.
     */
    public abstract static class PopupState {
        
        public static final class IdleState extends PopupState {
            
            @NotNull
            public static final IdleState INSTANCE = new IdleState();
        }
        
        public static final class ShowingState extends PopupState {
            
            @NotNull
            public static final ShowingState INSTANCE = new ShowingState();
        }
        
        public static final class CompletedState extends PopupState {
            
            @NotNull
            public static final CompletedState INSTANCE = new CompletedState();
        }
    }
    
    public final StateMachineRunner<PopupState, Object> stateMachine = StateMachineBuilderKt
        .createStateMachine(TransitionTable.INSTANCE);
    
    /**
     * Starts as Idle to match the initial state TransitionTable sets; afterwards the runner's
     * listener updates it.
     */
    @NotNull
    public PopupState state = PopupState.IdleState.INSTANCE;
    
    @NotNull
    public final Function3<PopupEvent, PopupState, PopupState, Unit> listener;
    /**
     * Event most recently passed to handleEvent; the state listener reads it to recover data the
     * runner never sees.
     */
    public PopupEvent lastEvent;
    
    @NotNull
    public final PopupState getState() {
        return this.state;
    }
    
    @NotNull
    public final Function3<PopupEvent, PopupState, PopupState, Unit> getListener() {
        return this.listener;
    }
    
    public final void setState(@NotNull PopupState state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }
    
    public final void handleEvent(@NotNull PopupEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Logger.d("PopupManagerStateMachine",
            "onEvent  event: " + event.getClass().getSimpleName() + ", current: " + this.state.getClass()
                .getSimpleName());
        // Must be stored before forwarding, because the listener reads it on the resulting state
        // change and checkNotNull fails if it is null. Reentrant calls from the callback overwrite
        // it, after the listener has already read it.
        this.lastEvent = event;
        this.stateMachine.handleEvent(event.getClass());
    }

    public PopupStateMachine(@NotNull Function3<? super PopupEvent, ? super PopupState, ? super PopupState, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = (Function3<PopupEvent, PopupState, PopupState, Unit>) listener;
        this.stateMachine.addListener(new StateListener<PopupState>() {
            @Override
            public void onStateChanged(@NotNull PopupState old, @NotNull PopupState newState) {
                Intrinsics.checkNotNullParameter(old, "old");
                Intrinsics.checkNotNullParameter(newState, "new");
                // Copies the runner's state before the callback, so code reacting to the change,
                // such as PopupManager.addTask, sees the new state.
                PopupStateMachine.this.setState(newState);

                Logger
                    .d("PopupManagerStateMachine", "onStateChange  " + old.getClass().getSimpleName() + " -> "
                        + newState.getClass().getSimpleName());

                Function3<PopupEvent, PopupState, PopupState, Unit> callback = PopupStateMachine.this
                    .getListener();

                PopupEvent event = PopupStateMachine.this.lastEvent;
                Intrinsics.checkNotNull(event);

                callback.invoke(event, old, newState);
            }
        });
    }
}
