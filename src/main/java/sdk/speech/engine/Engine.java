/*
 * Lifecycle contract for an engine: its name, init, an initialized check, start with an optional
 * Integer status listener, and a ready listener.
 */
package sdk.speech.engine;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Engine {
    /**
     * Always true. Setting it through begin$ means that loading the interface's fields also loads
     * EngineHolder.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        // Forces the holder class to initialize.
        EngineHolder holder = EngineHolder.instance;
        return true;
    }

    @NotNull
    String getEngineName();

    boolean init() throws IOException;

    boolean isInitialized();

    void startEngine(@Nullable Function1<? super Integer, Unit> listener);

    void setReadyListener(@Nullable Function1<? super Integer, Unit> listener);

    static final class EngineDefaults {
        // Applies the default argument of startEngine.
        public static void startEngine(Engine engine, Function1 listener, int mask, Object marker) {
            // A non-null marker means a super call, which this default-argument bridge refuses.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startEngine");
            } else {
                // Bit 0 means the caller left out the listener. For example, mask 1 calls
                // startEngine(null), while mask 0 passes the given listener on.
                if ((mask & 1) != 0) {
                    listener = null;
                }

                engine.startEngine(listener);
            }
        }
    }

    static final class EngineHolder {
        public static final EngineHolder instance = new EngineHolder();
    }
}
