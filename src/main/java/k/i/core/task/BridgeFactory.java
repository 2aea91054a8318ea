/*
 * Singleton factory whose createBridge returns a new BridgeImpl, typed as Initializer, on every
 * call.
 */
package k.i.core.task;

import org.jetbrains.annotations.NotNull;

import app.init3.Initializer;

public final class BridgeFactory {
    public static final BridgeFactory instance;

    @NotNull
    public final Initializer createBridge() {
        return new BridgeImpl();
    }

    static {
        instance = new BridgeFactory();
    }
}
