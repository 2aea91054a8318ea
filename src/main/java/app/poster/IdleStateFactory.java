/*
 * A zero-argument function object that always returns the shared PosterState.Idle.IDLE instance;
 * callers can reuse INSTANCE instead of creating new factories.
 */
package app.poster;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IdleStateFactory  extends Lambda<PosterState> implements Function0<PosterState> {
    public static final IdleStateFactory INSTANCE = new IdleStateFactory();

    public IdleStateFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final PosterState invoke() {
        return PosterState.Idle.IDLE;
    }
}
