/*
 * Wraps a Function0 so runSafely can pass it to runIfInitialized; invoke returns the wrapped
 * block's result unchanged.
 */
package app.speech.engine.base;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeBlockAdapter extends Lambda implements Function0 {
    public final Function0 block;

    @Override
    @Nullable
    public final Object invoke() {
        return this.block.invoke();
    }

    public InvokeBlockAdapter(Function0 block) {
        super(0);
        this.block = block;
    }
}
