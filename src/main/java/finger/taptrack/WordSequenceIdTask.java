/*
 * A zero-argument task that stores sequence_id from its JSON, as a decimal string, in
 * FingerTrackerState.wordSequenceId; invoke returns Unit.
 */
package finger.taptrack;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WordSequenceIdTask extends Lambda implements Function0 {
    public final JSONObject json;

    public WordSequenceIdTask(JSONObject jSONObject) {
        super(0);
        this.json = jSONObject;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            // A value of 12 is stored as "12". A missing or non-numeric value throws before the
            // assignment, and the exception is rethrown unchecked.
            String valueOf = String.valueOf(this.json.getInt("sequence_id"));
            FingerTrackerState.wordSequenceId = valueOf;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
