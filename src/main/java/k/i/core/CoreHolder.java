package k.i.core;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import p.h0.d.r_2;
import k.i.core.task.CoreBridge;

public final class CoreHolder {
    public static final CoreHolder instance;

    public static volatile CoreBridge core;

    /**
     * The first caller wins and later calls are ignored; the volatile field with a second check
     * under the lock keeps one store.
     */
    public final void setCore(@NotNull CoreBridge core) {
        r_2.d(core, "core");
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
