/*
 * A stateless singleton Function0 whose invoke does nothing and returns Unit. SpeechManager passes
 * it as the success callback of speech init.
 */
package app.speech;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpeechReadyCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final SpeechReadyCallback INSTANCE = new SpeechReadyCallback();

    public SpeechReadyCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
    }
}
