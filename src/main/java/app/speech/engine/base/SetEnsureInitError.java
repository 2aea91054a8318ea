/*
 * Fills the message that runIfInitialized posts with code 202 when a guarded call runs before
 * init, setting its data to a SpeechError with code 0.
 */
package app.speech.engine.base;

import com.q.speech.api.model.SpeechError;
import com.q.speech.api.model.SpeechMessage;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetEnsureInitError extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every post.
     */
    public static final SetEnsureInitError INSTANCE = new SetEnsureInitError();

    public final void applyNotInitError(@NotNull SpeechMessage message) {
        message.setData(new SpeechError(0, "Invoke Without Init!", ""));
    }

    @Override
    public Object invoke(Object message) {
        this.applyNotInitError((SpeechMessage)message);
        return Unit.INSTANCE;
    }

    public SetEnsureInitError() {
        super(1);
    }
}
