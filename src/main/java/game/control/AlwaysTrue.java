/*
 * Kotlin zero-argument function object whose invoke returns Boolean true, boxed from
 * invokeBoolean; INSTANCE is a shared instance.
 */
package game.control;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 总是返回 true 的断言
 */
public final class AlwaysTrue extends Lambda implements Function0 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    public Object invoke() {
        return invokeBoolean();
    }

    public AlwaysTrue() {
        // Arity 0 tells the Lambda base class that the function takes no arguments.
        super(0);
    }

    public final boolean invokeBoolean() {
        return true;
    }
}
