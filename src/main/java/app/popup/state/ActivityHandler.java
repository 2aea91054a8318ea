/*
 * Binds one FragmentActivity to its own popup state. The constructor builds a StateContext for the
 * activity, points its pending queue at the global manager's request queue, and creates a
 * PopStateMachine over that context. Resume and pause go to the machine, and destroy only drops
 * its posted callbacks.
 */
package app.popup.state;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ActivityHandler {

    public final StateContext stateContext;
    public final PopStateMachine stateMachine;
    public final GlobalLifecycleManager globalManager;

    static {
        new ActivityHandler.Companion(null);
    }

    public final void onResume() {
        this.stateMachine.onResume();
    }

    public final void onPause() {
        this.stateMachine.onPause();
    }

    public final void onDestroy() {
        // Sends no state event; it removes every callback and message posted on the machine's
        // handler.
        this.stateMachine.cancelPending();
    }

    public ActivityHandler(@NotNull FragmentActivity activity, @NotNull GlobalLifecycleManager globalManager) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(globalManager, "globalManager");

        this.globalManager = globalManager;
        this.stateContext = new StateContext(activity);
        // The context gets the manager's own queue object, not a copy, so requests offered there
        // are seen by every handler built with the same manager.
        this.stateContext.setPendingQueue(this.globalManager.getRequests());
        this.stateMachine = new PopStateMachine(this.stateContext);
    }


    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
