/*
 * Supplies the one-argument function that builds a CaptEngine from a message center, through one
 * shared INSTANCE.
 */
package capt.engine;

import app.speech.query.SpeechMessageCenter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reference to the {@link CaptEngine} constructor, used by the engine's lazy holder.
 */
public final class CaptEngineFactory extends Lambda<CaptEngine> implements Function1<SpeechMessageCenter, CaptEngine> {
    public static final CaptEngineFactory INSTANCE = new CaptEngineFactory();

    public CaptEngineFactory() {
        // Arity 1 matches the single message-center argument of invoke.
        super(1);
    }

    @NotNull
    @Override
    public final CaptEngine invoke(@NotNull SpeechMessageCenter p1) {
        return new CaptEngine(p1, null);
    }
}
