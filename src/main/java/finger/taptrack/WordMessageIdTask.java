/*
 * A zero-argument task that copies message_id from the JSON it was built with into
 * FingerTrackerState.wordMessageId. invoke runs it and returns Unit, as Function0 requires.
 */
package finger.taptrack;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WordMessageIdTask extends Lambda implements Function0 {
    public final JSONObject json;

    public WordMessageIdTask(JSONObject jSONObject) {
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
            // A missing key makes getString throw; the exception is rethrown unchecked and the
            // stored id keeps its old value.
            String string = this.json.getString("message_id");
            Intrinsics.checkExpressionValueIsNotNull(string, "json.getString(MESSAGE_ID)");
            FingerTrackerState.wordMessageId = string;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
