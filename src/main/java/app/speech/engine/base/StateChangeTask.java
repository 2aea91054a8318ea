/*
 * Decides, on the handler thread, what a start or stop request does given the subscriber's current
 * state. It reports success at once, waits on a transition already running, parks behind an
 * opposite transition, or sends the directive. The caller's callback is queued in
 * pendingNotifyCallbacks unless the target state is already reached.
 */
package app.speech.engine.base;

import app.model.copy.SpeechFeature;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateChangeTask extends Lambda implements Function0 {
    public final BaseLabEngine base;
    public final Function1 callback;
    public final boolean start;
    public final int directive;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        BaseLabEngine.PendingNotifyCallback notifyCallback;
        // Start and stop requests always carry an adapter, so only cancel arrives with no callback
        // to queue.
        if (this.callback != null) {
            notifyCallback = new BaseLabEngine.PendingNotifyCallback(base.getEngineName(), start, this.callback);
        } else {
            notifyCallback = null;
        }

        // Engine states: +-1 start/stop reached, +-2 start/stop in progress
        String label;
        String label2;
        int expect;
        int curExpect;
        if (start) {
            curExpect = 2;
            expect = 1;
            label = "start";
            label2 = "stop";
        } else {
            curExpect = -2;
            expect = -1;
            label = "stop";
            label2 = "start";
        }
        // The target is already reached: the callback gets 0 directly and is never queued.
        if (base.getEngineListener().getEngineState() == expect) {
            SpeechFeature.instance.info("BaseLabEngine", base.getEngineName(), "Engine has already reach " + label + " status, skip");
            if (notifyCallback != null) {
                notifyCallback.invokeCallback(0);
            }
            return;
        } else if (notifyCallback != null) {
            base.pendingNotifyCallbacks.add(notifyCallback);
        }
        BaseLabEngine.PendingOperation operation = new BaseLabEngine.PendingOperation(base.getEngineName(), start, new SendDirectiveTask(this, curExpect, label, expect));
        // The same transition is already in progress: the callback just joins the queue that
        // requestState settles.
        if (base.getEngineListener().getEngineState() == curExpect) {
            SpeechFeature.instance.info("BaseLabEngine", base.getEngineName(), label + "Engine, but engine is working in " + label + " status, skip");
            return;
        }
        // The opposite transition is in progress: this operation replaces any earlier parked one
        // and runs when that transition ends. Example: stop requested while the state is 2 parks
        // the stop.
        if (base.getEngineListener().getEngineState() == -curExpect) {
            base.pendingOperation = operation;
            SpeechFeature.instance.info("BaseLabEngine", base.getEngineName(), label + "Engine, but engine is working in " + label2 + " status, skip");
            return;
        }
        // Only the opposite reached value sends the directive; any state other than plus or minus
        // 1 and 2 leaves the callback queued and sends nothing.
        if (base.getEngineListener().getEngineState() == -expect) {
            operation.execute();
        }
    }

    public StateChangeTask(BaseLabEngine base, Function1 callback, boolean start, int directive) {
        super(0);
        this.base = base;
        this.callback = callback;
        this.start = start;
        this.directive = directive;
    }
}
