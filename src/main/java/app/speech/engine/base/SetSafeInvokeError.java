/*
 * Fills the message that runIfInitialized posts with code 202 when a guarded block throws, setting
 * its data to a SpeechError with code 0 and the same text SetEnsureInitError uses.
 */
package app.speech.engine.base;

import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSafeInvokeError extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every post.
     */
    public static final SetSafeInvokeError INSTANCE = new SetSafeInvokeError();

    public final void applyNotInitError(@NotNull SpeechMessage message) {
        message.setData(new SpeechError(0, "Invoke Without Init!", ""));
    }

    @Override
    public Object invoke(Object message) {
        this.applyNotInitError((SpeechMessage)message);
        return Unit.INSTANCE;
    }

    public SetSafeInvokeError() {
        super(1);
    }
}
