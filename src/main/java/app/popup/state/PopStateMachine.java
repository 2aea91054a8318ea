/*
 * Ties a StateMachine to the popup requests of one StateContext and posts its timers on the main
 * looper. Activity resume and pause become Play and Stop events. Entering Stopped arms a
 * one-second auto-hide that sends Pause, and leaving Stopped disarms it. When the context starts
 * showing a request, a CheckTask checks every 500 ms while that request stays current and sends
 * Finish once it no longer reports showing. Ending a request clears the tasks and the current
 * request. All posts share one handler, so cancelPending drops every timer at once.
 */
package app.popup.state;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PopStateMachine implements RequestListener, StateListener<StateMachine.State> {

    @NotNull
    public final StateMachine machine;

    @NotNull
    public final Handler handler;

    /**
     * At most one check task is tracked; showRequest replaces it and clearTasks drops it.
     */
    public PopStateMachine.CheckTask checkTask;

    public PopStateMachine.PendingTask pendingTask;

    /**
     * CheckTask compares against this by identity, so a task left from an earlier request exits
     * without acting.
     */
    public Showable currentRequest;

    public final StateContext stateContext;

    /**
     * Kept as one stored instance so removeCallbacks can find and cancel it; a new Runnable per
     * call could not be removed later.
     */
    @NotNull
    public final Runnable autoHideTask = (Runnable) (new Runnable() {
        public final void run() {
            PopStateMachine.this.sendEvent((StateMachine.Event) StateMachine.Event.Pause.INSTANCE);
        }
    });

    @NotNull
    public static final PopStateMachine.Companion Companion = new PopStateMachine.Companion(null);

    public final void scheduleAutoHide() {
        // Removing first restarts the countdown instead of queueing a second Pause. Example:
        // Stopped at 0 s, left, and entered again at 0.6 s gives a single Pause at 1.6 s.
        this.handler.removeCallbacks(this.autoHideTask);
        this.handler.postDelayed(this.autoHideTask, 1000L);
    }

    public final void cancelAutoHide() {
        this.handler.removeCallbacks(this.autoHideTask);

    }

    public final void clearTasks() {
        this.handler.removeCallbacks((Runnable) this.checkTask);
        this.checkTask = (PopStateMachine.CheckTask) null;
        this.handler.removeCallbacks((Runnable) this.pendingTask);
        this.pendingTask = (PopStateMachine.PendingTask) null;
    }

    public final void clearRequest(Showable request) {
        clearTasks();
        this.currentRequest = null;
    }

    public final void showRequest(Showable request) {
        clearTasks();
        this.currentRequest = request;
        this.checkTask = new PopStateMachine.CheckTask(request);
        // The first check runs 500 ms after the request is shown, not at once.
        this.handler.postDelayed(this.checkTask, 500L);
    }

    public final void onPause() {
        this.sendEvent(StateMachine.Event.Stop.INSTANCE);
    }

    public final void onResume() {
        this.sendEvent(StateMachine.Event.Play.INSTANCE);
    }

    public final void onRequestShow(@NotNull Showable request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The request is only null-checked; the machine just receives Finish.
        this.sendEvent(StateMachine.Event.Finish.INSTANCE);
    }

    @Override
    public void onStateChanged(@NotNull StateMachine.State from, @NotNull StateMachine.State to) {
        Intrinsics.checkParameterIsNotNull(from, "old");
        Intrinsics.checkParameterIsNotNull(to, "new");
        // Example: any state to Stopped arms the auto-hide, and Stopped to any other state cancels
        // it. A change between two states that are not Stopped leaves the timer as it is.
        if (Intrinsics.areEqual(to, StateMachine.State.Stopped.INSTANCE)) {
            this.scheduleAutoHide();
        } else if (Intrinsics.areEqual(from, StateMachine.State.Stopped.INSTANCE)) {
            this.cancelAutoHide();
        }

    }

    @Override
    public void onRequestStart(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Request implements Showable, so this cast holds for every request the context reports.
        this.showRequest((Showable) request);
    }

    @Override
    public void onRequestEnd(@NotNull Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // The argument is not compared with currentRequest, so any end clears whatever request is
        // current.
        this.clearRequest((Showable) request);
    }

    public final void sendEvent(StateMachine.Event event) {
        this.machine.sendEvent(event);
    }

    public final void cancelPending() {
        // A null token removes every callback and message on this handler, including the auto-hide
        // and any check task.
        this.handler.removeCallbacksAndMessages(null);
    }

    public PopStateMachine(@NotNull StateContext stateContext) {
        Intrinsics.checkParameterIsNotNull(stateContext, "stateContext");
        this.stateContext = stateContext;
        // Tied to the main looper, so the tasks run on that thread whichever thread built this
        // object.
        this.handler = new Handler(Looper.getMainLooper());
        this.machine = new StateMachine(this.stateContext);

        // Registers with both sources, state changes from the machine and request start and end
        // from the context.
        this.machine.addListener(this);
        this.stateContext.addListener(this);
    }

    public final class PendingTask implements Runnable {

        @Override
        public void run() {
        }
    }

    // Polls every 500 ms while the request is current and closes it once it stops showing.
    public final class CheckTask implements Runnable {

        public final Showable request;

        @Override
        public void run() {
            Handler handler = PopStateMachine.this.handler;
            // Removing itself first means a duplicate post of this task cannot leave two copies
            // polling.
            handler.removeCallbacks((Runnable) this);
            // After showRequest or clearRequest swaps currentRequest, a stale task stops here
            // without posting itself again.
            if (request != currentRequest) {
                return;
            }
            if (request.isShowing()) {
                Companion.log("request still showing");
                handler.postDelayed((Runnable) this, 500L);
            } else {
                Companion.log("request is not showing , close it");
                // Sends Finish to the machine; the task is not posted again, so the checking ends
                // here.
                onRequestShow(request);
            }
        }

        public CheckTask(@NotNull Showable request) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            this.request = request;
        }
    }

    public static final class Companion {

        public final void log(@NotNull String msg) {
            Intrinsics.checkParameterIsNotNull(msg, "msg");
            Log.d("PopState", msg);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
