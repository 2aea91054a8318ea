/*
 * Sends one start or stop directive to the native engine after marking the transition as in
 * progress, and reports failure to the waiting callbacks.
 */
package app.speech.engine.base;

import com.bytedance.speech.speechengine.SpeechEngine;

import app.model.copy.SpeechFeature;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendDirectiveTask extends Lambda implements Function0 {
    public final StateChangeTask stateChange;
    public final int targetState;
    public final String label;
    public final int expectedState;

    @Override
    public Object invoke() {
        this.execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        boolean success = false;
        // Cleared before sending, so requestState finds no parked operation until another
        // StateChangeTask parks one.
        stateChange.base.pendingOperation = null;
        // targetState is the in-progress value: 2 for start or -2 for stop.
        stateChange.base.getEngineListener().setEngineState(targetState);

        SpeechEngine engine = stateChange.base.getEngine();
        if (engine != null) {
            int result = engine.sendDirective(stateChange.base.getEngineId(), stateChange.directive, "");
            success = result == 0;
            SpeechFeature.instance.info("BaseLabEngine", stateChange.base.getEngineName(), label + "Engine result = " + result);
            if (!success) {
                // On failure the state goes back to the opposite reached value: for start,
                // expectedState 1 gives -1.
                stateChange.base.getEngineListener().setEngineState(-expectedState);
            }
        } else {
            SpeechFeature.instance.error("BaseLabEngine", stateChange.base.getEngineName(), label + "Engine", "engineImpl IS NULL!!!");
        }
        if (!success) {
            // A null engine or a non-zero result settles the waiting callbacks of this direction
            // with -1; on success they stay queued for requestState.
            stateChange.base.requestState(false, stateChange.start);
        }
    }

    public SendDirectiveTask(StateChangeTask stateChange, int targetState, String label, int expectedState) {
        super(0);
        this.stateChange = stateChange;
        this.targetState = targetState;
        this.label = label;
        this.expectedState = expectedState;
    }
}
