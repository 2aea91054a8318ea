/*
 * Holds one process-wide CoreBridge; setCore stores only the first bridge it receives and ignores
 * every later one.
 */
package k.i.core;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import k.i.core.task.CoreBridge;

public final class CoreHolder {
    public static final CoreHolder instance;

    public static volatile CoreBridge core;

    public final void setCore(@NotNull CoreBridge core) {
        Intrinsics.checkParameterIsNotNull(core, "core");
        // Double-checked locking: the volatile field lets the unlocked check see a bridge stored
        // by another thread, and the locked recheck stops two racing calls from both storing.
        if (CoreHolder.core == null) {
            synchronized (this) {
                if (CoreHolder.core == null) {
                    CoreHolder.core = core;
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    static {
        instance = new CoreHolder();
    }
}
