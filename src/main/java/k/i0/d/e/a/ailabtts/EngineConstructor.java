/*
 * Function that builds an AiLabTtsEngine from a SpeechMessageCenter, used as the factory by the
 * engine's Companion.
 */
package k.i0.d.e.a.ailabtts;

import app.speech.query.SpeechMessageCenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EngineConstructor extends Lambda<AiLabTtsEngine> implements Function1<SpeechMessageCenter, AiLabTtsEngine> {
    public static final EngineConstructor INSTANCE = new EngineConstructor();

    @Override
    @NotNull
    public final AiLabTtsEngine invoke(@NotNull SpeechMessageCenter speechMessageCenter) {
        // A null message center fails here, reported under the name p1, before any engine is
        // created.
        Intrinsics.checkNotNullParameter(speechMessageCenter, "p1");
        return new AiLabTtsEngine(speechMessageCenter, null);
    }

    public EngineConstructor() {
        // Arity 1, matching the single message center argument.
        super(1);
    }
}
