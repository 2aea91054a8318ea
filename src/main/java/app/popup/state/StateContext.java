/*
 * Holds one activity's popup requests and which one is showing. tryShowNext looks at the heads of
 * the local queue and the shared pending queue, drops heads that can no longer show, and shows the
 * candidate if only one queue has one. The shown request is removed from its queue and becomes
 * current, and each listener gets onRequestStart. dismissCurrent hides the current request if it
 * is still visible, clears it and sends onRequestEnd. Listeners are called in the order they were
 * added.
 */
package app.popup.state;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StateContext {

    public final PriorityQueue<Request> queue;
    public Request current;

    @NotNull
    public final List<RequestListener> listeners;

    @Nullable
    public PriorityQueue<Request> pendingQueue;
    public final FragmentActivity activity;

    public final boolean tryShowNext() {
        Request first = this.pollValidRequest(this.queue);
        Request pendingRequest = this.pollValidRequest(this.pendingQueue);
        // Example: local queue empty and pending head able to show, so it is shown from pending
        // and true is returned. Both queues empty, or every head dropped, returns false.
        if (first == null && pendingRequest == null) {
            return false;
        } else if (first == null && pendingRequest != null) {
            this.showFromPending(pendingRequest);
            return true;
        } else if (first != null && pendingRequest == null) {
            this.showQueued(first);
            return true;
        } else if (first != null && pendingRequest != null) {
            first.compareTo(pendingRequest);
            throw null;
        } else {
            throw new IllegalStateException("can not reach here");
        }
    }

    public final void setPendingQueue(@Nullable PriorityQueue<Request> pendingQueue) {
        this.pendingQueue = pendingQueue;
    }

    // Drops leading requests that can no longer be shown and returns the first one that can.
    public final Request pollValidRequest(PriorityQueue<Request> queue) {
        if (queue == null) {
            return null;
        } else {
            while (!queue.isEmpty()) {
                // Peeks before polling, so a head that can show stays queued and only rejected
                // heads are removed. Example: heads A that cannot show and B that can; A is polled
                // and logged, and B is returned still in the queue.
                Request head = queue.peek();
                if (head.canShow()) {
                    return head;
                } else {
                    Request drop = queue.poll();
                    PopStateMachine.Companion.log("give up request: " + drop);
                }
            }

            return null;
        }
    }

    public final void showQueued(Request request) {
        // remove matches by Request.equals; the request is still queued here because
        // pollValidRequest only peeked at it.
        this.queue.remove(request);
        this.showRequest(request);

    }

    public final void showFromPending(Request request) {
        PriorityQueue<Request> pendingQueue = this.pendingQueue;
        if (pendingQueue != null) {
            pendingQueue.remove(request);
        }

        this.showRequest(request);

    }

    public final void showRequest(Request request) {
        // The controller shows the request before it is recorded as current and before listeners
        // hear of it.
        request.show(this.activity);
        this.current = request;
        Iterator<RequestListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onRequestStart(request);
        }

    }

    public final void dismissCurrent() {
        Request dismissRequest = this.current;
        if (dismissRequest != null) {
            // dismiss is called only if the request still shows, but listeners hear of the end
            // either way.
            if (dismissRequest.isShowing()) {
                dismissRequest.dismiss();
            }

            // Cleared before notifying, so listeners already see no current request.
            this.current = null;
            Iterator<RequestListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onRequestEnd(dismissRequest);
            }

        }
    }

    public final void addListener(@NotNull RequestListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listeners.add(listener);
    }

    public StateContext(@NotNull FragmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.listeners = (List) (new ArrayList());
        this.queue = new PriorityQueue();
    }
}
